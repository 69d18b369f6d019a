/*
 * Abstract base for an OTP entry screen. It stores the OTP view, the sent-code text, the submit
 * button, the root constraint layout and three included layout bindings. It also holds the
 * ProfileUpdateNumberViewModel that a subclass binds. The three includes are registered as
 * contained bindings so that their rebind requests are forwarded to this binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberViewModel;

public abstract class OtpBindingBase extends ViewDataBinding {
    @NonNull
    public final OtpView otpView;
    
    @NonNull
    public final ErrorViewBaseBinding errorView;
    
    @NonNull
    public final LoadingViewBinding loadingView;
    
    @NonNull
    public final AppCompatTextView otpSentText;
    
    @NonNull
    public final FabLayoutBinding successView;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    @NonNull
    public final AppCompatButton submitButton;

    protected  ProfileUpdateNumberViewModel viewModel;

    protected OtpBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , AppCompatImageView back
        , AppCompatImageView callimageView
        , ErrorViewBaseBinding errorView
        , AppCompatImageView imageView
        , LoadingViewBinding loadingView
        , AppCompatImageView lockimageView
        , OtpView otpView
        , AppCompatTextView otpdidnotreceive
        , AppCompatTextView otpheading
        , AppCompatTextView otpnewcode
        , AppCompatTextView otpsentText
        , FabLayoutBinding successView
        , ConstraintLayout rootLayout
        , AppCompatButton submitButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.otpView = otpView;
        this.errorView = errorView;
        // Links the include to this binding so that its rebind requests go through here rather
        // than being scheduled on their own; loadingView and successView are linked the same way
        // below.
        setContainedBinding(this.errorView);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        // otpSentText takes the otpsentText argument; the other text and image arguments are not
        // stored.
        this.otpSentText = otpsentText;
        this.successView = successView;
        setContainedBinding(this.successView);
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
    }

    /**
     * Abstract; getViewModel only returns the field, which stays null until a subclass sets it.
     */
    public abstract void setViewModel(@Nullable ProfileUpdateNumberViewModel viewModel);

    public ProfileUpdateNumberViewModel getViewModel() {
        return viewModel;
    }
}
