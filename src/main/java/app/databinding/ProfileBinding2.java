/*
 * Binds a ProfileViewModel to the profile screen. The model's profile field is walked down to
 * dealer, address, contact and name values that fill six text views. Its display-name field feeds
 * an image load, and a click on emailText calls logout. Changes to those observables or to the
 * model set bits in dirtyFlags; executeBindings takes and clears them, updates only the view
 * groups whose inputs changed, then runs the two included layouts. hasPendingBindings and
 * invalidateAll also cover the error and loading includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.data.models.Address;
import com.dorvito.apollo.data.models.Contact;
import com.dorvito.apollo.data.models.Name;
import com.dorvito.apollo.data.models.Phone;
import com.dorvito.apollo.data.models.responses.DealerInfo;
import com.dorvito.apollo.data.models.responses.ProfileData;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.views.home.profile.ProfileViewModel;
import com.dorvito.apollosip.R;

import app.binding.adapter.BindingAdapters;
import project.common.app.ui.adapter.PositionClickListener;

public class ProfileBinding2 extends ProfileBinding implements PositionClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are thirty-two slots, and the error and loading layouts are included under the
        // root (slot 0) at slots 9 and 10.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        sIncludes.setIncludes(0, 
            new String[]{"layout_error_view", "layout_loading_view"},
            new int[]{9, 10},
            new int[]{R.layout.layout_error_view, R.layout.layout_loading_view});
        // Views found by id fill slots 11 to 31; slots 1 to 8 are the tagged views whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 11);
        sViewsWithIds.put(R.id.rootlayout, 12);
        sViewsWithIds.put(R.id.iv_backgroundprofile, 13);
        sViewsWithIds.put(R.id.iv_bgprofile, 14);
        sViewsWithIds.put(R.id.iv_email, 15);
        sViewsWithIds.put(R.id.email, 16);
        sViewsWithIds.put(R.id.divider1, 17);
        sViewsWithIds.put(R.id.iv_phone, 18);
        sViewsWithIds.put(R.id.phone, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.txtphonenote, 21);
        sViewsWithIds.put(R.id.iv_address, 22);
        sViewsWithIds.put(R.id.address, 23);
        sViewsWithIds.put(R.id.divider3, 24);
        sViewsWithIds.put(R.id.iv_dealername, 25);
        sViewsWithIds.put(R.id.dealername, 26);
        sViewsWithIds.put(R.id.divider4, 27);
        sViewsWithIds.put(R.id.iv_dealercode, 28);
        sViewsWithIds.put(R.id.dealercode, 29);
        sViewsWithIds.put(R.id.divider5, 30);
        sViewsWithIds.put(R.id.iv_logout, 31);
    }
    @NonNull
    private final ConstraintLayout rootLayout6;
    private final View.OnClickListener clickListener;

    public ProfileBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ProfileBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are tracked, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[29]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[26]
            , (AppCompatTextView) bindings[6]
            , (View) bindings[17]
            , (View) bindings[20]
            , (View) bindings[24]
            , (View) bindings[27]
            , (View) bindings[30]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[3]
            , (ErrorViewBaseBinding) bindings[9]
            , (AppCompatImageView) bindings[22]
            , (AppCompatImageView) bindings[13]
            , (RelativeLayout) bindings[14]
            , (AppCompatImageView) bindings[28]
            , (AppCompatImageView) bindings[25]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[31]
            , (AppCompatImageView) bindings[18]
            , (AppCompatImageView) bindings[1]
            , (LoadingViewBinding) bindings[10]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[2]
            , (NestedScrollView) bindings[11]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[4]
            , (ConstraintLayout) bindings[12]
            , (AppCompatTextView) bindings[21]
            );
        // The eight bound views and the root have their tags cleared once mapping has read them,
        // and setRootTag then records this binding on the root.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.labelText.setTag(null);
        this.nameText.setTag(null);
        this.profileImage.setTag(null);
        this.emailText.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.addressText.setTag(null);
        this.saveText.setTag(null);
        setRootTag(root);
        // A single listener at position 1, attached to emailText in executeBindings.
        clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }
    
    @Override
    public final void onItemClick(int position, View v) {
        // The position is not checked, so any click routed here calls logout when a model is set
        // and does nothing when it is null.
        ProfileViewModel profileViewModel = this.profileViewModel;
        boolean profileViewModelJavaLangObjectNull = false;
        profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
        if (profileViewModelJavaLangObjectNull) {
            profileViewModel.logout();
        }
    }
    // Pending change bits
    private  long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked first under the lock; a pending included layout also
        // counts.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(includeErrorLayout.hasPendingBindings()) {
            return true;
        }
        if(includeLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x20 is in every mask of executeBindings, so a full invalidate rewrites all six
            // texts, reloads the image and reattaches the click listener.
            dirtyFlags = 0x20L;
        }
        includeErrorLayout.invalidateAll();
        includeLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the profileViewModel variable; any other id leaves the binding unchanged and
        // returns false.
        if (2 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel ProfileViewModel) {
        this.profileViewModel = ProfileViewModel;
        synchronized(this) {
            // Bit 0x10 is in masks 0x32 and 0x34, so a new model re-reads and re-registers both
            // its profile and display-name fields.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // Slots 1 and 2 are the profile and display-name fields registered in executeBindings, and
        // slots 0 and 3 are cast to the error and loading includes. They set bits 0x1, 0x2, 0x4
        // and 0x8 respectively.
        switch (localFieldId) {
            case 0 :
                return onChangeErrorView((ErrorViewBaseBinding) object, fieldId);
            case 1 :
                return onChangeProfileData((ObservableField<ProfileResponse>) object, fieldId);
            case 2 :
                return onChangeNoteText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        // Only fieldId 0 marks the bit and returns true so the base class schedules a rebind. The
        // include bits 0x1 and 0x8 fall outside every mask in executeBindings, so on their own
        // they only lead to the includes being executed.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileData(ObservableField<ProfileResponse> ProfileData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNoteText(ObservableField<String> NoteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change during this pass sets new bits and
        // causes a later pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String phone = null;
        ObservableField<ProfileResponse> profileDataGet = null;
        ProfileResponse profileDataGetData = null;
        String dealercode = null;
        Contact profileDataGetDataGetContact = null;
        ProfileData profileDataGetData1 = null;
        String address = null;
        Phone phone1 = null;
        ObservableField<String> profileViewModelDisplayName = null;
        Address profileDataGetDataGetAddress = null;
        String displayedname = null;
        String email = null;
        Name profileDataGetDataGetDealerName = null;
        String dealername = null;
        Name profileDataGetDataGetName = null;
        DealerInfo profileDataGetDataGetDealerInfo = null;
        String username = null;
        String profileDataGetDataGetContactGetPhoneGetDialCode = null;
        String profileDataGetDataGetContactGetPhoneGetNumber = null;

        ProfileViewModel profileViewModel = this.profileViewModel;

        // Mask 0x36 skips all reads from the view model when only include bits are set.
        if ((dirtyFlags & 0x36L) != 0) {

                // Mask 0x32 covers a profile change (0x2), a new model (0x10) or a full invalidate
                // (0x20). For example, a profile update alone sets 0x2, so the texts are rewritten
                // but the image is not reloaded, because 0x34 is not matched.
                if ((dirtyFlags & 0x32L) != 0) {

                    profileDataGet = profileViewModel != null ? profileViewModel.getProfile() : null;
                    // Registering slot 1, even with null, tracks the current model's profile field
                    // so that later changes come back through onChangeProfileData.
                    updateRegistration(1, profileDataGet);

                    if (profileDataGet != null) {
                        profileDataGetData = profileDataGet.get();
                    }

                    // Every level of the chain is null-checked, so a missing level leaves every
                    // value below it null and the matching text views are set to null.
                    if (profileDataGetData != null) {
                        profileDataGetData1 = profileDataGetData.getData();
                    }

                    if (profileDataGetData1 != null) {
                        profileDataGetDataGetDealerInfo = profileDataGetData1.getDealerInfo();
                        profileDataGetDataGetAddress = profileDataGetData1.getAddress();
                        profileDataGetDataGetContact = profileDataGetData1.getContact();
                        profileDataGetDataGetName = profileDataGetData1.getName();
                    }

                    if (profileDataGetDataGetDealerInfo != null) {
                        dealercode = profileDataGetDataGetDealerInfo.getDealerCode();
                        profileDataGetDataGetDealerName = profileDataGetDataGetDealerInfo.getName();
                    }

                    if (profileDataGetDataGetAddress != null) {
                        address = profileDataGetDataGetAddress.getStreetAddress();
                    }

                    if (profileDataGetDataGetContact != null) {
                        phone1 = profileDataGetDataGetContact.getPhone();
                        email = profileDataGetDataGetContact.getEmail();
                    }

                    if (profileDataGetDataGetName != null) {
                        username = profileDataGetDataGetName.getUserName();
                    }

                    if (profileDataGetDataGetDealerName != null) {
                        // The dealer name text uses the dealer Name's getUserName, the same getter
                        // used for the user's own name.
                        dealername = profileDataGetDataGetDealerName.getUserName();
                    }

                    if (phone1 != null) {
                        profileDataGetDataGetContactGetPhoneGetDialCode = phone1.getDialCode();
                        profileDataGetDataGetContactGetPhoneGetNumber = phone1.getNumber();
                        // The phone text is "+" followed by the dial code and the number, so dial
                        // code "1" and number "234" give "+1234". A null part shows as the word
                        // null, and a null Phone leaves the text null.
                        phone = "+" + profileDataGetDataGetContactGetPhoneGetDialCode + profileDataGetDataGetContactGetPhoneGetNumber;
                    }
                }

            // Mask 0x34 covers a display-name change (0x4), a new model or a full invalidate.
            if ((dirtyFlags & 0x34L) != 0) {

                profileViewModelDisplayName = profileViewModel != null ? profileViewModel.getDisplayName() : null;
                updateRegistration(2, profileViewModelDisplayName);

                if (profileViewModelDisplayName != null) {
                    displayedname = profileViewModelDisplayName.get();
                }
            }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The pairing follows the code rather than the field names: titleText gets the street
            // address, subtitleText the dealer code, labelText the dealer name, nameText the
            // email, addressText the user name and saveText the phone.
            TextViewBindingAdapter.setText(titleText, address);
            TextViewBindingAdapter.setText(subtitleText, dealercode);
            TextViewBindingAdapter.setText(labelText, dealername);
            TextViewBindingAdapter.setText(nameText, email);
            TextViewBindingAdapter.setText(addressText, username);
            TextViewBindingAdapter.setText(saveText, phone);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // loadImage receives the display-name string as its source, or null when no model or
            // field is present.
            BindingAdapters.loadImage(this.profileImage, displayedname);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full invalidate, since the listener does not depend on any model
            // data.
            this.emailText.setOnClickListener(clickListener);
        }
        // The included layouts execute their own pending bindings after this binding's views are
        // set.
        ViewDataBinding.executeBindingsOn(includeErrorLayout);
        ViewDataBinding.executeBindingsOn(includeLoadingLayout);
    }
}
