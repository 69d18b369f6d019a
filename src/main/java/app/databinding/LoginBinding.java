/*
 * Holds the login screen's views and its two included sub-layouts for the screen code, and keeps
 * the LoginViewModel that a subclass assigns and getViewModel returns. The constructor stores the
 * views it is handed and drops the decorative image and text views. It links each included binding
 * to this one before the binding is used.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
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
 * Base for the login layout: the views the login screen binds or looks up.
 */
public abstract class LoginBinding  extends ViewDataBinding {

  public final  CountryCodePicker countryCodePicker;
  @NonNull
        public final  CheckBox rememberCheckBox;
  @NonNull
        public final  ErrorViewBaseBinding errorLayout;
  @NonNull
        public final  LoadingViewBinding loadingLayout;
  @NonNull
        public final  AppCompatEditText emailInput;
  @NonNull
        public final  AppCompatButton signInButton;
  @NonNull
        public final  ConstraintLayout rootLayout;
  @NonNull
        public final  AppCompatTextView signInHintText;
  @NonNull
        public final  AppCompatTextView signUpText;

  /**
   * Arguments arrive in the subclass's slot order; imageView, textView, textView3 and textView4
   * are not kept as fields.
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
    // Registers the included error binding as contained in this one, so its rebind requests are
    // forwarded to this binding.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = LoadingLayout;
    // Same link for the included loading binding.
    setContainedBinding(this.loadingLayout);
    this.emailInput = emailInput;
    this.signInButton = signInButton;
    this.rootLayout = rootLayout;
    this.signInHintText = signInHintText;
    this.signUpText = signUpText;
  }
  /**
   * Implemented by the concrete binding, which must store the model in mViewModel for getViewModel
   * to return it.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Starts null; the subclass's setViewModel assigns it.
   */
  protected LoginViewModel mViewModel;
}
