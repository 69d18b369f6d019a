/*
 * Declares the views of the dealer OTP screen binding and the slot for its DealerOTPViewModel,
 * with setViewModel left to a subclass. The constructor keeps the image, OTP entry view, title,
 * container and submit button as public fields and links the three included layouts as child
 * bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mukesh.OtpView;
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPViewModel;

public abstract class DealerOtpBaseBinding extends ViewDataBinding {
  public final AppCompatImageView imageView;

  public final ErrorViewBaseBinding errorLayout;

  public final LoadingViewBinding loadingLayout;

  public final OtpView otpView;

  public final AppCompatTextView titleText;

  public final FabLayoutBinding notificationLayout;

  public final ConstraintLayout containerLayout;

  public final AppCompatButton submitButton;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as stored.
   */
  protected DealerOTPViewModel mViewModel;

  protected DealerOtpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageview1, AppCompatImageView imageView, ErrorViewBaseBinding errorLayout,
      AppCompatImageView imageview, LoadingViewBinding loadingLayout,
      AppCompatImageView logoicon, OtpView otpView, AppCompatTextView secondText,
      AppCompatTextView subtitleTwoText, AppCompatTextView titleText,
      FabLayoutBinding notificationLayout, ConstraintLayout containerLayout,
      AppCompatButton submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.errorLayout = errorLayout;
    // setContainedBinding makes this binding the container of each included one, so a rebind
    // requested inside errorLayout, loadingLayout or notificationLayout is handled through this
    // binding.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.otpView = otpView;
    this.titleText = titleText;
    this.notificationLayout = notificationLayout;
    setContainedBinding(this.notificationLayout);
    this.containerLayout = containerLayout;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(DealerOTPViewModel viewModel);

  public DealerOTPViewModel getViewModel() {
    return mViewModel;
  }
}
