/*
 * Connects the dealer OTP screen's views to a DealerOTPViewModel through Android data binding.
 * Setting the view model, or a change in one of its observables, sets a bit in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears those bits and refreshes only the
 * views they cover. Text typed into the OTP view flows back to the model's otpField through an
 * inverse listener. Taps on the title and submit button reach onItemClick, which calls resendOtp
 * or verifyOtp. Three included layouts (error, success and loading) are rebound and checked for
 * pending work along with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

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
import com.dorvito.apollo.views.home.otp.dealerotp.DealerOTPViewModel;
import com.dorvito.apollosip.R;

import project.common.app.ui.adapter.PositionClickListener;
import app.binding.adapter.BindingAdapters;

public class DealerOtpBinding extends DealerOtpBaseBinding implements PositionClickListener.Listener {

    /**
     * Sized for the 14 slots that mapBindings fills, indices 0 through 13.
     */
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Maps view ids to binding slots 7 to 13, for views that have ids but no bound expressions, so
     * mapBindings can place them for the base constructor.
     */
    private static final SparseIntArray viewsWithIds;
    // pushes text typed into the OTP view back into the view model's OTP field
    private InverseBindingListener otpViewandroidTextAttrChanged = new InverseBindingListener() {
        // Stores the new text only if both the view model and its otpField exist; otherwise the
        // typed text is not recorded anywhere.
        @Override
        public void onChange() {
            String otpViewText = TextViewBindingAdapter.getTextString(otpView);
            // localize variables for thread safety
            // viewModel
            DealerOTPViewModel viewModel = mViewModel;
            // viewModel.otpField
            ObservableField<String> viewModelOtpField = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.otpField != null
            boolean viewModelOtpFieldJavaLangObjectNull = false;

            if (viewModelJavaLangObjectNull) {
                viewModelOtpField = viewModel.getOtpField();

                viewModelOtpFieldJavaLangObjectNull = (viewModelOtpField) != (null);
                if (viewModelOtpFieldJavaLangObjectNull) {
                    viewModelOtpField.set(((String) (otpViewText)));
                }
            }
        }
    };
    /**
     * One bit per tracked source: 0x1 submitEnabled, 0x2 error layout, 0x4 loading layout, 0x8
     * success layout, 0x10 otpErrorMessage, 0x20 otpField, 0x40 submitting, 0x80 the view model
     * itself and 0x100 a full invalidation. Starting at -1 sets every bit, and the constructor's
     * invalidateAll then replaces that with 0x100.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout, binding slot 0.
     */
    private final ConstraintLayout mboundView0;
    private final View.OnClickListener submitClickListener;
    private final View.OnClickListener resendClickListener;

    static {
        // Tells mapBindings that the root layout (slot 0) includes three layouts, matched by tag
        // name, whose bindings go into slots 4, 5 and 6.
        includes.setIncludes(
                0,
                new String[]{"layout_error_view", "successfully_layout", "layout_loading_view"},
                new int[]{4, 5, 6},
                new int[]{R.layout.layout_error_view, R.layout.successfully_layout, R.layout.layout_loading_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rootlayout, 7);
        viewsWithIds.put(R.id.back, 8);
        viewsWithIds.put(R.id.imageView, 9);
        viewsWithIds.put(R.id.lockimageView, 10);
        viewsWithIds.put(R.id.otpheading, 11);
        viewsWithIds.put(R.id.otpdidnotreceive, 12);
        viewsWithIds.put(R.id.callimageView, 13);
    }

    public DealerOtpBinding(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root view and fills an array of 14 views or included bindings,
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    private DealerOtpBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 7 as the local field count, matching the observable slots 0 to 6 used by
        // updateRegistration and onFieldChange; each array index picks the view or included
        // binding that the base class stores.
        super(bindingComponent, root, 7, (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[13]
                , (ErrorViewBaseBinding) bindings[4]
                , (AppCompatImageView) bindings[9]
                , (LoadingViewBinding) bindings[6]
                , (AppCompatImageView) bindings[10]
                , (OtpView) bindings[1]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[2]
                , (FabLayoutBinding) bindings[5]
                , (ConstraintLayout) bindings[7]
                , (AppCompatButton) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tags that mapBindings used to find these bound views.
        this.mboundView0.setTag(null);
        this.otpView.setTag(null);
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Source ids 2 and 1 must match the cases in onItemClick: 2 verifies, and 1
        // resends from a title tap.
        this.submitClickListener = new PositionClickListener(this, 2);
        this.resendClickListener = new PositionClickListener(this, 1);
        // Schedules the first full bind; the click listeners above must already exist, because
        // that pass installs them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock that every writer uses, then each included layout is
        // asked in turn.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x100 is part of every mask in executeBindings; for
            // example, 0x100 & 0x1a0 and 0x100 & 0x1d1 are both non-zero. One bit therefore
            // refreshes every view and installs the listeners.
            mDirtyFlags = 0x100L;
        }
        errorLayout.invalidateAll();
        notificationLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(DealerOTPViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x80 is in both the text mask 0x1a0 and the error mask 0x1d1. A new view model
            // therefore refreshes the OTP text and error state and re-registers observers on the
            // new model's fields.
            mDirtyFlags |= 0x80L;
        }
        // 2 is the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is handled; other ids return false so callers can tell the variable was not
        // applied, and a value of the wrong type for id 2 fails the cast.
        if (2 == variableId) {
            setViewModel((DealerOTPViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags in one locked step means a change that arrives while
            // views are being updated sets fresh bits and triggers another pass, instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        DealerOTPViewModel viewModel = mViewModel;
        // viewModel.submitEnabled.get()
        boolean viewModelSubmitEnabledGet = false;
        // viewModel.otpErrorMessage.get()
        String viewModelOtpErrorMessageGet;
        // viewModel.submitting.get()
        boolean viewModelSubmittingGet;
        // viewModel.otpField.get()
        String viewModelOtpFieldGet;
        // 0x1f1 is the union of the error mask 0x1d1 and the text mask 0x1a0. Example: when only
        // otpErrorMessage changed, the flags are 0x10, so 0x10 & 0x1d1 is non-zero while 0x10 &
        // 0x1a0 is zero. The three error-related observables are then read and the OTP text is
        // left untouched.
        if ((dirtyFlags & 0x1f1L) != 0) {
            if ((dirtyFlags & 0x1d1L) != 0) {
                ObservableBoolean viewModelSubmitEnabled;
                ObservableField<String> viewModelOtpErrorMessage;
                ObservableBoolean viewModelSubmitting;
                if (viewModel != null) {
                    viewModelSubmitEnabled = viewModel.getSubmitEnabled();
                    viewModelOtpErrorMessage = viewModel.getOtpErrorMessage();
                    viewModelSubmitting = viewModel.isSubmitting();
                } else {
                    viewModelSubmitEnabled = null;
                    viewModelOtpErrorMessage = null;
                    viewModelSubmitting = null;
                }
                // updateRegistration attaches a listener to each observable under local field ids
                // 0, 4 and 6, so later changes reach onFieldChange with those ids; passing null
                // drops any earlier registration.
                updateRegistration(0, viewModelSubmitEnabled);
                updateRegistration(4, viewModelOtpErrorMessage);
                updateRegistration(6, viewModelSubmitting);
                // A missing model or observable yields false or null here, and those defaults
                // still go to the error adapter.
                if (viewModelSubmitEnabled != null) {
                    viewModelSubmitEnabledGet = viewModelSubmitEnabled.get();
                } else {
                    viewModelSubmitEnabledGet = false;
                }
                viewModelOtpErrorMessageGet = viewModelOtpErrorMessage != null ? viewModelOtpErrorMessage.get() : null;
                if (viewModelSubmitting != null) {
                    viewModelSubmittingGet = viewModelSubmitting.get();
                } else {
                    viewModelSubmittingGet = false;
                }
            } else {
                viewModelOtpErrorMessageGet = null;
                viewModelSubmittingGet = false;
            }
            if ((dirtyFlags & 0x1a0L) != 0) {
                ObservableField<String> viewModelOtpField;
                if (viewModel != null) {
                    viewModelOtpField = viewModel.getOtpField();
                } else {
                    viewModelOtpField = null;
                }
                // Field id 5 routes later otpField changes to bit 0x20.
                updateRegistration(5, viewModelOtpField);
                if (viewModelOtpField != null) {
                    viewModelOtpFieldGet = viewModelOtpField.get();
                } else {
                    viewModelOtpFieldGet = null;
                }
            } else {
                viewModelOtpFieldGet = null;
            }
        } else {
            viewModelOtpFieldGet = null;
            viewModelOtpErrorMessageGet = null;
            viewModelSubmittingGet = false;
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
            // so echoing back a value the user just typed does not loop through the inverse
            // listener.
            TextViewBindingAdapter.setText(otpView, viewModelOtpFieldGet);
        }
        if ((dirtyFlags & 0x1d1L) != 0) {
            // Error text, submit-enabled and submitting state go together to one adapter, so any
            // of bits 0x1, 0x10 or 0x40 refreshes all three inputs.
            BindingAdapters.bindEditTextError(otpView, viewModelOtpErrorMessageGet, viewModelSubmitEnabledGet, viewModelSubmittingGet);
        }
        // first binding only: text watcher and click listeners
        if ((dirtyFlags & 0x100L) != 0) {
            // Runs only under 0x100, so setViewModel alone (0x80) does not reinstall these; the
            // listeners read mViewModel at event time and so follow a later view model anyway.
            TextViewBindingAdapter.setTextWatcher(otpView, null, null, null, otpViewandroidTextAttrChanged);
            titleText.setOnClickListener(resendClickListener);
            submitButton.setOnClickListener(submitClickListener);
        }
        // Included layouts run their own pending bindings on every pass, whichever bits were set.
        executeBindingsOn(errorLayout);
        executeBindingsOn(notificationLayout);
        executeBindingsOn(loadingLayout);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // Source ids come from the two PositionClickListener instances; a null view model turns
        // either tap into a no-op, and other ids are ignored.
        switch (sourceId) {
            case 1: {
                DealerOTPViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.resendOtp();
                }
                break;
            }
            case 2: {
                DealerOTPViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);

                if (viewModelJavaLangObjectNull) {
                    viewModel.verifyOtp();
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Maps each local field id to the handler that sets its dirty bit; returning true asks the
        // framework to schedule a rebind, and false means the change is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelSubmitEnabled((ObservableBoolean) object,
                        fieldId);
            case 1:
                return onChangeLayoutErrorView((ErrorViewBaseBinding) object,
                        fieldId);
            case 2:
                return onChangeLayoutLoadingView((LoadingViewBinding) object,
                        fieldId);
            case 3:
                return onChangeSuccessfullyLayout((FabLayoutBinding) object,
                        fieldId);
            case 4:
                return onChangeViewModelOtpErrorMessage((ObservableField<String>) object,
                        fieldId);
            case 5:
                return onChangeViewModelOtpField((ObservableField<String>) object,
                        fieldId);
            case 6:
                return onChangeViewModelSubmitting((ObservableBoolean) object,
                        fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelSubmitEnabled(
            ObservableBoolean viewModelSubmitEnabled, int fieldId) {
        // Property id 0 is what ObservableBoolean and ObservableField report on set, meaning the
        // whole value changed; any other property id is ignored, and the same rule holds in each
        // handler below.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutErrorView(
            ErrorViewBaseBinding layoutErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutLoadingView(
            LoadingViewBinding layoutLoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSuccessfullyLayout(
            FabLayoutBinding successfullyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpErrorMessage(
            ObservableField<String> viewModelOtpErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x10 falls in the error mask 0x1d1 only.
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelOtpField(
            ObservableField<String> viewModelOtpField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x20 falls in the text mask 0x1a0 only.
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubmitting(
            ObservableBoolean viewModelSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x40 falls in the error mask 0x1d1 only.
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
}
