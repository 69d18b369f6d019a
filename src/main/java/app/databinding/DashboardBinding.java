/*
 * Declares the abstract base for a screen binding whose constructor takes the mapped views and
 * keeps some of them in public final fields. A subclass supplies setViewModel, which fills the
 * protected mViewModel that getViewModel returns.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorvito.apollo.views.home.dashboard.DashboardViewModel;

public abstract class DashboardBinding extends ViewDataBinding {

    protected DashboardBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar bottomProgressBar
            , ConstraintLayout rootLayout
            , AppCompatTextView nonotification
            , AppCompatTextView notifiicationheading
            , AppCompatImageView notifiicationcancel
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeLayout) {
        // The progress bar, heading text and cancel image are accepted but not kept in fields, so
        // callers can reach only rootLayout, nonotification, recyclerView and swipeLayout.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.nonotification = nonotification;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;

    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nonotification;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;

    /**
     * Stays null until a subclass's setViewModel stores a model; getViewModel returns it as is.
     */
    protected DashboardViewModel mViewModel;

    public abstract void setViewModel(DashboardViewModel viewModel);

    public DashboardViewModel getViewModel() {
        return mViewModel;
    }

}
