/*
 * Renders a NotificationItem into three text views. setNotificationItem, or setVariable with id 1,
 * stores the item, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and
 * clears the flags under the lock, reads the body, title and formatted date, and writes them to
 * the body, title and subtitle views. invalidateAll sets bit 0x2, and both bits fall under the 0x3
 * mask, so either path redraws all three texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.data.models.responses.NotificationData;
import com.dorvito.apollo.views.home.dashboard.notification.NotificationItem;
import com.dorvito.apollosip.R;

public class NotificationItemBindingImpl extends NotificationItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    // Only the layout and the divider are found through this id map; the private constructor reads
    // slot 1 as the title, 2 as the body and 3 as the subtitle.
    sViewsWithIds.put(R.id.notificationlayout, 4);
    sViewsWithIds.put(R.id.divider, 5);
  }

  public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[4]
        , (AppCompatTextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.bodyText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning rather than OR-ing drops a pending 0x1, which does no harm because
      // executeBindings tests 0x3 and rereads the current item either way.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // variable id 1 is the notification item
    if (1 == variableId) {
      setNotificationItem((NotificationItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNotificationItem(NotificationItem notificationItem) {
    this.mNotificationItem = notificationItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Property id 1 is the same id that setVariable accepts for the item.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // A setter call that lands after this snapshot sets a fresh bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String notificationItemNotificationBody = null;
    NotificationData notificationItemNotification = null;
    java.lang.String notificationItemFormattedDate = null;
    java.lang.String notificationItemNotificationTitle = null;
    NotificationItem notificationItem = this.mNotificationItem;

    if ((dirtyFlags & 0x3L) != 0) {
      if (notificationItem != null) {
        // read notificationItem.notification
        notificationItemNotification = notificationItem.getNotification();
        // read notificationItem.formattedDate
        notificationItemFormattedDate = notificationItem.getFormattedDate();
      }


      // With an item but no notification data, the date still shows while the title and body are
      // set to null.
      if (notificationItemNotification != null) {
        // read notificationItem.notification.body
        notificationItemNotificationBody = notificationItemNotification.getBody();
        // read notificationItem.notification.title
        notificationItemNotificationTitle = notificationItemNotification.getTitle();
      }
    }
    // Example: a new binding given an item before any pass holds 0x2 | 0x1 = 0x3 and writes all
    // texts; a later pass with no setter call sees 0 and skips setText.
    if ((dirtyFlags & 0x3L) != 0) {

      TextViewBindingAdapter.setText(this.bodyText, notificationItemNotificationBody);
      TextViewBindingAdapter.setText(this.titleText, notificationItemNotificationTitle);
      TextViewBindingAdapter.setText(this.subtitleText, notificationItemFormattedDate);
    }
  }
}
