/*
 * Abstract base for the settings screen binding: it holds the included error and loading bindings,
 * the settings text views, the switch and the root layout, plus the view model that subclasses
 * set. SettingsBinding maps the inflated views and passes them here in parameter order.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.settings.SettingsViewModel;
import com.suke.widget.SwitchButton;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final ErrorViewBaseBinding errorView;

    public final LoadingViewBinding loadingView;

    public final AppCompatTextView privacyPolicy;

    public final AppCompatTextView redeemHistory;

    public final ConstraintLayout rootLayout;

    public final SwitchButton simpleSwitch;

    public final AppCompatTextView termCondition;

    protected SettingsViewModel mViewModel;

    protected SettingsBaseBinding(Object bindingComponent, View rootView, final int localFieldCount,
                               final View divider1, final View divider2, final View divider3,
                               final ErrorViewBaseBinding errorView,
                               final LoadingViewBinding loadingView,
                               final AppCompatImageView privacyArrow, final AppCompatTextView privacyPolicy,
                               final AppCompatTextView pushnotification, final AppCompatTextView redeemHistory,
                               final AppCompatImageView redeemHistoryarrow, final ConstraintLayout rootLayout,
                               final SwitchButton simpleSwitch, final AppCompatTextView termCondition,
                               final AppCompatImageView termconditionarrow
    ) {
        // ViewDataBinding must be set up before the contained bindings are registered below.
        super(bindingComponent, rootView, localFieldCount);
        this.errorView = errorView;
        // Registering the child makes this binding its container, so rebind requests from the
        // error view go through this parent.
        setContainedBinding(this.errorView);
        this.loadingView = loadingView;
        setContainedBinding(this.loadingView);
        this.privacyPolicy = privacyPolicy;
        this.redeemHistory = redeemHistory;
        this.rootLayout = rootLayout;
        this.simpleSwitch = simpleSwitch;
        this.termCondition = termCondition;
    }

    /**
     * Subclasses decide how the model is stored; SettingsBinding only assigns mViewModel.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);

    /**
     * Returns null until setViewModel has been called.
     */
    public SettingsViewModel getViewModel() {
        return mViewModel;
    }

}
