/*
 * Fills the contact screen from ContactViewModel: the address, email and phone texts come from the
 * first SettingData entry inside the view model's observable settings response. A change arrives
 * through setViewModel, through onFieldChange for the settings field or either included binding,
 * or through invalidateAll. Each of these sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the lock, walks the settings chain with
 * null checks, re-registers the settings observable, writes the three texts, and finally runs the
 * included error and loading bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.views.home.contact.ContactViewModel;
import com.dorvito.apollosip.R;

public class ContactBinding extends ContactBaseBinding  {

    /**
     * 17 is the length of the bindings array. In the root layout (index 0), the error view include
     * goes into slot 4 and the loading view include into slot 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(17);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0
            , new String[] {"layout_error_view", "layout_loading_view"}
            , new int[] {4, 5}
            , new int[] {com.dorvito.apollosip.R.layout.layout_error_view, R.layout.layout_loading_view});
        sViewsWithIds.put(R.id.rootlayout, 6);
        sViewsWithIds.put(R.id.nestedScrollView, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.contactiv, 9);
        sViewsWithIds.put(R.id.contactarrow, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.phonenumberiv, 12);
        sViewsWithIds.put(R.id.phonenumberarrow, 13);
        sViewsWithIds.put(R.id.divider2, 14);
        sViewsWithIds.put(R.id.addressiv, 15);
        sViewsWithIds.put(R.id.divider3, 16);
    }

    /**
     * Starts with all bits set, but the constructor's invalidateAll replaces this with 0x10 before
     * any binding runs; the bit meanings are listed at the end of the class.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout4;

    public ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree once and returns the 17 views and included
        // bindings that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ContactBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slots 1 to 3 are the bound text views (email 1, phone 2, address 3), slots 4 and 5 are
        // the includes, and the rest come from sViewsWithIds.
        super(bindingComponent, root, 3
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (View) bindings[11]
                , (View) bindings[14]
                , (View) bindings[16]
                , (ErrorViewBaseBinding) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (LoadingViewBinding) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // Clears the marker tags that identified these views while mapping, leaving the tags free
        // once the views are held in fields.
        this.addressText.setTag(null);
        this.emailText.setTag(null);
        this.rootLayout4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout4.setTag(null);
        this.phoneText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all texts and runs both
        // includes.
        invalidateAll();
    }

    /**
     * Pending work exists if any own bit is set or if either included binding still has its own
     * pending changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x10 is bit 4 (invalidate all), which falls inside executeBindings' 0x1a
                    // mask, so the next pass rewrites all three texts.
                    mDirtyFlags = 0x10L;
        }
        // The includes bind their own views, so they must be invalidated separately.
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id is reported as not handled by returning
        // false.
        if (2 == variableId) {
            setViewModel((ContactViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ContactViewModel ViewModel) {
        // The field is stored before the dirty bit is set, so a pass triggered by the bit already
        // sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 3 is part of the 0x1a mask, so a new model re-reads the settings and rewrites
            // the texts.
            mDirtyFlags |= 0x8L;
        }
        // Tells anything observing this binding that variable 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot passed to updateRegistration or used for the includes. A
        // true result means a dirty bit was set and lets the base class schedule a rebind; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeContactView((ErrorViewBaseBinding) object, fieldId);
            case 1 :
                return onChangeViewModelSettings((androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.SettingsResponse>) object, fieldId);
            case 2 :
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactView(ErrorViewBaseBinding ContactView, int fieldId) {
        // fieldId 0 is the whole-object change id. Changes to a specific property return false and
        // are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is outside the 0x1a mask, so an error-view change only re-runs
                    // executeBindingsOn(errorView) and leaves the texts untouched.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSettings(androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.SettingsResponse> ViewModelSettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is inside the 0x1a mask, so setting a new SettingsResponse on the
                    // field rewrites all three texts.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 2, like bit 0, only leads to the loading include being re-run.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step, so a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ContactViewModel viewModel = this.mViewModel;
        java.lang.String viewModelAddressFormattedAddress = null;
        java.lang.String viewModelSettingsContactEmail = null;
        com.dorvito.apollo.data.models.Contact viewModelSettingsContact = null;
        java.lang.String viewModelSettingsContactPhoneDialCode = null;
        androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.SettingsResponse> viewModelSettings = null;
        java.lang.String viewModelSettingsContactPhoneDialCodeContactovNumber = null;
        com.dorvito.apollo.data.models.Phone viewModelSettingsContactPhone = null;
        com.dorvito.apollo.data.models.Address viewModelAddress = null;
        java.lang.String viewModelSettingsContactPhoneNumber = null;
        com.dorvito.apollo.data.models.responses.SettingData viewModelSettingsData0 = null;
        com.dorvito.apollo.data.models.responses.SettingsResponse viewModelSettingsGet = null;
        java.util.List<com.dorvito.apollo.data.models.responses.SettingData> viewModelSettingsData = null;

        // 0x1a selects bits 1, 3 and 4 (settings, viewModel, invalidate all). A change that sets
        // only bit 0 or 2 skips both this block and the text writes.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.settings
                    viewModelSettings = viewModel.getSettingsResponseData();
                }
                // Always called, even with null, so slot 1 follows the current model's settings
                // field: a new model moves the listener, and a null model drops it.
                updateRegistration(1, viewModelSettings);


                if (viewModelSettings != null) {
                    // read viewModel.settings.get()
                    viewModelSettingsGet = viewModelSettings.get();
                }


                if (viewModelSettingsGet != null) {
                    // read viewModel.settings.get().data
                    viewModelSettingsData = viewModelSettingsGet.getData();
                }


                // Only index 0 is read, and an empty list is treated like a missing one, leaving
                // address and contact null.
                if (viewModelSettingsData != null && !viewModelSettingsData.isEmpty()) {
                    // read viewModel.settings.get().data[0]
                    viewModelSettingsData0 = viewModelSettingsData.get(0);
                }


                if (viewModelSettingsData0 != null) {
                    // read viewModel.settings.get().data[0].address
                    viewModelAddress = viewModelSettingsData0.getAddress();
                    // read viewModel.settings.get().data[0].contact
                    viewModelSettingsContact = viewModelSettingsData0.getContact();
                }


                if (viewModelAddress != null) {
                    // read viewModel.settings.get().data[0].address.formattedAddress
                    viewModelAddressFormattedAddress = viewModelAddress.getFormattedAddress();
                }
                if (viewModelSettingsContact != null) {
                    // read viewModel.settings.get().data[0].contact.phone
                    viewModelSettingsContactPhone = viewModelSettingsContact.getPhone();
                    // read viewModel.settings.get().data[0].contact.email
                    viewModelSettingsContactEmail = viewModelSettingsContact.getEmail();
                }


                if (viewModelSettingsContactPhone != null) {
                    // read viewModel.settings.get().data[0].contact.phone.number
                    viewModelSettingsContactPhoneNumber = viewModelSettingsContactPhone.getNumber();
                    // read viewModel.settings.get().data[0].contact.phone.dialCode
                    viewModelSettingsContactPhoneDialCode = viewModelSettingsContactPhone.getDialCode();
                }


                // read ("+") + (viewModel.settings.get().data[0].contact.phone.dialCode)
                viewModelSettingsContactPhoneDialCodeContactovNumber = ("+") + (viewModelSettingsContactPhoneDialCode);


                // read (("+") + (viewModel.settings.get().data[0].contact.phone.dialCode)) + (viewModel.settings.get().data[0].contact.phone.number)
                viewModelSettingsContactPhoneDialCodeContactovNumber = (viewModelSettingsContactPhoneDialCodeContactovNumber) + (viewModelSettingsContactPhoneNumber);
        }
        // The texts are written even when some reads stayed null, so a missing model or settings
        // value clears them rather than leaving stale contact data.
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.addressText, viewModelAddressFormattedAddress);
            TextViewBindingAdapter.setText(this.emailText, viewModelSettingsContactEmail);
            TextViewBindingAdapter.setText(this.phoneText, viewModelSettingsContactPhoneDialCodeContactovNumber);
        }
        // The includes are run on every pass whatever the bits; each one only acts on its own
        // pending changes.
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }
    /* Dirty flag bits:
    flag 0: errorView
    flag 1: viewModel.settings
    flag 2: loadingView
    flag 3: viewModel
    flag 4: invalidate all */
}
