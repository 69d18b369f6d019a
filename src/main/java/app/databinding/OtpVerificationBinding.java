/*
 * Binds a ProfileUpdateNumberViewModel to the OTP screen in both directions. Changes to
 * observables and calls to setViewModel set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits, then rewrites only the views whose inputs changed:
 * the OTP text, its error state and, on a full invalidate, the text watcher and click listeners.
 * Typed text flows back through otpInverseListener into the model's OTP field. Clicks on the
 * sent-code text and the submit button use listeners built with positions 1 and 2, which
 * onItemClick handles. The three included layouts are invalidated, checked and executed along with
 * this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mukesh.OtpView;
import com.dorvito.apollo.views.home.profile.editprofile.profileupdatenumber.ProfileUpdateNumberViewModel;
import com.dorvito.apollosip.R;

import app.binding.adapter.BindingAdapters;
import project.common.app.ui.adapter.PositionClickListener;

public class OtpVerificationBinding extends OtpBindingBase implements PositionClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fifteen slots, and three layouts are included under the root (slot 0): the
        // error view at slot 4, the success layout at 5 and the loading view at 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[]{"layout_error_view", "successfully_layout", "layout_loading_view"},
            new int[]{4, 5, 6},
            new int[]{R.layout.layout_error_view, R.layout.successfully_layout, R.layout.layout_loading_view});
        // Views found by id fill slots 7 to 14; slots 1 to 3 (OTP view, sent-code text, submit
        // button) are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootlayout, 7);
        sViewsWithIds.put(R.id.back, 8);
        sViewsWithIds.put(R.id.imageView, 9);
        sViewsWithIds.put(R.id.lockimageView, 10);
        sViewsWithIds.put(R.id.otpheading, 11);
        sViewsWithIds.put(R.id.otpdidnotreceive, 12);
        sViewsWithIds.put(R.id.otpnewcode, 13);
        sViewsWithIds.put(R.id.callimageView, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout7;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener submitClickListener;
    // Writes text typed into the OTP view back to the view model's OTP field
    private InverseBindingListener otpInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the OTP view's current text; if the view model or its OTP field is null, the
            // typed text is not stored anywhere.
            String otpViewTextString = TextViewBindingAdapter.getTextString(otpView);
            ProfileUpdateNumberViewModel viewModel = OtpVerificationBinding.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            ObservableField<String> viewModelOtpField = null;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelOtpField = viewModel.getOtpField();
                if (viewModelOtpField != null) {
                    // Once slot 5 is registered, this set leads to onChangeOtpField, bit 0x20 and
                    // a later setText. TextViewBindingAdapter.setText skips the write when the
                    // text is unchanged, so typing does not loop.
                    viewModelOtpField.set(otpViewTextString);
                }
            }
        }
    };

    public OtpVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot layout matches the static block: root 0, OTP view 1, sent-code text 2, submit
        // button 3, includes 4 to 6, id views 7 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OtpVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven local fields are tracked, matching localFieldId cases 0 to 6 in onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatImageView) bindings[8]
            , (AppCompatImageView) bindings[14]
            , (ErrorViewBaseBinding) bindings[4]
            , (AppCompatImageView) bindings[9]
            , (LoadingViewBinding) bindings[6]
            , (AppCompatImageView) bindings[10]
            , (OtpView) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (FabLayoutBinding) bindings[5]
            , (ConstraintLayout) bindings[7]
            , (AppCompatButton) bindings[3]
            );
        this.rootLayout7 = (ConstraintLayout) bindings[0];
        this.rootLayout7.setTag(null);
        // The bound views' tags are cleared once mapping has read them.
        this.otpView.setTag(null);
        this.otpSentText.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // Position 1, attached to otpSentText, resends the code; position 2, attached to
        // submitButton, submits the number update.
        backClickListener = new PositionClickListener(this, 1);
        submitClickListener = new PositionClickListener(this, 2);
        // Sets bit 0x100 so that the first executeBindings runs every branch and attaches the
        // watcher and listeners.
        invalidateAll();
    }
    
    @Override
    public final void onItemClick(int position, View v) {
        // A null view model makes either click do nothing, and any other position is ignored.
        switch(position) {
            case 1: {
                ProfileUpdateNumberViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resendOtp();
                }
                break;
            }
            case 2: {
                ProfileUpdateNumberViewModel viewModel = this.viewModel;
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.submitNumberUpdate();
                }
                break;
            }
        }
    }
    // Pending change bits
    private  long dirtyFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are read under the lock; a pending include also counts and is
        // checked after the lock is released.
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
        }
        if(errorView.hasPendingBindings()) {
            return true;
        }
        if(successView.hasPendingBindings()) {
            return true;
        }
        if(loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, which is enough because 0x100 is in every
            // mask of executeBindings.
            dirtyFlags = 0x100L;
        }
        errorView.invalidateAll();
        successView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 2 is the view model variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false.
        if (2 == variableId) {
            setViewModel((ProfileUpdateNumberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    @Override
    public void setViewModel(@Nullable ProfileUpdateNumberViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x80 is in masks 0x1d1 and 0x1a0, so a new model re-reads and re-registers all
            // four of its observables on the next pass.
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, java.lang.Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Slot 0 is the submit-enabled value
        // (getOtpValid), 4 the OTP error, 5 the OTP field and 6 the submitting flag; slots 1 to 3
        // are cast to the includes. Slot n sets bit 1 shifted left by n, from 0x1 for slot 0 up to
        // 0x40 for slot 6.
        switch (localFieldId) {
            case 0 :
                return onChangeSubmitEnabled((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBaseBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 3 :
                return onChangeSuccessView((FabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeOtpError((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeOtpField((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeResendFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSubmitEnabled(ObservableBoolean SubmitEnabled, int fieldId) {
        // Only a whole-value change (fieldId 0) sets the bit, and returning true makes the base
        // class request a rebind; any other id returns false and nothing is scheduled. The six
        // handlers below follow the same pattern.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessView(FabLayoutBinding SuccessView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpError(ObservableField<String> OtpError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpField(ObservableField<String> OtpField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeResendFlag(ObservableBoolean ResendFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableBoolean viewmodelSubmitEnabled = null;
        ObservableField<String> viewmodelOtpError = null;
        ObservableBoolean viewmodelResendFlag = null;
        ObservableField<String> viewmodelOtpText = null;
        boolean viewmodelSubmitEnabledGet = false;
        String viewmodelOtpErrorGet = null;
        boolean viewmodelResendFlagGet = false;
        String otpViewTextString = null;

        ProfileUpdateNumberViewModel viewModel = this.viewModel;

        // The outer mask 0x1f1 leaves out the include bits 0x2, 0x4 and 0x8, so changes to the
        // includes alone never read the view model.
        if ((dirtyFlags & 0x1f1L) != 0) {

                // Mask 0x1d1 is bits 0x100, 0x80, 0x40, 0x10 and 0x1. For example, an OTP error
                // change alone (0x10) enters here but skips the 0x1a0 branch, so the OTP text is
                // not rewritten.
                if ((dirtyFlags & 0x1d1L) != 0) {

                    if (viewModel != null) {
                        viewmodelSubmitEnabled = viewModel.getOtpValid();
                        viewmodelOtpError = viewModel.getOtpError();
                        viewmodelResendFlag = viewModel.getSubmitting();
                    }
                    // Registering the current objects, null included, points slots 0, 4 and 6 at
                    // this model's observables and drops those of a replaced model; with a null
                    // model, the three values stay null or false.
                    updateRegistration(0, viewmodelSubmitEnabled);
                    updateRegistration(4, viewmodelOtpError);
                    updateRegistration(6, viewmodelResendFlag);

                    if (viewmodelSubmitEnabled != null) {
                        viewmodelSubmitEnabledGet = viewmodelSubmitEnabled.get();
                    }
                    if (viewmodelOtpError != null) {
                        viewmodelOtpErrorGet = viewmodelOtpError.get();
                    }
                    if (viewmodelResendFlag != null) {
                        viewmodelResendFlagGet = viewmodelResendFlag.get();
                    }
                }

                // Mask 0x1a0 is the OTP field bit 0x20 plus the model and full-invalidate bits; a
                // null model or field leaves the text null.
                if ((dirtyFlags & 0x1a0L) != 0) {

                    viewmodelOtpText = viewModel != null ? viewModel.getOtpField() : null;
                    updateRegistration(5, viewmodelOtpText);

                    if (viewmodelOtpText != null) {
                        otpViewTextString = viewmodelOtpText.get();
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(otpView, otpViewTextString);
        }
        if ((dirtyFlags & 0x1d1L) != 0) {
            // The adapter gets the error text, the submit-enabled value and the submitting value
            // together, so a change to any one of them reruns it with all three current values.
            BindingAdapters.bindEditTextError(this.otpView, viewmodelOtpErrorGet, viewmodelSubmitEnabledGet, viewmodelResendFlagGet);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only on a full invalidate: the watcher sends typed text through
            // otpInverseListener, and the click listeners are attached once rather than on every
            // data change.
            TextViewBindingAdapter.setTextWatcher(otpView, null, null, null, otpInverseListener);
            this.otpSentText.setOnClickListener(backClickListener);
            this.submitButton.setOnClickListener(submitClickListener);
        }
        // The included layouts run their own pending bindings after this binding's views are
        // updated.
        ViewDataBinding.executeBindingsOn(errorView);
        ViewDataBinding.executeBindingsOn(successView);
        ViewDataBinding.executeBindingsOn(loadingView);
    }
}
