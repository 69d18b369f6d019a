/*
 * Binds the OTP screen to OtpViewModel in both directions. The model's otp value is written into
 * OtpView, and typed text flows back through otpTextWatcher. The error message, submitEnabled and
 * loading values feed BindingAdapters.bindEditTextError. Taps on resendText and verifyButton go
 * through PositionClickListener to onItemClick, which calls resendOtp or verifyOtp. Seven
 * observable slots each set their own dirty bit. executeBindings reads only the groups whose bits
 * are set, and it attaches listeners only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.adapter.BindingAdapters;
import project.common.app.ui.adapter.PositionClickListener;
import com.dorvito.apollo.views.home.otp.OtpViewModel;
import com.dorvito.apollosip.R;

public class OtpBinding extends OtpBaseBinding implements PositionClickListener.Listener  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0
            , new String[] {"successfully_layout", "layout_error_view", "layout_loading_view"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.successfully_layout, R.layout.layout_error_view, R.layout.layout_loading_view});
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
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout3;
    /**
     * Attached to resendText in executeBindings; its source id 1 makes onItemClick call resendOtp.
     */
    private final View.OnClickListener backClickListener;
    /**
     * Attached to verifyButton; its source id 2 makes onItemClick call verifyOtp.
     */
    private final View.OnClickListener verifyClickListener;
    // Writes the text typed into otpView back to viewModel.otp
    private InverseBindingListener otpTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The current text is read first. If there is no model, or the model has no otp field,
            // the typed value is dropped. Setting the field fires slot 5, which sets bit 5 so the
            // next pass writes the value back into otpView.
            String otpViewTextString = TextViewBindingAdapter.getTextString(otpView);
            OtpViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            boolean viewModelOtpField = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                androidx.databinding.ObservableField<String> viewModelOtp = null;

                viewModelOtp = viewModel.getOtpField();
                viewModelOtpField = (viewModelOtp) != (null);
                if (viewModelOtpField) {
                    viewModelOtp.set(otpViewTextString);
                }
            }
        }
    };
    /**
     * Overwritten with 0x100 by the constructor's invalidateAll; the bit meanings are listed at
     * the end of the class.
     */
    private long mDirtyFlags = -1L;

    public OtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into the 15-slot array unpacked by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private OtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Seven local slots, numbered to match dirty bits 0 to 6. Slots 1 to 3 of the array are
        // otpView, resendText and verifyButton.
        super(bindingComponent, root, 7
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (ErrorViewBaseBinding) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (LoadingViewBinding) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (com.mukesh.OtpView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (FabLayoutBinding) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
        );
        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.otpView.setTag(null);
        this.resendText.setTag(null);
        this.verifyButton.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new PositionClickListener(this, 1);
        verifyClickListener = new PositionClickListener(this, 2);
        // Must come after the listeners are created, because the full pass it triggers attaches
        // them.
        invalidateAll();
    }

    /**
     * Checks the own bits first, then each of the three includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (successfulView.hasPendingBindings()) {
            return true;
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
                    // Bit 8 appears in every mask (0x1f1, 0x1d1, 0x1a0 and 0x100). A full
                    // invalidation therefore re-reads all values and also attaches the text
                    // watcher and click listeners.
                    mDirtyFlags = 0x100L;
        }
        successfulView.invalidateAll();
        errorView.invalidateAll();
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the view model; other ids return false.
        if (2 == variableId) {
            setViewModel((OtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OtpViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 is in the value masks but not the 0x100 listener mask, so swapping the model
            // re-reads values without re-attaching listeners.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubmitEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBaseBinding) object, fieldId);
            case 2 :
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 3 :
                return onChangeSuccessfulView((FabLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelOtpErrorMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelOtp((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 is in none of the value masks, so an error-view change only re-runs
                    // that include.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSubmitEnabled(androidx.databinding.ObservableBoolean ViewModelSubmitEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0 is in 0x1d1, so a new submitEnabled value re-applies
                    // bindEditTextError.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSuccessfulView(FabLayoutBinding SuccessfulView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 3 only leads to executeBindingsOn(successfulView).
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtpErrorMessage(androidx.databinding.ObservableField<java.lang.String> ViewModelOtpErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 4 is in 0x1d1, so a new error message re-applies bindEditTextError.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOtp(androidx.databinding.ObservableField<java.lang.String> ViewModelOtp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 5 is in 0x1a0 only, so an otp change rewrites the OtpView text without
                    // re-running the error adapter.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableBoolean ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 6 is in 0x1d1, so a loading change re-applies bindEditTextError.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together under the lock means changes that arrive
            // mid-pass land in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OtpViewModel viewModel = this.mViewModel;
        java.lang.String viewModelOtpField = null;
        androidx.databinding.ObservableBoolean viewModelSubmitEnabled = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOtp = null;
        androidx.databinding.ObservableBoolean viewModelLoading = null;
        boolean viewModelSubmitEnabledGet = false;
        java.lang.String viewModelOtpErrorMessage = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelOtpErrorMessage1 = null;
        boolean viewModelLoadingGet1 = false;

        // 0x1f1 is the union of the two inner masks. For example, an otp-only change sets 0x20:
        // 0x20 & 0x1d1 is 0, so only the otp block below runs.
        if ((dirtyFlags & 0x1f1L) != 0) {
            if ((dirtyFlags & 0x1d1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.submitEnabled
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    // read viewModel.otpErrorMessage
                    viewModelOtpErrorMessage1 = viewModel.getOtpErrorMessage();
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Always called, even with nulls, so slots 0, 4 and 6 follow the current model's
                // fields; a null model drops the listeners.
                updateRegistration(0, viewModelSubmitEnabled);
                updateRegistration(4, viewModelOtpErrorMessage1);
                updateRegistration(6, viewModelLoading);


                if (viewModelSubmitEnabled != null) {
                    // read viewModel.submitEnabled.get()
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                }
                if (viewModelOtpErrorMessage1 != null) {
                    // read viewModel.otpErrorMessage.get()
                    viewModelOtpErrorMessage = viewModelOtpErrorMessage1.get();
                }
                if (viewModelLoading != null) {
                    // read viewModel.loading.get()
                    viewModelLoadingGet1 = viewModelLoading.get();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {


                if (viewModel != null) {
                    // read viewModel.otp
                    viewModelOtp = viewModel.getOtpField();
                }
                // Re-registers slot 5 on the current model's otp field, or clears it when there is
                // none.
                updateRegistration(5, viewModelOtp);


                if (viewModelOtp != null) {
                    // read viewModel.otp.get()
                    viewModelOtpField = viewModelOtp.get();
                }
            }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.otpView, viewModelOtpField);
        }
        if ((dirtyFlags & 0x1d1L) != 0) {

            // With no model, the adapter receives null, false and false.
            BindingAdapters.bindEditTextError(this.otpView, viewModelOtpErrorMessage, viewModelSubmitEnabledGet, viewModelLoadingGet1);
        }
        // Only bit 8 gets here, and only invalidateAll sets it, so the watcher and click listeners
        // are attached once rather than on every value change.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the inverse listener is given, so every text change calls
            // otpTextWatcher.onChange.
            TextViewBindingAdapter.setTextWatcher(this.otpView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, otpTextWatcher);
            this.resendText.setOnClickListener(backClickListener);
            this.verifyButton.setOnClickListener(verifyClickListener);
        }
        executeBindingsOn(successfulView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadingView);
    }

    /**
     * Source id 1 (resendText) calls resendOtp, and id 2 (verifyButton) calls verifyOtp. A click
     * with no model, or with any other id, does nothing.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        OtpViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);



        switch(sourceId) {
            case 1: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.resendOtp();
                }
                break;
            }
            case 2: {
                if (viewModelJavaLangObjectNull) {

                    viewModel.verifyOtp();
                }
                break;
            }
        }
    }
    /* Dirty flag bits:
    flag 0: viewModel.submitEnabled
    flag 1: errorView
    flag 2: loadingView
    flag 3: successfulView
    flag 4: viewModel.otpErrorMessage
    flag 5: viewModel.otp
    flag 6: viewModel.loading
    flag 7: viewModel
    flag 8: invalidate all */
}
