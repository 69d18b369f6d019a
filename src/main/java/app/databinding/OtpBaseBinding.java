/*
 * Holds the views of the OTP entry screen that OtpBinding binds: the OtpView for the code, the
 * resend text, the verify button, three included bindings (success, error, loading), the inner
 * root layout, and the OtpViewModel reference. The constructor receives fourteen mapped views and
 * stores seven; the image views and static headings are accepted and not kept. OtpBinding sets the
 * model through setViewModel and reads mViewModel in executeBindings, in the text watcher and in
 * click handling.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.otp.OtpViewModel;

public abstract class OtpBaseBinding extends ViewDataBinding {
    @NonNull
    public final ErrorViewBaseBinding errorView;
    @NonNull
    public final LoadingViewBinding loadingView;
    @NonNull
    public final com.mukesh.OtpView otpView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView resendText;
    @NonNull
    public final FabLayoutBinding successfulView;
    /**
     * Null until setViewModel runs. OtpBinding treats a null model as "do nothing" for clicks and
     * typed text.
     */
    protected OtpViewModel mViewModel;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton verifyButton;

    /**
     * localFieldCount is 7 in OtpBinding: four view model observables plus the three included
     * bindings.
     */
    protected OtpBaseBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull androidx.appcompat.widget.AppCompatImageView back
        , @NonNull androidx.appcompat.widget.AppCompatImageView callimageView
        , @NonNull ErrorViewBaseBinding errorView
        , @NonNull androidx.appcompat.widget.AppCompatImageView imageView
        , @NonNull LoadingViewBinding loadingView
        , @NonNull androidx.appcompat.widget.AppCompatImageView lockimageView
        , @NonNull com.mukesh.OtpView otpView
        , @NonNull androidx.appcompat.widget.AppCompatTextView otpdidnotreceive
        , @NonNull androidx.appcompat.widget.AppCompatTextView otpheading
        , @NonNull androidx.appcompat.widget.AppCompatTextView otpnewcode
        , @NonNull androidx.appcompat.widget.AppCompatTextView resendText
        , @NonNull FabLayoutBinding successfulView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , @NonNull androidx.appcompat.widget.AppCompatButton verifyButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.errorView = errorView;
        // Each of the three includes is attached as a contained child binding, so all three are
        // treated as children of this binding.
        setContainedBinding(this.errorView);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.otpView = otpView;
        this.resendText = resendText;
        this.successfulView = successfulView;
        setContainedBinding(this.successfulView);
        this.rootLayout = rootLayout;
        this.verifyButton = verifyButton;
    }
    /**
     * The implementation stores the model and schedules a rebind; the views change only on the
     * next binding pass.
     */
    public abstract void setViewModel(@Nullable OtpViewModel viewModel);

    /**
     * Returns the last model given to setViewModel, or null.
     */
    @Nullable
    public OtpViewModel getViewModel() {
        return mViewModel;
    }
}
