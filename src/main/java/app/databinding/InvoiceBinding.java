/*
 * Binding for the invoice screen that joins two included layouts, an error view and a loading
 * view, under one parent binding. The constructor maps the view tree into eight slots, hands the
 * children and views to InvoiceListBaseBinding, then tags the root and invalidates everything.
 * Dirty state lives in mDirtyFlags: a change reported by either child sets a bit, invalidateAll
 * also invalidates both children, and executeBindings resets the flags and then runs each child's
 * pending bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollosip.R;

public class InvoiceBinding extends InvoiceListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Eight slots in all: the root at slot 0 includes the error layout into slot 1 and the
        // loading layout into slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(
                0,
                new String[] {"layout_error_view", "layout_loading_view"},
                new int[] {1, 2},
                new int[] {R.layout.layout_error_view,
                        R.layout.layout_loading_view});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids fill slots 3 to 7, after the root and the two includes.
        sViewsWithIds.put(R.id.rootlayout, 3);
        sViewsWithIds.put(R.id.swipe_layout, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.bottom_progress_bar, 6);
        sViewsWithIds.put(R.id.noinvoice, 7);
    }

    // views
    private final ConstraintLayout rootLayout8;

    public InvoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }
    private InvoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves local field ids 0 and 1 for the two included bindings, matched in
        // onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.ProgressBar) bindings[6]
                , (ErrorViewBaseBinding) bindings[1]
                , (LoadingViewBinding) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
        );
        // Slot 0 is the root ConstraintLayout; its tag is cleared once mapping is done, and
        // setRootTag then ties this binding to the root view.
        this.rootLayout8 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated as well, so hasPendingBindings stays true until each of them
        // has rebound.
        errorView.invalidateAll();
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted; any other id leaves the binding unchanged and returns false.
        if (2 == variableId) {
            setViewModel((com.dorvito.apollo.views.home.invoice.InvoiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dorvito.apollo.views.home.invoice.InvoiceViewModel ViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorViewBaseBinding) object, fieldId);
            case 1 :
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        // Only field id 0 from the error binding marks this binding dirty, with bit 0x1; other
        // field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are reset first, then each child runs its own pending bindings.
        executeBindingsOn(errorView);
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): errorView
        flag 1 (0x2L): loadingView
    flag mapping end*/
}
