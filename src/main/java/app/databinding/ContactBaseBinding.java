/*
 * Holds the views of the contact screen that ContactBinding fills in: text views for address,
 * email and phone, the included error and loading bindings, the inner root constraint layout, and
 * the ContactViewModel reference. The constructor receives every view found in the layout but
 * stores only six of them as fields; the image views, dividers and scroll view are accepted and
 * not kept. ContactBinding sets the model through setViewModel and reads mViewModel each time it
 * rebinds.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.contact.ContactViewModel;

public abstract class ContactBaseBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emailText;
    @NonNull
    public final ErrorViewBaseBinding errorView;
    @NonNull
    public final LoadingViewBinding loadingView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView phoneText;
    /**
     * Null until setViewModel is called; ContactBinding reads it once at the start of each
     * executeBindings pass.
     */
    protected ContactViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * localFieldCount is the number of observable slots the concrete binding tracks;
     * ContactBinding passes 3 (errorView, viewModel.settings, loadingView).
     */
    protected ContactBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatTextView addressText
        , @NonNull androidx.appcompat.widget.AppCompatImageView addressiv
        , @NonNull androidx.appcompat.widget.AppCompatImageView contactarrow
        , @NonNull androidx.appcompat.widget.AppCompatTextView emailText
        , @NonNull androidx.appcompat.widget.AppCompatImageView contactiv
        , @NonNull View divider1
        , @NonNull View divider2
        , @NonNull View divider3
        , @NonNull ErrorViewBaseBinding errorView
        , @NonNull androidx.appcompat.widget.AppCompatImageView imageView
        , @NonNull LoadingViewBinding loadingView
        , @NonNull androidx.core.widget.NestedScrollView nestedScrollView
        , @NonNull androidx.appcompat.widget.AppCompatTextView phoneText
        , @NonNull androidx.appcompat.widget.AppCompatImageView phonenumberarrow
        , @NonNull androidx.appcompat.widget.AppCompatImageView phonenumberiv
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.addressText = addressText;
        this.emailText = emailText;
        this.errorView = errorView;
        // Links each included binding to this one as its container, so both included bindings are
        // treated as children of this binding rather than as separate roots.
        setContainedBinding(this.errorView);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.phoneText = phoneText;
        this.rootLayout = rootLayout;
    }
    /**
     * The implementation stores the model, marks its dirty bit and schedules a rebind, so a new
     * model reaches the views only after the next executeBindings pass.
     */
    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null if it was never called.
     */
    public ContactViewModel getViewModel() {
        return mViewModel;
    }
}
