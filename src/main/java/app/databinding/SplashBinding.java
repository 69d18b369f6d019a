/*
 * Base for the splash layout binding. It keeps the included error binding and the logo image, and
 * holds the SplashViewModel a subclass sets.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding  extends ViewDataBinding {
  @Nullable
        public final  ErrorViewBaseBinding errorLayout;
  @Nullable
        public final  AppCompatImageView logoImage;

  protected SplashBinding(Object _bindingComponent
      , View _root
      , int _localFieldCount
      , ErrorViewBaseBinding ErrorLayout
      , AppCompatImageView logoImage
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = ErrorLayout;
    // Links the included error binding to this one so its rebind requests are passed up here.
    setContainedBinding(this.errorLayout);
    this.logoImage = logoImage;
  }
  @Nullable
  protected com.dorvito.apollo.views.home.splash.SplashViewModel mViewModel;

  @Nullable
  public com.dorvito.apollo.views.home.splash.SplashViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Subclasses must assign mViewModel here for getViewModel to return it.
   */
  public abstract void setViewModel(@Nullable com.dorvito.apollo.views.home.splash.SplashViewModel viewModel);
}
