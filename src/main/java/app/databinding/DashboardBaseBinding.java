/*
 * Declares the view fields that the dashboard screen binding exposes and the slot for its view
 * model, leaving setViewModel to a subclass. The constructor receives the mapped views, keeps a
 * subset as public final fields and links the three included layouts as child bindings. In the
 * shown subclass, setViewModel writes mViewModel and schedules a rebind, and getViewModel only
 * reads it back.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.dashboard.DashboardViewModel;

public abstract class DashboardBaseBinding extends ViewDataBinding {
  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final AppCompatTextView fourthText;

  public final AppCompatTextView earnedamount;

  public final ErrorViewBaseBinding errorLayout;

  public final LoadingViewBinding loadingLayout;

  public final AppCompatImageView imageView;

  public final DashboardBinding notificationLayout;

  public final AppCompatTextView titleText;

  public final ConstraintLayout containerLayout;

  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns whatever was last
   * stored.
   */
  protected DashboardViewModel mViewModel;

  protected DashboardBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView cashback, AppCompatTextView dealerCode,
      AppCompatTextView secondText, ConstraintLayout dealerDetailLayout, AppCompatImageView dealerImage,
      AppCompatTextView dealerLocation, AppCompatTextView thirdText, AppCompatTextView dealerName,
      AppCompatTextView fourthText, ConstraintLayout dealerPersonalLayout, AppCompatTextView earnedamount,
      ConstraintLayout earnedLayout, AppCompatTextView earnedText, ErrorViewBaseBinding errorLayout,
      LoadingViewBinding loadingLayout, AppCompatImageView logoIcon, NestedScrollView nestedScrollView,
      AppCompatImageView imageView, DashboardBinding notificationLayout, AppCompatTextView titleText,
      ConstraintLayout containerLayout, AppCompatTextView rupeeIcon, AppCompatImageView tyreIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.earnedamount = earnedamount;
    this.errorLayout = errorLayout;
    // setContainedBinding makes this binding the container of the included one, so a rebind the
    // included binding requests is handled through this parent; the same is done for loadingLayout
    // and notificationLayout below.
    setContainedBinding(this.errorLayout);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.imageView = imageView;
    this.notificationLayout = notificationLayout;
    setContainedBinding(this.notificationLayout);
    this.titleText = titleText;
    this.containerLayout = containerLayout;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setViewModel(DashboardViewModel viewModel);

  public DashboardViewModel getViewModel() {
    return mViewModel;
  }
}
