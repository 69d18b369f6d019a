/*
 * Connects an edit-profile screen's views to an EditProfileViewModel in both directions.
 * Observable fields on the view model are registered during executeBindings: the text of three
 * fields, their error and valid flags, showErrors and the profile picture. Each change sets one
 * bit in mDirtyFlags, and the next executeBindings pass refreshes only the views whose masks
 * overlap those bits. Typing in the three edit texts flows back into view-model fields through
 * inverse listeners. Clicks on saveButton and titleText reach the view model through onItemClick,
 * and the included error and loading layouts are rebound after the screen's own views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.views.home.profile.editprofile.EditProfileViewModel;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import project.common.app.ui.adapter.PositionClickListener;
import app.binding.adapter.BindingAdapters;

/**
 * Serves as the PositionClickListener.Listener for both click listeners built in the constructor;
 * onItemClick tells the two apart by source id 1 or 2.
 */
public class ProfileEditBinding extends EditProfileBinding implements PositionClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Root ConstraintLayout from slot 0 of the binding array, held only so its tag can be cleared
     * in the constructor.
     */
    private final ConstraintLayout mboundView0;

    static {
        // Sized 28 to match the binding array that mapBindings fills, slots 0 to 27.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Both included layouts sit inside slot 0, the root, and are stored in slots 7 and 8,
        // which the constructor casts to ErrorViewBaseBinding and LoadingViewBinding.
        sIncludes.setIncludes(0, new String[]{"layout_error_view", "layout_loading_view"}, new int[]{7, 8}, new int[]{com.dorvito.apollosip.R.layout.layout_error_view, com.dorvito.apollosip.R.layout.layout_loading_view});
        // Views located by resource id go into slots 9 to 27; none of them appears in any bound
        // expression in executeBindings, they are only handed to the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dorvito.apollosip.R.id.nestedScrollView, 9);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.rootlayout, 10);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_backgroundprofile, 11);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_bgprofile, 12);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.edit_profile, 13);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_name, 14);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.name, 15);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.divider1, 16);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_email, 17);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.email, 18);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.emailvalue, 19);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.divider2, 20);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_address, 21);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.address, 22);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.divider3, 23);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.iv_phone, 24);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.phone, 25);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.ccp, 26);
        sViewsWithIds.put(com.dorvito.apollosip.R.id.divider4, 27);
    }

    // Inverse Binding Event Handlers
    private InverseBindingListener nameChangedListener = new InverseBindingListener() {
        // Runs after addressEditText's text changes; when no view model or no address field is
        // present the text stays only in the view.
        @Override
        public void onChange() {
            // viewModel.addressField = addressEditText's text
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.addressEditText);
            // Reading the field once keeps the null check and the write on the same view model,
            // even if setEditProfileViewModel runs in between.
            EditProfileViewModel viewModel = editProfileViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelAddressField = viewModel.getAddressField();
                if (viewModelAddressField != null) {
                    viewModelAddressField.set(text);
                }
            }
        }
    };
    /**
     * Attached to mobileEditText by the 0x4000 block of executeBindings; with the setText under
     * mask 0x6001 it forms a two-way pair on nameField.
     */
    private InverseBindingListener mobileChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.nameField = mobileEditText's text
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.mobileEditText);
            EditProfileViewModel viewModel = editProfileViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelNameField = viewModel.getNameField();
                if (viewModelNameField != null) {
                    viewModelNameField.set(text);
                }
            }
        }
    };
    /**
     * Attached to emailEditText in the same block; with the setText under mask 0x6020 it forms a
     * two-way pair on phoneField.
     */
    private InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // viewModel.phoneField = emailEditText's text
            String text = TextViewBindingAdapter.getTextString(ProfileEditBinding.this.emailEditText);
            EditProfileViewModel viewModel = editProfileViewModel;
            if (viewModel != null) {
                ObservableField<String> viewModelPhoneField = viewModel.getPhoneField();
                if (viewModelPhoneField != null) {
                    viewModelPhoneField.set(text);
                }
            }
        }
    };
    /**
     * Built with source id 2, which onItemClick maps to submitProfileUpdate; attached to
     * saveButton.
     */
    private final View.OnClickListener saveClickListener;
    /**
     * Built with source id 1, which onItemClick maps to requestOtp; attached to titleText.
     */
    private final View.OnClickListener sendOtpClickListener;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the root view and fills a 28-slot array from tagged views, the include
     * table and the id table, then the private constructor unpacks it.
     */
    public ProfileEditBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private ProfileEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids, 0 to 12, that onFieldChange dispatches
        // on. Each slot is cast to the type of view it holds; slots 1 to 6 are the views this
        // class actually binds.
        super(bindingComponent, root, 13

                , (AppCompatTextView) bindings[22]
                , (AppCompatEditText) bindings[3]
                , (CountryCodePicker) bindings[26]
                , (View) bindings[16]
                , (View) bindings[20]
                , (View) bindings[23]
                , (View) bindings[27]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[18]
                , (AppCompatEditText) bindings[19]

                , (ErrorViewBaseBinding) bindings[7]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[11]
                , (RelativeLayout) bindings[12]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[24]
                , (AppCompatImageView) bindings[1]

                , (LoadingViewBinding) bindings[8]
                , (AppCompatTextView) bindings[15]
                , (AppCompatEditText) bindings[2]
                , (NestedScrollView) bindings[9]
                , (AppCompatTextView) bindings[25]
                , (AppCompatEditText) bindings[4]
                , (ConstraintLayout) bindings[10]
                , (AppCompatButton) bindings[6]
                , (AppCompatTextView) bindings[5]
        );
        // Clears the tags mapBindings used to find the bound views, here and on the root below.
        this.addressEditText.setTag(null);
        this.cameraImage.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobileEditText.setTag(null);
        this.emailEditText.setTag(null);
        this.saveButton.setTag(null);
        this.titleText.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        // listeners
        saveClickListener = new PositionClickListener(this, 2);
        // The id given here must match a case in onItemClick, or clicks on titleText do nothing.
        sendOtpClickListener = new PositionClickListener(this, 1);
        // Sets 0x4000 and schedules the first pass; 0x4000 is the only bit that attaches the text
        // watchers and click listeners.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2, the same id passed to notifyPropertyChanged in
        // setEditProfileViewModel, is accepted; any other id returns false to say it was not
        // handled. A value that is not an EditProfileViewModel fails the cast.
        if (2 == variableId) {
            setEditProfileViewModel((EditProfileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditProfileViewModel(EditProfileViewModel EditProfileViewModel) {
        // The view model is stored before its bit is raised, so a pass triggered by the bit always
        // sees it.
        this.editProfileViewModel = EditProfileViewModel;
        synchronized (this) {
            // 0x2000 is in every field mask, so the next pass re-reads and re-registers each
            // observable from the new model, or passes null and false to the views when it is
            // null. It leaves out 0x4000, so listeners are not reattached.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(2);
        // Schedules executeBindings rather than running it now.
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked under the lock the handlers use; either included layout with
        // pending work also counts.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (includeLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x4000 appears in every mask tested in executeBindings, so
            // any bits it overwrites are rebound anyway, and the included layouts are invalidated
            // just below.
            mDirtyFlags = 0x4000L;
        }
        // Included layouts keep their own dirty state, so each is invalidated separately.
        includeErrorLayout.invalidateAll();
        includeLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration, and each handler sets bit 1 <<
        // localFieldId; for example id 9, phoneError, sets 0x200. Ids 2 and 8 cover the included
        // layouts. A true result means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeNameField((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeNameError((ObservableField<String>) object, fieldId);
            case 2 :
                return onErrorViewChanged((ErrorViewBaseBinding) object, fieldId);
            case 3 :
                return onChangePhoneValid((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeAddressError((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangePhoneField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeAddressValid((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeProfilePicture((ObservableField<String>) object, fieldId);
            case 8 :
                return onLoadingViewChanged((LoadingViewBinding) object, fieldId);
            case 9 :
                return onChangePhoneError((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeShowErrors((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeNameValid((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeAddressField((ObservableField<String>) object, fieldId);
        }
        // Ids outside 0 to 12 report no change.
        return false;
    }

    /**
     * Sets 0x4, which no mask in executeBindings tests; the error layout itself is rebound by
     * executeBindingsOn at the end of that method.
     */
    private boolean onErrorViewChanged(ErrorViewBaseBinding ErrorView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x100, which no mask tests either; the loading layout is rebound by executeBindingsOn.
     */
    private boolean onLoadingViewChanged(LoadingViewBinding LoadingView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Only fieldId 0, the id ObservableField reports when its whole value is set, marks 0x1;
     * anything else is ignored and returns false.
     */
    private boolean onChangeNameField(ObservableField<String> objectNameEditTextField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 falls in masks 0x6c02 and 0x6e5a, so the mobileEditText error binding re-runs with a
     * fresh showErrors.
     */
    private boolean onChangeNameError(ObservableField<String> objectNameErrorField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x8 falls in mask 0x6608, re-running the emailEditText error binding.
     */
    private boolean onChangePhoneValid(ObservableBoolean objectPhoneValidField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Registered on addressError as local id 4; bit 0x10 feeds mask 0x6450 and so the
     * addressEditText error binding.
     */
    private boolean onChangeAddressError(ObservableField<String> objectPhoneErrorField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x40 also feeds mask 0x6450.
     */
    private boolean onChangeAddressValid(ObservableBoolean objectAddressValidField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 feeds mask 0x6020, which re-reads phoneField and sets emailEditText's text.
     */
    private boolean onChangePhoneField(ObservableField<String> objectNameField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x80 feeds mask 0x6080, which reloads cameraImage.
     */
    private boolean onChangeProfilePicture(ObservableField<String> objectProfilePictureField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x200 feeds mask 0x6608 for emailEditText.
     */
    private boolean onChangePhoneError(ObservableField<String> objectPhoneErrorField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x400 is in all three error masks, 0x6c02, 0x6608 and 0x6450, so toggling showErrors
     * redraws error state on every edit text.
     */
    private boolean onChangeShowErrors(ObservableBoolean objectShowErrorsField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x800 feeds mask 0x6c02 for mobileEditText.
     */
    private boolean onChangeNameValid(ObservableBoolean objectNameValidField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1000 feeds mask 0x7000, which re-reads addressField and sets addressEditText's text.
     */
    private boolean onChangeAddressField(ObservableField<String> objectAddressField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are taken and cleared under the handlers' lock, so a change landing during
            // this pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one view model.
        EditProfileViewModel editProfileViewModel = this.editProfileViewModel;
        String nameField;
        String nameError;
        boolean phoneValid;
        String phoneError;
        String addressError;
        String phoneField;
        String profilePicture;
        boolean showErrors;
        String addressField;
        boolean nameValid;
        boolean addressValid;

        // Bits: 0x1 nameField, 0x2 nameError, 0x8 phoneValid, 0x10 addressError, 0x20 phoneField,
        // 0x40 addressValid, 0x80 profilePicture, 0x200 phoneError, 0x400 showErrors, 0x800
        // nameValid, 0x1000 addressField, 0x2000 new view model, 0x4000 full invalidation. 0x7efb
        // is all of them except the include bits 0x4 and 0x100, so a pass raised only by an
        // include skips every read.
        if ((dirtyFlags & 0x7efbL) != 0) {
            // Example: a lone nameError change gives 0x2 & 0x6001 == 0, so nameField stays null
            // here, and the setText that would use it is skipped under the same mask.
            if ((dirtyFlags & 0x6001L) != 0) {
                ObservableField<String> nameFieldObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.nameField
                    nameFieldObservable = editProfileViewModel.getNameField();
                } else {
                    nameFieldObservable = null;
                }
                // Re-registers local id 0 on the current observable; passing null when there is no
                // view model drops the listener left on an earlier model's field.
                updateRegistration(0, nameFieldObservable);
                if (nameFieldObservable != null) {
                    // read editProfileViewModel.nameField.get()
                    nameField = nameFieldObservable.get();
                } else {
                    nameField = null;
                }
            } else {
                nameField = null;
            }
            // Error text and valid flag are fetched together because bindEditTextError needs both;
            // a nameValid change, 0x800 & 0x6c02, brings in nameError too.
            if ((dirtyFlags & 0x6c02L) != 0) {
                ObservableField<String> nameErrorObservable;
                ObservableBoolean nameValidObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.nameError
                    nameErrorObservable = editProfileViewModel.getNameError();
                    // read editProfileViewModel.nameValid
                    nameValidObservable = editProfileViewModel.getNameValid();
                } else {
                    nameErrorObservable = null;
                    nameValidObservable = null;
                }
                updateRegistration(1, nameErrorObservable);
                updateRegistration(11, nameValidObservable);
                // read editProfileViewModel.nameError.get()
                nameError = nameErrorObservable != null ? nameErrorObservable.get() : null;
                if (nameValidObservable != null) {
                    // read editProfileViewModel.nameValid.get()
                    nameValid = nameValidObservable.get();
                } else {
                    nameValid = false;
                }
            } else {
                nameError = null;
                nameValid = false;
            }
            // Phone error and valid flag, the pair that drives the emailEditText error binding.
            if ((dirtyFlags & 0x6608L) != 0) {
                ObservableBoolean phoneValidObservable;
                ObservableField<String> phoneErrorObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.phoneValid
                    phoneValidObservable = editProfileViewModel.getPhoneValid();
                    // read editProfileViewModel.phoneError
                    phoneErrorObservable = editProfileViewModel.getPhoneError();
                } else {
                    phoneValidObservable = null;
                    phoneErrorObservable = null;
                }
                updateRegistration(3, phoneValidObservable);
                updateRegistration(9, phoneErrorObservable);
                // read editProfileViewModel.phoneValid.get()
                phoneValid = phoneValidObservable != null ? phoneValidObservable.get() : false;
                if (phoneErrorObservable != null) {
                    // read editProfileViewModel.phoneError.get()
                    phoneError = phoneErrorObservable.get();
                } else {
                    phoneError = null;
                }
            } else {
                phoneValid = false;
                phoneError = null;
            }
            // Address error and valid flag, the pair that drives the addressEditText error
            // binding.
            if ((dirtyFlags & 0x6450L) != 0) {
                ObservableField<String> addressErrorObservable;
                ObservableBoolean addressValidObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.addressError
                    addressErrorObservable = editProfileViewModel.getAddressError();
                    // read editProfileViewModel.addressValid
                    addressValidObservable = editProfileViewModel.getAddressValid();
                } else {
                    addressErrorObservable = null;
                    addressValidObservable = null;
                }
                updateRegistration(4, addressErrorObservable);
                updateRegistration(6, addressValidObservable);
                // read editProfileViewModel.addressError.get()
                addressError = addressErrorObservable != null ? addressErrorObservable.get() : null;
                if (addressValidObservable != null) {
                    // read editProfileViewModel.addressValid.get()
                    addressValid = addressValidObservable.get();
                } else {
                    addressValid = false;
                }
            } else {
                addressError = null;
                addressValid = false;
            }
            if ((dirtyFlags & 0x6020L) != 0) {
                ObservableField<String> phoneFieldObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.phoneField
                    phoneFieldObservable = editProfileViewModel.getPhoneField();
                } else {
                    phoneFieldObservable = null;
                }
                updateRegistration(5, phoneFieldObservable);
                if (phoneFieldObservable != null) {
                    // read editProfileViewModel.phoneField.get()
                    phoneField = phoneFieldObservable.get();
                } else {
                    phoneField = null;
                }
            } else {
                phoneField = null;
            }
            // A missing view model or picture field leaves profilePicture null for loadImage.
            if ((dirtyFlags & 0x6080L) != 0) {
                ObservableField<String> profilePictureObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.profilePicture
                    profilePictureObservable = editProfileViewModel.getProfilePicture();
                } else {
                    profilePictureObservable = null;
                }
                updateRegistration(7, profilePictureObservable);
                if (profilePictureObservable != null) {
                    // read editProfileViewModel.profilePicture.get()
                    profilePicture = profilePictureObservable.get();
                } else {
                    profilePicture = null;
                }
            } else {
                profilePicture = null;
            }
            // 0x6e5a is the union of 0x6c02, 0x6608 and 0x6450, because every bindEditTextError
            // call takes showErrors. Example: only 0x200 dirty gives 0x200 & 0x6e5a != 0, so
            // showErrors is fetched and passed to the emailEditText call.
            if ((dirtyFlags & 0x6e5aL) != 0) {
                ObservableBoolean showErrorsObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.showErrors
                    showErrorsObservable = editProfileViewModel.getShowErrors();
                } else {
                    showErrorsObservable = null;
                }
                updateRegistration(10, showErrorsObservable);
                if (showErrorsObservable != null) {
                    // read editProfileViewModel.showErrors.get()
                    showErrors = showErrorsObservable.get();
                } else {
                    showErrors = false;
                }
            } else {
                showErrors = false;
            }
            if ((dirtyFlags & 0x7000L) != 0) {
                ObservableField<String> addressFieldObservable;
                if (editProfileViewModel != null) {
                    // read editProfileViewModel.addressField
                    addressFieldObservable = editProfileViewModel.getAddressField();
                } else {
                    addressFieldObservable = null;
                }
                updateRegistration(12, addressFieldObservable);
                if (addressFieldObservable != null) {
                    // read editProfileViewModel.addressField.get()
                    addressField = addressFieldObservable.get();
                } else {
                    addressField = null;
                }
            } else {
                addressField = null;
            }
        } else {
            // Defaults here only satisfy definite assignment: every view update below is guarded
            // by a mask inside 0x7efb, so none of them runs on this path.
            addressField = null;
            showErrors = false;
            nameValid = false;
            nameField = null;
            nameError = null;
            phoneField = null;
            profilePicture = null;
            addressValid = false;
            addressError = null;
            phoneValid = false;
            phoneError = null;
        }
        // addressEditText shows addressField, and nameChangedListener writes back to the same field.
        // mobileEditText pairs with nameField, and emailEditText pairs with phoneField, in the
        // same way.
        if ((dirtyFlags & 0x7000L) != 0) {
            // The library adapter leaves the view alone when the text already matches, so writing
            // back what the user just typed does not reset the cursor or bounce through
            // nameChangedListener again.
            TextViewBindingAdapter.setText(this.addressEditText, addressField);
        }
        if ((dirtyFlags & 0x6450L) != 0) {
            // Takes error text, valid flag and showErrors together, which is why their three bits
            // make up 0x6450.
            BindingAdapters.bindEditTextError(this.addressEditText, addressError, addressValid, showErrors);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            // Runs only on full invalidation; the inverse listeners read editProfileViewModel when
            // they fire, so they follow a later view model without being reattached.
            TextViewBindingAdapter.setTextWatcher(this.addressEditText, null, null, null, nameChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.mobileEditText, null, null, null, mobileChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.emailEditText, null, null, null, emailChangedListener);
            this.saveButton.setOnClickListener(saveClickListener);
            this.titleText.setOnClickListener(sendOtpClickListener);
        }
        if ((dirtyFlags & 0x6080L) != 0) {
            // Runs only when the picture field or the view model changes.
            BindingAdapters.loadImage(this.cameraImage, profilePicture);
        }
        if ((dirtyFlags & 0x6001L) != 0) {
            // Mask 0x6001 matches the block that read nameField, so the value is never a stale
            // default here.
            TextViewBindingAdapter.setText(this.mobileEditText, nameField);
        }
        if ((dirtyFlags & 0x6c02L) != 0) {
            // Same three-part error binding as for addressEditText, fed by mask 0x6c02.
            BindingAdapters.bindEditTextError(this.mobileEditText, nameError, nameValid, showErrors);
        }
        if ((dirtyFlags & 0x6020L) != 0) {
            // Mask 0x6020 matches the block that read phoneField.
            TextViewBindingAdapter.setText(this.emailEditText, phoneField);
        }
        if ((dirtyFlags & 0x6608L) != 0) {
            // Error binding for emailEditText, fed by mask 0x6608.
            BindingAdapters.bindEditTextError(this.emailEditText, phoneError, phoneValid, showErrors);
        }
        // Included layouts run their own pending bindings last, after this screen's views.
        executeBindingsOn(this.includeErrorLayout);
        executeBindingsOn(this.includeLoadingLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Source ids match those given to the PositionClickListener instances in the constructor:
        // 2 for saveButton, 1 for titleText; other ids do nothing.
        switch (sourceId) {
            case 2:
                {
                    // editProfileViewModel != null
                    boolean editProfileViewModelJavaLangObjectNull = false;
                    // editProfileViewModel
                    EditProfileViewModel editProfileViewModel = this.editProfileViewModel;


                    // A click with no view model set is dropped.
                    editProfileViewModelJavaLangObjectNull = (editProfileViewModel) != (null);
                    if (editProfileViewModelJavaLangObjectNull) {


                        editProfileViewModel.submitProfileUpdate();
                    }
                    break;
                }
            case 1:
                {
                    // editProfileViewModel != null
                    boolean editProfileViewModelJavaLangObjectNull = false;
                    // editProfileViewModel
                    EditProfileViewModel editProfileViewModel = this.editProfileViewModel;


                    editProfileViewModelJavaLangObjectNull = (editProfileViewModel) != (null);
                    // Same null guard as the save case; without a view model no OTP request is
                    // made.
                    if (editProfileViewModelJavaLangObjectNull) {


                        editProfileViewModel.requestOtp();
                    }
                    break;
                }
        }
    }
}
