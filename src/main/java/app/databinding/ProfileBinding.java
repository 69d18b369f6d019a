/*
 * Declares the typed view references and the view-model slot for the profile screen's data
 * binding. A subclass passes every view through the long constructor in a fixed order and
 * implements setProfileViewModel. The error and loading layouts arrive as included bindings and
 * are registered as children, so they rebind with this one.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollo.views.home.profile.ProfileViewModel;

/**
 * Each public field is final and assigned once in the constructor, giving screen code direct typed
 * access to the views.
 */
public abstract class ProfileBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView nameText;
    public final androidx.appcompat.widget.AppCompatImageView profileImage;
    public final AppCompatTextView emailText;
    public final AppCompatTextView addressText;
    public final AppCompatTextView saveText;
    public final ErrorViewBaseBinding includeErrorLayout;
    public final LoadingViewBinding includeLoadingLayout;
    /**
     * Stored by the concrete setProfileViewModel. It stays null until one is set.
     */
    protected ProfileViewModel profileViewModel;

    protected ProfileBinding(
            Object bindingComponent, View root, int localFieldCount, AppCompatTextView cityGuideText, AppCompatTextView titleText, AppCompatTextView deleteText, AppCompatTextView subtitleText,
            AppCompatTextView cancelText, AppCompatTextView labelText, View guideView1, View guideView2, View guideView3, View guideView4,
            View guideView5, AppCompatTextView email, AppCompatTextView nameText, ErrorViewBaseBinding includeErrorLayout,
            androidx.appcompat.widget.AppCompatImageView leftArrowArrow, androidx.appcompat.widget.AppCompatImageView editImage,
            RelativeLayout cityGuideListRecyclerView, androidx.appcompat.widget.AppCompatImageView deleteDirectoryImage,
            androidx.appcompat.widget.AppCompatImageView cityGuideCircleImage,
            androidx.appcompat.widget.AppCompatImageView cityBannerImage, androidx.appcompat.widget.AppCompatImageView titleGuideImage,
            androidx.appcompat.widget.AppCompatImageView citygGuideImage, androidx.appcompat.widget.AppCompatImageView profileImage,
            LoadingViewBinding includeLoadingLayout, AppCompatTextView emailText, AppCompatTextView addressText,
            NestedScrollView cityGuideScrollView, AppCompatTextView cityGuideErrorText, AppCompatTextView saveText,
            ConstraintLayout rootLayout, AppCompatTextView addText
    ) {
        // localFieldCount sizes the base class's table of observable registrations, so the
        // subclass must pass a count that covers every local field id it uses.
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.nameText = nameText;
        this.includeErrorLayout = includeErrorLayout;
        // setContainedBinding marks this binding as the container of the included error layout, so
        // that layout's rebind requests go through this binding.
        setContainedBinding(this.includeErrorLayout);
        this.profileImage = profileImage;
        this.includeLoadingLayout = includeLoadingLayout;
        // The included loading layout is registered the same way.
        setContainedBinding(this.includeLoadingLayout);
        this.emailText = emailText;
        this.addressText = addressText;
        this.saveText = saveText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implemented by the concrete binding; getProfileViewModel returns whatever that
     * implementation stored in profileViewModel, or null if nothing was set.
     */
    public abstract void setProfileViewModel(ProfileViewModel viewModel);

    public ProfileViewModel getProfileViewModel() {
        return profileViewModel;
    }
}
