/*
 * Binds the policy terms layout by mapping it into six slots; it drives only the two included
 * layouts and writes nothing into its own views. executeBindings clears the dirty flags and
 * flushes the error and loading bindings. A change reported by either child sets a bit through
 * onFieldChange, and hasPendingBindings stays true while any own bit or child binding is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.policyterms.PolicyTermsViewModel;
import com.dorvito.apollosip.R;

public class PolicyTermsBinding extends PolicyTermsBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, includes the error layout at slot 1 and the loading layout at slot 2.
        // The views found by id fill slots 3 to 5, and the description view in slot 5 is passed on
        // as textView.
        includes = new ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(0
            , new String[] {"layout_error_view", "layout_loading_view"}
            , new int[] {1, 2}
            , new int[] {R.layout.layout_error_view,
                R.layout.layout_loading_view});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.rootlayout, 3);
        viewIdMap.put(R.id.nestedScrollView, 4);
        viewIdMap.put(R.id.description, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout5;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PolicyTermsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private PolicyTermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: id 0 is the error layout and id 1 the loading layout, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (ErrorViewBaseBinding) bindings[1]
            , (LoadingViewBinding) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        this.rootLayout5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 error layout, 0x2 loading layout, 0x8 full invalidation. The children are
            // invalidated separately because their dirty state is kept apart from mDirtyFlags.
            mDirtyFlags = 0x8L;
        }
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorLayout((ErrorViewBaseBinding) object, fieldId);
            case 1 :
                return onChangeLoadingLayout((LoadingViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is a whole-object change. Setting the bit and returning true has the framework
     * schedule a new pass, and that pass flushes the children.
     */
    private boolean onChangeErrorLayout(ErrorViewBaseBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(LoadingViewBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean viewModelChange = true;
        // Variable id 2 is the view model; any other id is reported as not set.
        if (2 == variableId) {
            setViewModel((PolicyTermsViewModel) variable);
        }
        else {
            viewModelChange = false;
        }
        return viewModelChange;
    }

    @Override
    public void setViewModel(PolicyTermsViewModel ViewModel) {
        // Stores the model for getViewModel. executeBindings reads no view-model values, so no
        // dirty bit or rebind follows.
        this.mViewModel = ViewModel;
    }

}
