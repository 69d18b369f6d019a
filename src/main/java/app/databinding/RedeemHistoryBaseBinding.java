/*
 * Abstract base for the redeem history screen binding. It keeps two buttons, the list, refresh,
 * empty-text and root views, the included error and loading bindings, and the
 * RedeemHistoryViewModel, which subclasses assign through the abstract setViewModel and callers
 * read back with getViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryViewModel;

public abstract class RedeemHistoryBaseBinding extends ViewDataBinding {
    /**
     * Written only by a subclass setViewModel; getViewModel returns it unchanged.
     */
    protected RedeemHistoryViewModel mViewModel;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final ErrorViewBaseBinding errorView;
    public final LoadingViewBinding loadingView;
    public final androidx.appcompat.widget.AppCompatTextView emptyView;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    /**
     * bottomProgressBar and toplayout are accepted but not stored, and all views are matched by
     * position, so callers must keep this order. The error and loading bindings are marked as
     * contained in this one, so rebinds they request go through this binding.
     */
    protected RedeemHistoryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar bottomProgressBar, androidx.appcompat.widget.AppCompatButton primaryButton
        , androidx.appcompat.widget.AppCompatButton secondaryButton, ErrorViewBaseBinding errorView
        , LoadingViewBinding loadingView, androidx.appcompat.widget.AppCompatTextView emptyView
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout, androidx.appcompat.widget.LinearLayoutCompat toplayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.errorView = errorView;
        setContainedBinding(this.errorView);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.swipeLayout = swipeLayout;
    }

    public abstract void setViewModel(RedeemHistoryViewModel ViewModel);

    public RedeemHistoryViewModel getViewModel() {
        return mViewModel;
    }
}
