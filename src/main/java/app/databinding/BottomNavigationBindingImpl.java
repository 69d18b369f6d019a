/*
 * Concrete binding for that layout: mapBindings fills a four-slot array from the root view and the
 * id map, and the private constructor hands the slots to the base fields. The layout binds no
 * variables, so the dirty flag only records that a pass is pending, and executeBindings just
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.karumi.dexter.R;
import com.dorvito.apollo.utils.FabBottomNavigationView;

public class BottomNavigationBindingImpl extends BottomNavigationBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to slots in the mapBindings array; slot 0 is the root coordinator layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private final CoordinatorLayout coordinatorLayout;

  /**
   * Starts with all bits set, so the binding counts as pending before its first pass; the
   * constructor's invalidateAll then narrows it to 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(com.dorvito.apollosip.R.id.bottomNavigationView, 2);
    sViewsWithIds.put(com.dorvito.apollosip.R.id.fab, 3);
  }

  public BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BottomNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (FabBottomNavigationView) bindings[2], (FrameLayout) bindings[1], (FloatingActionButton) bindings[3]
        );
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
    // Reports success for any id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
