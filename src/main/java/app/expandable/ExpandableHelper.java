/*
 * Keeps an expanded flag and an expanded component id hint for a view that implements Expandable,
 * and carries both across instance-state save and restore in a Bundle. onSaveInstanceState writes
 * the two values under fixed keys and onRestoreInstanceState reads them back under the same keys;
 * when the restored state is expanded, a parent CoordinatorLayout is told so its dependent views
 * can update.
 */
package app.expandable;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableHelper {
  private boolean expanded = false;
  private int expandedComponentIdHint = 0;

  private final View view;

  /**
   * The Expandable must itself be a View; any other object fails this cast with
   * ClassCastException.
   */
  public ExpandableHelper(Expandable expandable) {

    this.view = (View) expandable;
  }

  // Lets a parent CoordinatorLayout refresh the views that depend on this one.
  private void updateParentLayout() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
      ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public void onRestoreInstanceState(Bundle bundle) {
    // Missing keys fall back to collapsed and hint 0, so an empty bundle restores the defaults;
    // the bundle itself must be non-null.
    expanded = bundle.getBoolean("expanded", false);
    expandedComponentIdHint = bundle.getInt("expandedComponentIdHint", 0);
    if (expanded) {
      updateParentLayout();
    }
  }

  public boolean isExpanded() {
    return expanded;
  }

  public Bundle onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putBoolean("expanded", expanded);
    bundle.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return bundle;
  }

  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }
}
