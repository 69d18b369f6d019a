/*
 * Binds a redeem-history screen with two buttons, a list and two included layouts (error and
 * loading) to RedeemHistoryBaseBinding's fields. Dirty bits track the loading include (0x1), the
 * error include (0x2), the view model (0x4) and a full invalidation (0x8). executeBindings
 * attaches the two click listeners only on a full invalidation and then runs both included
 * bindings. Clicks reach onItemClick with the callback id as position: id 2 calls loadNextPage and
 * id 1 calls reload on the current view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollosip.R;

import project.common.app.ui.adapter.PositionClickListener;

public class RedeemHistoryBinding extends RedeemHistoryBaseBinding implements PositionClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 and 2 are the buttons, 3 and 4 are the error and loading
        // layouts included under the root, and 5 to 10 come from the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_error_view", "layout_loading_view"},
            new int[] {3, 4},
            new int[] {R.layout.layout_error_view,
                R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootlayout, 5);
        sViewsWithIds.put(R.id.toplayout, 6);
        sViewsWithIds.put(R.id.swipe_layout, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.bottom_progress_bar, 9);
        sViewsWithIds.put(R.id.noinvoice, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // click listeners, by callback id
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public RedeemHistoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RedeemHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves observation slots 0 and 1, which onFieldChange maps to
        // loadingView and errorView.
        super(bindingComponent, root, 2
            , (ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (app.databinding.ErrorViewBaseBinding) bindings[3]
            , (app.databinding.LoadingViewBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The second argument is the id handed back to onItemClick, so primaryButton's clicks
        // arrive with 2 and secondaryButton's with 1.
        mCallback2 = new PositionClickListener(this, 2);
        mCallback1 = new PositionClickListener(this, 1);
        // Overwrites the all-ones initial flags with 0x8 and queues the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; the included bindings are invalidated too,
                // so their own state is redone in the same pass.
                mDirtyFlags = 0x8L;
        }
        errorView.invalidateAll();
        loadingView.invalidateAll();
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
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids leave the binding untouched and return false.
        if (2 == variableId) {
            setViewModel((com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 only makes the binding pending; executeBindings reads nothing from the
            // model, because onItemClick fetches mViewModel at click time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true marks the binding for a rebind; an unknown slot, or a fieldId other than
        // 0 in the handlers below, returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((app.databinding.LoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeErrorView((app.databinding.ErrorViewBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(app.databinding.LoadingViewBinding loadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(app.databinding.ErrorViewBaseBinding errorView, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags under the lock means a change that arrives during the
            // pass sets fresh bits for the next pass and is not lost.
            mDirtyFlags = 0;
        }
        // For example, after setViewModel alone dirtyFlags is 0x4, so this block is skipped and
        // only the included bindings run.
        if ((dirtyFlags & 0x8L) != 0) {

            this.primaryButton.setOnClickListener(mCallback2);
            this.secondaryButton.setOnClickListener(mCallback1);
        }
        // The included error and loading bindings are run on every pass, after this binding's own
        // work.
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean viewModelJavaLangObjectNull = false;
        com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel viewModel = mViewModel;



        // position is the callback id from the constructor, not a list index; with a null view
        // model either click is ignored.
        if (position == 2) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.loadNextPage();
                }
        }
        else if (position == 1) {
                    viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.reload();
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): errorView
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
