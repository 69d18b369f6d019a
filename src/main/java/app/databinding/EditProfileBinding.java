/*
 * Declares the typed view references and the view-model slot for the edit-profile screen's data
 * binding. A subclass supplies the views through the constructor in a fixed parameter order and
 * implements setEditProfileViewModel. The error and loading layouts are included bindings,
 * registered as children of this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.profile.editprofile.EditProfileViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

/**
 * Fields are final and set once in the constructor, so screen code can use the views directly
 * without lookups.
 */
public abstract class EditProfileBinding extends ViewDataBinding {
    public final AppCompatImageView avatarImage;
    public final ConstraintLayout rootLayout;
    public final ErrorViewBaseBinding includeErrorLayout;
    public final LoadingViewBinding includeLoadingLayout;
    public final AppCompatImageView cameraImage;
    public final AppCompatButton saveButton;
    public final AppCompatTextView titleText;
    public final AppCompatEditText addressEditText;
    public final CountryCodePicker countryCodePicker;
    public final AppCompatEditText mobileEditText;
    public final AppCompatEditText emailEditText;
    /**
     * Stored by the concrete setEditProfileViewModel. It stays null until one is set.
     */
    protected EditProfileViewModel editProfileViewModel;

    protected EditProfileBinding(Object bindingComponent, View root, int localFieldCount, AppCompatTextView address, AppCompatEditText addressEditText, CountryCodePicker countryCodePicker, View divider1, View divider2, View divider3, View divider4, AppCompatImageView avatarImage, AppCompatTextView email, AppCompatEditText emailvalue, ErrorViewBaseBinding includeErrorLayout, AppCompatImageView ivAddress, AppCompatImageView ivBackgroundprofile, RelativeLayout ivBgprofile, AppCompatImageView ivEmail, AppCompatImageView ivName, AppCompatImageView ivPhone, AppCompatImageView cameraImage, LoadingViewBinding includeLoadingLayout, AppCompatTextView name, AppCompatEditText mobileEditText, NestedScrollView nestedScrollView, AppCompatTextView phone, AppCompatEditText emailEditText, ConstraintLayout rootLayout, AppCompatButton saveButton, AppCompatTextView titleText) {
        // ViewDataBinding sizes its table of observable registrations from localFieldCount, so the
        // subclass must pass a count that covers every local field id it registers.
        super(bindingComponent, root, localFieldCount);
        this.addressEditText = addressEditText;
        this.countryCodePicker = countryCodePicker;
        this.avatarImage = avatarImage;
        this.includeErrorLayout = includeErrorLayout;
        // setContainedBinding records this binding as the container of the included one, so the
        // included binding's rebind requests go through this binding.
        setContainedBinding(this.includeErrorLayout);
        this.cameraImage = cameraImage;
        this.includeLoadingLayout = includeLoadingLayout;
        // Same registration for the loading layout; without it that layout would schedule its
        // rebinds on its own.
        setContainedBinding(this.includeLoadingLayout);
        this.mobileEditText = mobileEditText;
        this.emailEditText = emailEditText;
        this.rootLayout = rootLayout;
        this.saveButton = saveButton;
        this.titleText = titleText;
    }

    /**
     * Left to the concrete binding; getEditProfileViewModel only reads back what was stored in
     * editProfileViewModel, and returns null before any call.
     */
    public abstract void setEditProfileViewModel(EditProfileViewModel viewModel);

    public EditProfileViewModel getEditProfileViewModel() {
        return editProfileViewModel;
    }
}
