/*
 * Abstract base for the sign-up screen binding: it exposes the country code picker, spinner, text
 * fields, sign-up button, terms text and root layout, and owns the included error and loading
 * bindings as contained bindings. The view model sits in a protected field that subclasses fill
 * through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.signup.SignUpViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

public abstract class SignUpBinding extends ViewDataBinding {

    /**
     * Null until a subclass sets it; getViewModel reads it directly.
     */
    protected SignUpViewModel viewModel;

    public final CountryCodePicker countryCodePicker;

    public final AppCompatTextView labelText;

    public final AppCompatTextView dealercodevalue;

    public final Spinner spinner;

    public final ErrorViewBaseBinding errorView;

    public final AppCompatEditText nameEdit;

    public final AppCompatEditText emailEdit;

    public final AppCompatEditText passwordEdit;

    public final LoadingViewBinding loadingView;

    public final AppCompatButton signUpButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView termsText;

    protected SignUpBinding(Object localFieldCount, View rootView, final int countryIso,
                            final CountryCodePicker countryCodePicker, final ConstraintLayout header,
                            final AppCompatTextView dealercode, final AppCompatTextView dealercodevalue,
                            final AppCompatTextView headersubtitle,
                            final Spinner spinner, final View divider1,
                            final View amount1, final View amount2,
                            final View divider2, final View amount3,
                            final View amount4, final ErrorViewBaseBinding errorView, final AppCompatEditText nameEdit,
                            final AppCompatEditText otherEdit,
                            final AppCompatEditText emailEdit, final AppCompatEditText passwordEdit, final AppCompatImageView imageView,
                            final LoadingViewBinding loadingView,
                            final AppCompatButton signUpButton, final ConstraintLayout rootLayout,
                            final AppCompatTextView termsText, final AppCompatTextView rewardAmountText,
                            final AppCompatTextView labelText, final AppCompatTextView txtemail, final AppCompatTextView txtname,
                            final AppCompatTextView referralsAmount, final AppCompatTextView referralsDesripText) {
        // ViewDataBinding receives the first parameter as its binding component and countryIso as
        // its local field count, so callers must pass those values in those places.
        super(localFieldCount, rootView, countryIso);
        this.countryCodePicker = countryCodePicker;
        // labelText is the address caption (txtaddress), which opens the place search;
        // dealercodevalue shows the chosen dealer's code.
        this.labelText = labelText;
        this.dealercodevalue = dealercodevalue;
        this.spinner = spinner;
        this.errorView = errorView;
        // Marking the error binding as contained routes its rebind requests through this binding.
        setContainedBinding(this.errorView);
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.passwordEdit = passwordEdit;
        this.loadingView = loadingView;
        // Registered only after the field is assigned, since this.loadingView is the value passed
        // in.
        setContainedBinding(this.loadingView);
        this.signUpButton = signUpButton;
        this.rootLayout = rootLayout;
        this.termsText = termsText;
    }

    public abstract void setViewModel(SignUpViewModel viewModel);

    /**
     * Returns whatever the viewModel field holds, which is null until a subclass stores a model.
     */
    public SignUpViewModel getViewModel() {
        return viewModel;
    }

}
