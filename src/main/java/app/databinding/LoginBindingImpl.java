/*
 * Binds the login screen to a LoginViewModel: the phone text, a checkbox, an input error and a
 * click that calls login. setViewModel and observable changes set bits in mDirtyFlags and request
 * a rebind. executeBindings then takes and clears those bits, rereads only the view-model fields
 * whose bits are set, re-registers listeners on them and pushes the values to the views. Text
 * typed into emailInput flows back through textAttrChanged, and the included error and loading
 * layouts are rebound on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;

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
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.views.home.login.LoginViewModel;
import com.dorvito.apollosip.R;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import app.binding.adapter.BindingAdapters;
import project.common.app.ui.adapter.PositionClickListener;

public class LoginBindingImpl extends LoginBinding implements PositionClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener clickListener;
    /**
     * Bit set of pending work. Bits 1, 2, 8, 32 and 64 come from observables in slots 0, 1, 3, 5
     * and 6; bits 4 and 16 come from the two included bindings; 128 comes from setViewModel and
     * 256 from invalidateAll. The initial -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 256.
     */
    private long mDirtyFlags = -1;

    /**
     * Only variable id 2, the view model, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int i, Object obj) {
        boolean handled = true;
        if (2 != i) {
            handled = false;
        } else {
            setViewModel((LoginViewModel) obj);
        }
        return handled;
    }

    // Writes text typed into the phone input back to the view model
    private InverseBindingListener textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean present;
            String text = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.emailInput);
            LoginViewModel loginViewModel = LoginBindingImpl.this.mViewModel;
            // If either the view model or its phone field is null, the typed text is dropped.
            if (loginViewModel != null) {
                present = true;
            } else {
                present = false;
            }
            if (present) {
                ObservableField<String> phoneField = loginViewModel.getPhoneField();
                if (phoneField != null) {
                    present = true;
                } else {
                    present = false;
                }
                if (present) {
                    phoneField.set(text);
                }
            }
        }
    };


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The error and loading layouts are included under the root at slot 0 and land in slots 4
        // and 5, which the private constructor casts to their binding types.
        sIncludes.setIncludes(0, new String[]{"layout_error_view", "layout_loading_view"}, new int[]{4, 5}, new int[]{R.layout.layout_error_view, R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 13 are views found only by id, with no bound expression. Slots 1 to 3 are the
        // tagged views whose tags the constructor clears.
        sViewsWithIds.put(R.id.rootlayout, 6);
        sViewsWithIds.put(R.id.imageView, 7);
        sViewsWithIds.put(R.id.signinheading, 8);
        sViewsWithIds.put(R.id.signindescription, 9);
        sViewsWithIds.put(R.id.ccp, 10);
        sViewsWithIds.put(R.id.termlink, 11);
        sViewsWithIds.put(R.id.signuptext, 12);
        sViewsWithIds.put(R.id.signup, 13);
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, sIncludes, sViewsWithIds));
    }

    /**
     * The id is the slot passed to updateRegistration in executeBindings: 0 is the phone field, 1
     * the terms flag, 3 submit-enabled, 5 the phone error and 6 the submitted flag. The handler
     * names don't match those fields, so go by slot and bit. Returning true tells the base class a
     * rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int id, Object object, int fieldId) {
        switch (id) {
            case 0:
                return onChangeViewModelText((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 2:
                return onChangeIncludeError((ErrorViewBaseBinding) object, fieldId);
            case 3:
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeIncludeLoading((LoadingViewBinding) object, fieldId);
            case 5:
                return onChangeViewModelMessage((ObservableField) object, fieldId);
            case 6:
                return onChangeViewModelShowPassword((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * A fieldId of 0 is the whole-object change id, so only a full change of the observable sets
     * its bit; changes to single properties return false.
     */
    private boolean onChangeIncludeError(ErrorViewBaseBinding errorViewBaseBinding, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludeLoading(LoadingViewBinding loadingViewBinding, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(ObservableBoolean observable, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(ObservableBoolean observable, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelMessage(ObservableField<String> field, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowPassword(ObservableBoolean observable, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelText(ObservableField<String> field, int id) {
        if (id == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next one instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.mViewModel;
        String phoneText;
        boolean submitEnabled;
        String phoneError;
        boolean submitted;
        boolean termsAccepted;
        // 491 is 256|128|64|32|8|2|1, the union of the three masks below. Bits 4 and 16 from the
        // includes are not tested; executeBindingsOn refreshes those layouts at the end of every
        // pass.
        if ((dirtyFlags & 491) != 0) {
            // 385 is 256|128|1: a full invalidate, a new view model, or a change of the field in
            // slot 0.
            if ((dirtyFlags & 385) != 0) {
                ObservableField<String> phoneField;
                if (loginViewModel != null) {
                    phoneField = loginViewModel.getPhoneField();
                } else {
                    phoneField = null;
                }
                // Moves the slot-0 listener to the current field. Passing null, as when the view
                // model is null, drops the listener on the previous field, so an old view model no
                // longer triggers rebinds.
                updateRegistration(0, phoneField);
                if (phoneField != null) {
                    phoneText = phoneField.get();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // 386 is 256|128|2. With no view model, the checkbox is set to unchecked.
            if ((dirtyFlags & 386) != 0) {
                ObservableBoolean termsField;
                if (loginViewModel != null) {
                    termsField = loginViewModel.getTermsAccepted();
                } else {
                    termsField = null;
                }
                updateRegistration(1, termsField);
                if (termsField != null) {
                    termsAccepted = termsField.get();
                } else {
                    termsAccepted = false;
                }
            } else {
                termsAccepted = false;
            }
            // 488 is 256|128|64|32|8. The three fields are read together because bindEditTextError
            // takes all three, so a change to any one of them rereads the others.
            if ((dirtyFlags & 488) != 0) {
                ObservableBoolean submitEnabledField;
                ObservableBoolean submittedField;
                ObservableField<String> phoneErrorField;
                if (loginViewModel != null) {
                    submitEnabledField = loginViewModel.getSubmitEnabled();
                    phoneErrorField = loginViewModel.getPhoneError();
                    submittedField = loginViewModel.getSubmitted();
                } else {
                    submittedField = null;
                    submitEnabledField = null;
                    phoneErrorField = null;
                }
                updateRegistration(3, submitEnabledField);
                updateRegistration(5, phoneErrorField);
                updateRegistration(6, submittedField);
                submitEnabled = submitEnabledField != null ? submitEnabledField.get() : false;
                phoneError = phoneErrorField != null ? phoneErrorField.get() : null;
                if (submittedField != null) {
                    submitted = submittedField.get();
                } else {
                    submitted = false;
                }
            } else {
                submitted = false;
                submitEnabled = false;
                phoneError = null;
            }
        } else {
            submitted = false;
            phoneText = null;
            submitEnabled = false;
            phoneError = null;
            termsAccepted = false;
        }
        if ((dirtyFlags & 386) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.rememberCheckBox, termsAccepted);
        }
        if ((dirtyFlags & 385) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, phoneText);
        }
        if ((dirtyFlags & 488) != 0) {
            BindingAdapters.bindEditTextError(this.emailInput, phoneError, submitEnabled, submitted);
        }
        // Bit 256 is set only by invalidateAll, so the text watcher and click listener are
        // attached on the first pass after construction, not after setViewModel. The watcher reads
        // mViewModel each time it fires, so it still follows later view models.
        if ((dirtyFlags & 256) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null, this.textAttrChanged);
            this.signInButton.setOnClickListener(this.clickListener);
        }
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.loadingLayout);
    }

    /**
     * Slot numbers match the static block: 0 is the root, 1 to 3 are tagged views, 4 and 5 are the
     * includes, and 6 to 13 are id-only views. The value 7 is the number of observable slots
     * handled in onFieldChange. clickListener is created before invalidateAll requests the first
     * pass that attaches it.
     */
    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 7, (CountryCodePicker) bindings[10], (CheckBox) bindings[2], (ErrorViewBaseBinding) bindings[4], (AppCompatImageView) bindings[7], (LoadingViewBinding) bindings[5], (AppCompatEditText) bindings[1], (AppCompatButton) bindings[3], (ConstraintLayout) bindings[6], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11]);
        this.rememberCheckBox.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emailInput.setTag(null);
        this.signInButton.setTag(null);
        setRootTag(view);
        this.clickListener = new PositionClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because every mask tested in
            // executeBindings contains 256, so one full pass rereads everything.
            this.mDirtyFlags = 256;
        }
        this.errorLayout.invalidateAll();
        this.loadingLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Sets bit 128, which every mask in executeBindings contains, so all view-model reads are
     * redone. It then tells property listeners that variable 2 changed and schedules the rebind.
     */
    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        this.mViewModel = loginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Pending work in either included layout also counts as pending here.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.errorLayout.hasPendingBindings() ? true : this.loadingLayout.hasPendingBindings();
    }

    /**
     * The position and view are ignored; with no view model set, the click does nothing.
     */
    @Override
    public final void onItemClick(int position, View view) {
        LoginViewModel loginViewModel = this.mViewModel;
        boolean hasViewModel = loginViewModel != null;
        if (hasViewModel) {
            loginViewModel.login();
        }
    }
}
