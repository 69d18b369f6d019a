/*
 * Keeps the sign-up screen's edit texts in step with the view model through a bit set of dirty
 * flags. Each observed view-model field is registered under a local field id n, and when it
 * changes onFieldChange sets bit 1 << n and the framework schedules executeBindings. That method
 * reads only the fields whose masks hit the set bits and then writes the matching views. Bit
 * 0x1000 means a new view model and 0x2000 a full invalidation, and every mask includes both.
 * Typed text returns to the model through three inverse listeners, and the sign-up button calls
 * submitSignup through onItemClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.views.home.signup.SignUpViewModel;
import com.dorvito.apollosip.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.binding.adapter.BindingAdapters;
import project.common.app.ui.adapter.PositionClickListener;

/**
 * Binds the sign-up layout to SignUpViewModel. Name, phone (emailEdit) and address (passwordEdit)
 * flow both ways: view-model fields are written into the edit texts, and typed text is copied back. The error and loading
 * layouts are included and are rebound after this one.
 */
public class SignUpBindingImpl extends SignUpBinding implements PositionClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slot count is 29, and the error and loading layouts are included inside the view in
        // slot 0 and take slots 5 and 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_error_view", "layout_loading_view"},
                new int[] {5, 6},
                new int[] {R.layout.layout_error_view, R.layout.layout_loading_view});
        // Views found by id fill slots 7 to 28. Slots 0 to 4 are not listed here because
        // mapBindings fills them from the layout's tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootlayout, 7);
        sViewsWithIds.put(R.id.imageView, 8);
        sViewsWithIds.put(R.id.txtname, 9);
        sViewsWithIds.put(R.id.divider1, 10);
        sViewsWithIds.put(R.id.txtemail, 11);
        sViewsWithIds.put(R.id.et_email, 12);
        sViewsWithIds.put(R.id.divider2, 13);
        sViewsWithIds.put(R.id.cl_phone, 14);
        sViewsWithIds.put(R.id.ccp, 15);
        sViewsWithIds.put(R.id.txtphone, 16);
        sViewsWithIds.put(R.id.divider3, 17);
        sViewsWithIds.put(R.id.txtphonenote, 18);
        sViewsWithIds.put(R.id.txtaddress, 19);
        sViewsWithIds.put(R.id.divider4, 20);
        sViewsWithIds.put(R.id.dealername, 21);
        sViewsWithIds.put(R.id.dealernamespinner, 22);
        sViewsWithIds.put(R.id.divider5, 23);
        sViewsWithIds.put(R.id.dealercode, 24);
        sViewsWithIds.put(R.id.dealercodevalue, 25);
        sViewsWithIds.put(R.id.divider6, 26);
        sViewsWithIds.put(R.id.signintext, 27);
        sViewsWithIds.put(R.id.signin, 28);
    }
    // views
    @NonNull
    private final ConstraintLayout mainLayout;
    /**
     * Created once in the constructor and attached to the sign-up button on each full
     * invalidation.
     */
    @Nullable
    private final View.OnClickListener signInClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener textListener1 = new InverseBindingListener() {
        // Fired by the text watcher after nameEdit changes. Writing the ObservableField notifies
        // the registration under local field 11, which sets bit 0x800 and leads to a rebind.
        // TextViewBindingAdapter.setText then sees the same text and leaves the edit alone, so
        // typing does not loop back into the view.
        @Override
        public void onChange() {
            // copies the nameEdit text into viewModel.getNameField()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameEdit);
            // viewModel
            SignUpViewModel viewModel = SignUpBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getNameField()
            ObservableField<String> name = null;

            // A null view model or a null field drops the typed text without error.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                name = viewModel.getNameField();

                viewModelJavaLangObjectNull = (name) != (null);
                if (viewModelJavaLangObjectNull) {
                    name.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for emailEdit, whose text goes into the phone field registered under local field 0
     * (bit 0x1).
     */
    private InverseBindingListener textListener2 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the emailEdit text into viewModel.getPhoneField()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(emailEdit);
            // viewModel.getPhoneField()
            ObservableField<String> email = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            SignUpViewModel viewModel = SignUpBindingImpl.this.viewModel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                email = viewModel.getPhoneField();

                viewModelJavaLangObjectNull = (email) != (null);
                if (viewModelJavaLangObjectNull) {
                    email.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for passwordEdit, whose text goes into the address field under local field 5 (bit
     * 0x20).
     */
    private InverseBindingListener textListener3 = new InverseBindingListener() {
        @Override
        public void onChange() {
            // copies the passwordEdit text into viewModel.getAddressField()
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEdit);
            // viewModel.getAddressField()
            ObservableField<String> password = null;
            // viewModel
            SignUpViewModel viewModel = SignUpBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                password = viewModel.getAddressField();

                viewModelJavaLangObjectNull = (password) != (null);
                if (viewModelJavaLangObjectNull) {
                    password.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    // one bit per observed field; all bits set until the first full bind
    private long dirtyFlags = -1;

    public SignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this (bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private SignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Twelve observed local fields, ids 0 to 11, one for each dirty bit from 0x1 to 0x800.
        super(bindingComponent, root, 12
                , (CountryCodePicker) bindings[15]
                , (ConstraintLayout) bindings[14]
                , (AppCompatTextView) bindings[24]
                , (AppCompatTextView) bindings[25]
                , (AppCompatTextView) bindings[21]
                , (Spinner) bindings[22]
                , (View) bindings[10]
                , (View) bindings[13]
                , (View) bindings[17]
                , (View) bindings[20]
                , (View) bindings[23]
                , (View) bindings[26]
                , (ErrorViewBaseBinding) bindings[5]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[12]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (AppCompatImageView) bindings[8]
                , (LoadingViewBinding) bindings[6]
                , (AppCompatButton) bindings[4]
                , (ConstraintLayout) bindings[7]
                , (AppCompatTextView) bindings[28]
                , (AppCompatTextView) bindings[27]
                , (AppCompatTextView) bindings[19]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[9]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[18]
                );
        // The edits, button and root were found through layout tags; the tags are cleared once
        // they are mapped.
        this.nameEdit.setTag(null);
        this.emailEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.signUpButton.setTag(null);
        setRootTag(root);
        // listeners
        this.signInClickListener = new PositionClickListener(this, 1);
        // invalidateAll runs last, after every field and listener is assigned, so the first pass
        // finds them all.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout counts as pending for the whole screen.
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
        synchronized(this) {
            // 0x2000 alone is enough for a full pass because every mask in executeBindings
            // contains it. It is also the only bit that reattaches the text watchers and the click
            // listener.
            dirtyFlags = 0x2000L;
        }
        // The included bindings are invalidated too, so their next pass refreshes them.
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model, matching the id passed to notifyPropertyChanged; other
        // ids return false.
        if (2 == variableId) {
            setViewModel((SignUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SignUpViewModel ViewModel) {
        // The field is written before the flag is set, so a pass triggered by the flag already
        // sees the new model.
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1000 makes the next pass reread and re-register every view-model field, but
            // leaves the watchers as they are.
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock, then works from the copy. A change that
        // arrives during the pass sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SignUpViewModel viewModel = this.viewModel;
        String viewModelEmailGet = null;
        String viewModelEmailErrorGet = null;
        String viewModelNameGet = null;
        String viewModelPasswordGet = null;
        String viewModelPasswordErrorGet = null;
        String viewModelNameErrorGet = null;
        boolean viewModelPasswordHasErrorGet = false;
        boolean viewModelEmailHasErrorGet = false;
        boolean viewModelNameHasErrorGet = false;
        boolean viewModelShowErrorsGet = false;

        // 0x3f7b is the union of the read masks. It leaves out 0x4 and 0x80, so a change only
        // inside an included layout skips all view-model reads.
        if ((dirtyFlags & 0x3f7bL) != 0) {

            // Each block below reads one group. It fetches the observables from the view model
            // (null if there is none), re-registers them under their local ids so later changes
            // set the right bits, and unwraps their values. With no view model the values stay
            // null or false.
            if ((dirtyFlags & 0x3001L) != 0) {
                ObservableField<String> viewModelEmail = null;
                if (viewModel != null) {
                    // The phone observable under local id 0 feeds emailEdit's text.
                    viewModelEmail = viewModel.getPhoneField();
                }
                // updateRegistration replaces whatever was listened to under id 0, and passing
                // null removes the listener from a previous model's field.
                updateRegistration(0, viewModelEmail);
                if (viewModelEmail != null) {
                    viewModelEmailGet = viewModelEmail.get();
                }
            }
            // Mask 0x3602 covers phone error (0x2), the phone valid flag (0x400) and the
            // clearOnInvalid flag (0x200), plus the view-model and full bits.
            if ((dirtyFlags & 0x3602L) != 0) {
                ObservableField<String> viewModelEmailError = null;
                ObservableBoolean viewModelEmailHasError = null;
                if (viewModel != null) {
                    viewModelEmailError = viewModel.getPhoneError();
                    viewModelEmailHasError = viewModel.getPhoneValid();
                }
                updateRegistration(1, viewModelEmailError);
                updateRegistration(10, viewModelEmailHasError);
                if (viewModelEmailError != null) {
                    viewModelEmailErrorGet = viewModelEmailError.get();
                }
                if (viewModelEmailHasError != null) {
                    viewModelEmailHasErrorGet = viewModelEmailHasError.get();
                }
            }
            // Mask 0x3308 covers address valid (0x8), address error (0x100) and the clearOnInvalid
            // flag (0x200).
            if ((dirtyFlags & 0x3308L) != 0) {
                ObservableBoolean viewModelPasswordHasError = null;
                ObservableField<String> viewModelPasswordError = null;
                if (viewModel != null) {
                    viewModelPasswordHasError = viewModel.getAddressValid();
                    viewModelPasswordError = viewModel.getAddressError();
                }
                updateRegistration(3, viewModelPasswordHasError);
                updateRegistration(8, viewModelPasswordError);
                if (viewModelPasswordHasError != null) {
                    viewModelPasswordHasErrorGet = viewModelPasswordHasError.get();
                }
                if (viewModelPasswordError != null) {
                    viewModelPasswordErrorGet = viewModelPasswordError.get();
                }
            }
            // Mask 0x3250 covers name error (0x10), name valid (0x40) and the clearOnInvalid flag
            // (0x200).
            if ((dirtyFlags & 0x3250L) != 0) {
                ObservableField<String> viewModelNameError = null;
                ObservableBoolean viewModelNameHasError = null;
                if (viewModel != null) {
                    viewModelNameError = viewModel.getNameError();
                    viewModelNameHasError = viewModel.getNameValid();
                }
                updateRegistration(4, viewModelNameError);
                updateRegistration(6, viewModelNameHasError);
                if (viewModelNameError != null) {
                    viewModelNameErrorGet = viewModelNameError.get();
                }
                if (viewModelNameHasError != null) {
                    viewModelNameHasErrorGet = viewModelNameHasError.get();
                }
            }
            if ((dirtyFlags & 0x3020L) != 0) {
                ObservableField<String> viewModelPassword = null;
                if (viewModel != null) {
                    // The address observable under local id 5 (mask 0x3020) feeds passwordEdit's
                    // text.
                    viewModelPassword = viewModel.getAddressField();
                }
                updateRegistration(5, viewModelPassword);
                if (viewModelPassword != null) {
                    viewModelPasswordGet = viewModelPassword.get();
                }
            }
            // 0x3602 | 0x3308 | 0x3250 = 0x375a. This flag is read whenever any error group is
            // dirty, because every bindEditTextError call takes it and would otherwise receive
            // false.
            if ((dirtyFlags & 0x375aL) != 0) {
                ObservableBoolean viewModelShowErrors = null;
                if (viewModel != null) {
                    viewModelShowErrors = viewModel.getClearOnInvalid();
                }
                updateRegistration(9, viewModelShowErrors);
                if (viewModelShowErrors != null) {
                    viewModelShowErrorsGet = viewModelShowErrors.get();
                }
            }
            // Mask 0x3800 covers the name field (0x800) under local id 11.
            if ((dirtyFlags & 0x3800L) != 0) {
                ObservableField<String> viewModelName = null;
                if (viewModel != null) {
                    viewModelName = viewModel.getNameField();
                }
                updateRegistration(11, viewModelName);
                if (viewModelName != null) {
                    viewModelNameGet = viewModelName.get();
                }
            }
        }

        // Writes happen only for the groups whose bits are set. For example, a change to the name
        // error sets 0x10, which matches 0x3250 but not 0x3800, so only bindEditTextError runs for
        // nameEdit and the typed name is left untouched.
        if ((dirtyFlags & 0x3800L) != 0) {
            TextViewBindingAdapter.setText(this.nameEdit, viewModelNameGet);
        }
        if ((dirtyFlags & 0x3250L) != 0) {
            BindingAdapters.bindEditTextError(this.nameEdit, viewModelNameErrorGet, viewModelNameHasErrorGet, viewModelShowErrorsGet);
        }
        // This runs only on a full invalidation, so the watchers and the click listener are
        // attached once rather than on every field change.
        if ((dirtyFlags & 0x2000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, textListener1);
            TextViewBindingAdapter.setTextWatcher(this.emailEdit, null, null, null, textListener2);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, textListener3);
            this.signUpButton.setOnClickListener(signInClickListener);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.emailEdit, viewModelEmailGet);
        }
        if ((dirtyFlags & 0x3602L) != 0) {
            BindingAdapters.bindEditTextError(this.emailEdit, viewModelEmailErrorGet, viewModelEmailHasErrorGet, viewModelShowErrorsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            TextViewBindingAdapter.setText(this.passwordEdit, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x3308L) != 0) {
            BindingAdapters.bindEditTextError(this.passwordEdit, viewModelPasswordErrorGet, viewModelPasswordHasErrorGet, viewModelShowErrorsGet);
        }
        // Included layouts are bound last, in the same pass, after this layout's own views.
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }
    /**
     * Returns true, which makes the framework schedule a rebind, only for field id 0 of a known
     * local id. Each handler ORs in bit 1 << localFieldId; for example, local id 9 sets 0x200.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmail((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                // Ids 2 and 7 belong to the included error and loading layouts, and their bits 0x4
                // and 0x80 lie outside the read mask 0x3f7b.
                return onChangeErrorLayout((ErrorViewBaseBinding) object, fieldId);
            case 3 :
                return onChangeViewModelCheck((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeViewModelName((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeViewModelAddress((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeLoadingLayout((LoadingViewBinding) object, fieldId);
            case 8 :
                return onChangeViewModelCode((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeViewModelValid((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeViewModelError((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorLayout(ErrorViewBaseBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmail(ObservableField<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPhone(ObservableField<String> ViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCheck(ObservableBoolean ViewModelCheck, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelError(ObservableField<String> ViewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAddress(ObservableField<String> ViewModelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFlag(ObservableBoolean ViewModelFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCode(ObservableField<String> ViewModelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(ObservableField<String> ViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelValid(ObservableBoolean ViewModelLocationIsValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingLayout(LoadingViewBinding LoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Callback from the sign-up button's PositionClickListener. The id and view arguments are
     * ignored, and nothing happens while no view model is set.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SignUpViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.submitSignup();
        }
    }
}
