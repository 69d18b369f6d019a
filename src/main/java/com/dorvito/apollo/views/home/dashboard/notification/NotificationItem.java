/*
 * Wraps one notification as a list row and names the row layout to use. Its creation timestamp is
 * converted once, at construction, from the server date format into a display time string.
 */
package com.dorvito.apollo.views.home.dashboard.notification;

import com.dorvito.apollo.data.models.responses.NotificationData;
import com.dorvito.apollo.utils.DateConverter;
import com.dorvito.apollo.views.AppDateFormats;
import com.dorvito.apollo.views.list.ListItem;
import com.dorvito.apollosip.R;

public final class NotificationItem implements ListItem {
  private NotificationData notification;
  private String formattedDate;

  public NotificationItem(NotificationData incomingPackage) {
    this.notification = incomingPackage;
    this.formattedDate = "";
    // Converting here means getFormattedDate only returns a stored string; the empty value set
    // just above is replaced by this result.
    String formatDate = DateConverter.instance.convertDate(
        AppDateFormats.instance.getServerDateFormat(),
        notification.getCreatedAt(),
        AppDateFormats.instance.getTimeFormat());
    formattedDate = formatDate;
  }

  public final NotificationData getNotification() {
    return notification;
  }

  public final String getFormattedDate() {
    return formattedDate;
  }

  @Override
  public int getLayoutId() {
    // Every NotificationItem maps to this same row layout resource.
    return R.layout.notification_item_layout;
  }
}
