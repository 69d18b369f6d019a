package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.login.LoginViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Base for the login layout. The country picker is the only field not marked nullable; every other
 * view field may be null.
 */
public abstract class LoginBinding  extends ViewDataBinding {

  public final  CountryCodePicker countryCodePicker;
  @Nullable
        public final  CheckBox rememberCheckBox;
  @Nullable
        public final  ErrorViewBaseBinding errorLayout;
  @Nullable
        public final  LoadingViewBinding loadingLayout;
  @Nullable
        public final  AppCompatEditText emailInput;
  @Nullable
        public final  AppCompatButton signInButton;
  @Nullable
        public final  ConstraintLayout rootLayout;
  @Nullable
        public final  AppCompatTextView signInHintText;
  @Nullable
        public final  AppCompatTextView signUpText;

  /**
   * imageView, textView, textView3 and textView4 are accepted but not kept, so they cannot be
   * reached through this binding.
   */
  protected LoginBinding(Object _bindingComponent
      , View _root
      , int _localFieldCount
      , CountryCodePicker countryCodePicker
      , CheckBox rememberCheckBox
      , ErrorViewBaseBinding ErrorLayout
      , AppCompatImageView imageView
      , LoadingViewBinding LoadingLayout
      , AppCompatEditText emailInput
      , AppCompatButton signInButton
      , ConstraintLayout rootLayout
      , AppCompatTextView textView
      , AppCompatTextView textView3
      , AppCompatTextView signInHintText
      , AppCompatTextView textView4
      , AppCompatTextView signUpText
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryCodePicker = countryCodePicker;
    this.rememberCheckBox = rememberCheckBox;
    this.errorLayout = ErrorLayout;
    // Both includes are linked to this binding, so their rebind requests run through it.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = LoadingLayout;
    setContainedBinding(this.loadingLayout);
    this.emailInput = emailInput;
    this.signInButton = signInButton;
    this.rootLayout = rootLayout;
    this.signInHintText = signInHintText;
    this.signUpText = signUpText;
  }
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  /**
   * Starts null, and nothing in this class assigns it.
   */
  protected LoginViewModel mViewModel;
}
