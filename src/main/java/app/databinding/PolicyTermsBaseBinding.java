/*
 * Declares the view fields of the policy terms screen binding and the slot for its
 * PolicyTermsViewModel, with setViewModel left to a subclass. The constructor stores the text view
 * and root layout and links the error and loading included layouts as child bindings, so their
 * rebind requests are handled through this binding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.policyterms.PolicyTermsViewModel;

public abstract class PolicyTermsBaseBinding extends ViewDataBinding {
  public final AppCompatTextView textView;

  public final ErrorViewBaseBinding errorLayout;

  public final LoadingViewBinding loadingLayout;

  public final ConstraintLayout rootLayout;

  protected PolicyTermsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView textView, ErrorViewBaseBinding errorLayout, LoadingViewBinding loadingLayout,
      NestedScrollView nestedScrollView, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.errorLayout = errorLayout;
    setContainedBinding(this.errorLayout);
    this.loadingLayout = loadingLayout;
    setContainedBinding(this.loadingLayout);
    this.rootLayout = rootLayout;
  }

  public abstract void setViewModel(PolicyTermsViewModel viewModel);

  /**
   * Null until a subclass's setViewModel stores a model.
   */
  protected PolicyTermsViewModel mViewModel;

  public PolicyTermsViewModel getViewModel() {
    return mViewModel;
  }
}
