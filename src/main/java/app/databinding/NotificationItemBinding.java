/*
 * Abstract binding for one notification row: it exposes the title, subtitle and body text views
 * and holds the NotificationItem the subclass renders; the divider and layout views are passed in
 * but not kept.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.dashboard.notification.NotificationItem;

public abstract class NotificationItemBinding extends ViewDataBinding {
  public final AppCompatTextView bodyText;

  public final AppCompatTextView titleText;

  /**
   * Written by setNotificationItem in the subclass; a null item leaves all three texts set to
   * null.
   */
  protected NotificationItem mNotificationItem;

  public final AppCompatTextView subtitleText;

  protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, AppCompatTextView bodyText, AppCompatTextView titleText,
      ConstraintLayout notificationlayout, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
