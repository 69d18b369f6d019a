/*
 * Abstract base for the invoice list screen binding that keeps the list, refresh, empty-text and
 * root views, the included error and loading bindings, and the InvoiceViewModel that subclasses
 * set through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.invoice.InvoiceViewModel;

public abstract class InvoiceListBaseBinding extends ViewDataBinding {
    public final ErrorViewBaseBinding errorView;
    public final LoadingViewBinding loader;
    public final androidx.appcompat.widget.AppCompatTextView noinvoice;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.constraintlayout.widget.ConstraintLayout rootlayout;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout;

    /**
     * bottomProgressBar is accepted but not stored. setContainedBinding marks each included
     * binding as held by this one, so a rebind it requests is passed up to this binding.
     */
    protected InvoiceListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar bottomProgressBar, ErrorViewBaseBinding errorView
        , LoadingViewBinding loader, androidx.appcompat.widget.AppCompatTextView noinvoice
        , androidx.recyclerview.widget.RecyclerView recyclerView, androidx.constraintlayout.widget.ConstraintLayout rootlayout
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        setContainedBinding(this.errorView);
        this.loader = loader;
        setContainedBinding(this.loader);
        this.noinvoice = noinvoice;
        this.recyclerView = recyclerView;
        this.rootlayout = rootlayout;
        this.swipeLayout = swipeLayout;
    }

    protected InvoiceViewModel mViewModel;

    /**
     * Returns mViewModel exactly as the subclass setViewModel stored it.
     */
    public InvoiceViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(InvoiceViewModel ViewModel);
}
