/*
 * Concrete splash binding. It maps the root, the included error layout and the logo into three
 * slots and has no expressions of its own, so each pass only clears its flags and then runs the
 * error layout's pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.splash.SplashViewModel;
import com.dorvito.apollosip.R;

public class SplashBindingImpl extends SplashBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are three slots: 0 is the tagged root, the error layout included inside it takes slot
    // 1, and the image found by id takes slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(
        0,
        new String[]{"layout_error_view"},
        new int[]{1},
        new int[]{R.layout.layout_error_view});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // all bits set until the first full bind
  private long dirtyFlags = -1;

  public SplashBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private SplashBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field, id 0, which onFieldChange treats as the error layout.
    super(bindingComponent, root, 1
        , (ErrorViewBaseBinding) bindings[1]
        , (AppCompatImageView) bindings[2]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included error layout counts as pending here too.
    if (errorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x4 marks a full invalidation, and the error layout is invalidated alongside it so the
      // next pass refreshes both.
      dirtyFlags = 0x4L;
    }
    errorLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Variable id 2 is the view model; any other id is refused with false.
    if (2 == variableId) {
      setViewModel((SplashViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  // no binding in this layout reads the view model
  @Override
  public void setViewModel(@Nullable SplashViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the error layout's bindings after this binding's flags are cleared, so the included
    // view is refreshed in the same pass.
    ViewDataBinding.executeBindingsOn(errorLayout);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangeErrorLayout((ErrorViewBaseBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeErrorLayout(ErrorViewBaseBinding ErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // Only field id 0 sets bit 0x1 and asks for a rebind; other ids are ignored.
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
