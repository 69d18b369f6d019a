/*
 * Concrete settings binding built on SettingsBaseBinding. Its constructor maps the inflated tree
 * into fifteen slots, passes the included error and loading bindings and the named views to the
 * base in the order of its parameters, tags the root and invalidates. Child change reports set
 * bits in mDirtyFlags; hasPendingBindings checks those flags and then each child, and
 * executeBindings resets the flags before running both children's bindings. The only variable it
 * takes, id 2, is the SettingsViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.settings.SettingsViewModel;
import com.dorvito.apollosip.R;

public class SettingsBinding extends SettingsBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    static {
        // Fifteen slots: the root at 0 includes the error layout at slot 1 and the loading layout
        // at slot 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(
            0, new String[]{"layout_error_view", "layout_loading_view"},
            new int[]{1, 2},
            new int[]{R.layout.layout_error_view,
                R.layout.layout_loading_view});
    }

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids take slots 3 to 14; the constructor casts each slot by these numbers, so
        // moving an entry means changing both places.
        sViewsWithIds.put(R.id.rootlayout, 3);
        sViewsWithIds.put(R.id.pushnotification, 4);
        sViewsWithIds.put(R.id.simpleSwitch, 5);
        sViewsWithIds.put(R.id.divider1, 6);
        sViewsWithIds.put(R.id.privacypolicy, 7);
        sViewsWithIds.put(R.id.privacyarrow, 8);
        sViewsWithIds.put(R.id.divider2, 9);
        sViewsWithIds.put(R.id.termcondition, 10);
        sViewsWithIds.put(R.id.termconditionarrow, 11);
        sViewsWithIds.put(R.id.divider3, 12);
        sViewsWithIds.put(R.id.redeem_history, 13);
        sViewsWithIds.put(R.id.redeem_historyarrow, 14);
    }

    // views
    private final ConstraintLayout rootLayout9;

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 15, includedLayouts, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: for example the
        // three dividers come from slots 6, 9 and 12 and the switch from slot 5.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[12]
            , (ErrorViewBaseBinding) bindings[1]
            , (LoadingViewBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.suke.widget.SwitchButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        );
        // Slot 0 is the root layout; clearing its tag and calling setRootTag finish the mapping
        // before the first invalidation.
        this.rootLayout9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout9.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is the initial dirty mark; the child bits 0x1 and 0x2 are added only by
            // onChangeLoadingView and onChangeErrorView.
            mDirtyFlags = 0x8L;
        }
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, so the parent can report true even
        // when its own flags are 0.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((SettingsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Here local field 0 is the loading binding and 1 is the error binding, the reverse of
        // InvoiceBinding, which matches the flag mapping below.
        switch (localFieldId) {
            case 0:
                return onChangeLoadingView((LoadingViewBinding) object,
                    fieldId);
            case 1:
                return onChangeErrorView((ErrorViewBaseBinding) object,
                    fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        // Only field id 0 counts: it sets bit 0x2 and returns true, and any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): errorView
    flag mapping end*/
}
