/*
 * Binds an invoice upload form to an UploadInvoiceViewModel: executeBindings reads fourteen
 * observable fields of the model, registers on them, and writes their values into text inputs,
 * input error states, label and photo visibility and a photo preview. Edits flow back through
 * three InverseBindingListener watchers that copy input text into the model's amount, invoice and
 * tyre fields. Each observed slot 0 to 15 owns one bit of mDirtyFlags (0x1 to 0x8000, with the
 * included error and loading bindings at slots 1 and 12), 0x10000 marks a new view model and
 * 0x20000 a full invalidation. The submit button reaches onItemClick, which calls submitInvoice.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import project.common.app.ui.adapter.PositionClickListener;
import app.binding.adapter.BindingAdapters;
import app.binding.adapter.ViewExtensionsKt;
import com.dorvito.apollo.views.home.uploadinvoice.UploadInvoiceViewModel;
import com.dorvito.apollosip.R;

public class UploadInvoiceBinding2 extends UploadInvoiceBinding implements PositionClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 37 slots: 0 is the root, 1 to 9 are the nine views whose tags the constructor clears, 10
        // and 11 are the error and loading layouts included under the root, and 12 to 36 come from
        // the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(37);
        sIncludes.setIncludes(0, new String[]{"layout_error_view", "layout_loading_view"}, new int[]{10, 11}, new int[]{R.layout.layout_error_view, R.layout.layout_loading_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootlayout, 12);
        sViewsWithIds.put(R.id.invoiceimagelaout, 13);
        sViewsWithIds.put(R.id.iv_bill, 14);
        sViewsWithIds.put(R.id.invoice_no, 15);
        sViewsWithIds.put(R.id.divider1, 16);
        sViewsWithIds.put(R.id.iv_amount, 17);
        sViewsWithIds.put(R.id.invoice_amount, 18);
        sViewsWithIds.put(R.id.invoice_amount_icon, 19);
        sViewsWithIds.put(R.id.divider2, 20);
        sViewsWithIds.put(R.id.iv_tyre, 21);
        sViewsWithIds.put(R.id.tyrepattren, 22);
        sViewsWithIds.put(R.id.tyrepattren_value, 23);
        sViewsWithIds.put(R.id.spinnerpattern_dropdown, 24);
        sViewsWithIds.put(R.id.divider3, 25);
        sViewsWithIds.put(R.id.iv_tyre_size, 26);
        sViewsWithIds.put(R.id.tyresize, 27);
        sViewsWithIds.put(R.id.tyresize_value, 28);
        sViewsWithIds.put(R.id.spinnersize_dropdown, 29);
        sViewsWithIds.put(R.id.divider4, 30);
        sViewsWithIds.put(R.id.iv_numbers_tyre, 31);
        sViewsWithIds.put(R.id.tyrenumbers, 32);
        sViewsWithIds.put(R.id.divider5, 33);
        sViewsWithIds.put(R.id.iv_date, 34);
        sViewsWithIds.put(R.id.date, 35);
        sViewsWithIds.put(R.id.date_icon, 36);
    }

    /**
     * Write-back half of the amount input's two-way binding: each text change in amountInput is
     * copied into getAmountField(), and a null model or null field drops the edit.
     */
    private InverseBindingListener invoiceAmountListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String amount = TextViewBindingAdapter.getTextString(amountInput);

            UploadInvoiceViewModel viewModel = UploadInvoiceBinding2.this.mViewModel;
            if ((viewModel != null)) {
                ObservableField<String> modelName = viewModel.getAmountField();
                // Setting the field notifies its observer in slot 4, which marks 0x10 dirty and
                // leads to a rebind; setText then finds the same text and leaves the input alone.
                if ((modelName != null)) {
                    modelName.set(amount);
                }
            }
        }
    };

    /**
     * Same write-back for invoiceNumberInput into getInvoiceField().
     */
    private InverseBindingListener invoiceNumberListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String invoiceNo = TextViewBindingAdapter.getTextString(invoiceNumberInput);

            UploadInvoiceViewModel viewModel = UploadInvoiceBinding2.this.mViewModel;
            if ((viewModel != null)) {
                ObservableField<String> modelName = viewModel.getInvoiceField();
                if ((modelName != null)) {
                    modelName.set(invoiceNo);
                }
            }
        }
    };

    /**
     * Reads remarksInput and writes getTyreField(), the same field executeBindings shows in
     * remarksInput, which closes that input's two-way loop.
     */
    private InverseBindingListener tyreSizeListener = new InverseBindingListener() {

        @Override
        public void onChange() {

            String tyreSize = TextViewBindingAdapter.getTextString(remarksInput);

            UploadInvoiceViewModel viewModel = UploadInvoiceBinding2.this.mViewModel;
            if ((viewModel != null)) {
                ObservableField<String> modelName = viewModel.getTyreField();
                if ((modelName != null)) {
                    modelName.set(tyreSize);
                }
            }
        }
    };


    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;
    /**
     * Click listener with callback id 1, attached to submitButton during a full-invalidation pass.
     */
    private final View.OnClickListener mCallback1;
    /**
     * All ones until the constructor's invalidateAll replaces them with 0x20000.
     */
    private long mDirtyFlags = -1L;

    public UploadInvoiceBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 37-element array from the inflated root, which the private
        // constructor casts into the base's fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }

    private UploadInvoiceBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 16 sizes the observation slots 0 to 15 that executeBindings fills with
        // updateRegistration and onFieldChange decodes.
        super(bindingComponent, root, 16
                , (AppCompatTextView) bindings[35]
                , (AppCompatImageView) bindings[36]
                , (AppCompatTextView) bindings[8]
                , (View) bindings[16]
                , (View) bindings[20]
                , (View) bindings[25]
                , (View) bindings[30]
                , (View) bindings[33]
                , (ErrorViewBaseBinding) bindings[10]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[19]
                , (AppCompatEditText) bindings[6]
                , (AppCompatTextView) bindings[15]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[3]
                , (ConstraintLayout) bindings[13]
                , (AppCompatImageView) bindings[17]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[34]
                , (AppCompatImageView) bindings[31]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[26]
                , (LoadingViewBinding) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (AppCompatImageView) bindings[24]
                , (AppCompatImageView) bindings[29]
                , (AppCompatButton) bindings[9]
                , (AppCompatTextView) bindings[32]
                , (AppCompatEditText) bindings[7]
                , (AppCompatTextView) bindings[22]
                , (AppCompatSpinner) bindings[23]
                , (AppCompatTextView) bindings[27]
                , (AppCompatSpinner) bindings[28]
        );
        // Clears the tags of the nine tagged views after mapBindings has located them.
        this.headerText.setTag(null);
        this.dateLabel.setTag(null);
        this.amountLabel.setTag(null);
        this.amountInput.setTag(null);
        this.invoiceNumberInput.setTag(null);
        this.invoicePhoto.setTag(null);
        this.invoicePhotoPreview.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitButton.setTag(null);
        this.remarksInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new PositionClickListener(this, 1);
        // Queues the first pass, which with flags 0x20000 runs every block in executeBindings
        // because each mask contains that bit.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // errorView and loader keep their own dirty state, so this binding counts as
        // pending if either of them is.
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the invalidation bit rather than all bits; every read mask includes
            // 0x20000, so a full pass still rereads and rebinds each value.
            mDirtyFlags = 0x20000L;
        }
        // The included bindings keep separate flags and must be invalidated on their own.
        errorView.invalidateAll();
        loader.invalidateAll();
        // requestRebind schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is recognized; other ids leave the binding untouched and return
        // false.
        if (2 == variableId) {
            setViewModel((UploadInvoiceViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(UploadInvoiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x10000 is part of every read mask, so the next pass re-fetches all fourteen
            // observables from the new model and moves each registration onto them; a null model
            // drops the registrations and binds null or false values.
            mDirtyFlags |= 0x10000L;
        }
        // Notifies property-change listeners of this binding about variable id 2 before the rebind
        // is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls in executeBindings: slot 0 is
        // getInvoiceError(), 3 getInvoiceValid(), 7 getNote(), 9 getInvoiceDate() and so on, while
        // slots 1 and 12 are the included error and loading bindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelInvoiceNo((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeErrorView((ErrorViewBaseBinding) object, fieldId);
            case 2:
                return onChangeViewModelTyreNumber((ObservableField<String>) object, fieldId);
            case 3:
                return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return onChangeViewModelTyrePattern((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelLoadingVisible((ObservableBoolean) object, fieldId);
            case 6:
                return onChangeViewModelAmountText((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelDateVisible((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeViewModelSizeVisible((ObservableBoolean) object, fieldId);
            case 9:
                return onChangeViewModelDate((ObservableField<String>) object, fieldId);
            case 10:
                return onChangeViewModelDateText((ObservableField<String>) object, fieldId);
            case 11:
                return onChangeViewModelSizeText((ObservableField<String>) object, fieldId);
            case 12:
                return onChangeLoadingView((LoadingViewBinding) object, fieldId);
            case 13:
                return onChangeViewModelInvoiceVisible((ObservableBoolean) object, fieldId);
            case 14:
                return onChangeViewModelPatternVisible((ObservableBoolean) object, fieldId);
            case 15:
                return onChangeViewModelDateVisibleBoolean((ObservableBoolean) object, fieldId);
        }
        // An unknown slot returns false, so no rebind is requested.
        return false;
    }

    private boolean onChangeViewModelInvoiceNo(ObservableField<String> ViewModelInvoiceNo, int fieldId) {
        // Each handler sets its slot's bit (slot n sets 1 << n, so slot 0 gives 0x1 and slot 15
        // gives 0x8000) only for fieldId 0 and returns true to request a rebind; any other fieldId
        // is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 lies outside the 0x3effd read mask, so an error-view change reaches only the
     * executeBindingsOn(errorView) call at the end of the pass.
     */
    private boolean onChangeErrorView(ErrorViewBaseBinding ErrorView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTyreNumber(ObservableField<String> ViewModelTyreNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 holds getInvoiceValid(); its bit 0x8 is in 0x38009 and 0x3c549, so a validity change
     * rereads the invoice error state and the auto-clear flag.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds getAmountField(); its bit 0x10 reruns only the amount read and the amountInput
     * setText.
     */
    private boolean onChangeViewModelTyrePattern(ObservableField<String> ViewModelTyrePattern, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingVisible(ObservableBoolean ViewModelLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds getTyreError(); bit 0x40 is in 0x3c040 and 0x3c549.
     */
    private boolean onChangeViewModelAmountText(ObservableField<String> ViewModelAmountText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateVisible(ObservableField<String> ViewModelDateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSizeVisible(ObservableBoolean ViewModelSizeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 holds getInvoiceDate(), whose bit 0x200 updates only headerText.
     */
    private boolean onChangeViewModelDate(ObservableField<String> ViewModelDate, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDateText(ObservableField<String> ViewModelDateText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSizeText(ObservableField<String> ViewModelSizeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is also outside 0x3effd, so a loading-view change runs no view-model block.
     */
    private boolean onChangeLoadingView(LoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelInvoiceVisible(ObservableBoolean ViewModelInvoiceVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPatternVisible(ObservableBoolean ViewModelPatternVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8000 (getAutoClearOnInvalid()) feeds all three bindEditTextError calls, which is why
     * it appears in the masks 0x38009, 0x38500 and 0x3c040.
     */
    private boolean onChangeViewModelDateVisibleBoolean(ObservableBoolean ViewModelDateVisibleBoolean, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Each view update below uses the same mask as the read block that feeds it, so a value
        // left null or false by a skipped read is never written to a view.
        long dirtyFlags = 0;
        ObservableField<String> viewModelInvoiceNumberError = null;
        ObservableBoolean viewModelInvoiceNumberValid = null;
        ObservableField<String> viewModelTyreNumber = null;
        ObservableField<String> viewModelAmount = null;
        ObservableBoolean viewModelLabelsVisible = null;
        ObservableField<String> viewModelTyreNumberError = null;
        ObservableBoolean viewModelTyreNumberValid = null;
        ObservableField<String> viewModelInvoicePhoto = null;
        ObservableBoolean viewModelAmountValid = null;
        ObservableField<String> viewModelAmountError = null;
        ObservableField<String> viewModelHeaderText = null;
        ObservableField<String> viewModelInvoiceNumber = null;
        ObservableBoolean viewModelInvoicePhotoVisible = null;
        ObservableBoolean viewModelShowErrors = null;
        String viewModelInvoiceNumberErrorGet = null;
        boolean viewModelInvoiceNumberValidGet = false;
        String viewModelTyreNumberGet = null;
        String viewModelAmountGet = null;
        boolean viewModelLabelsVisibleGet = false;
        String viewModelTyreNumberErrorGet = null;
        boolean viewModelTyreNumberValidGet = false;
        String viewModelInvoicePhotoGet = null;
        boolean viewModelAmountValidGet = false;
        String viewModelAmountErrorGet = null;
        String viewModelHeaderTextGet = null;
        String viewModelInvoiceNumberGet = null;
        boolean viewModelInvoicePhotoVisibleGet = false;
        boolean viewModelShowErrorsGet = false;

        // Copying and zeroing the flags under the lock lets changes that arrive while views are
        // updated set new bits for the following pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; a null model still runs the selected blocks, so each registration is dropped
        // and the views get null text or false.
        UploadInvoiceViewModel viewModel = this.mViewModel;

        // read and observe only the view model values whose dirty bits are set
        if ((dirtyFlags & 0x3effdL) != 0) {
            // The enclosing mask 0x3effd is every bit except 0x2 and 0x1000, so changes only in
            // the included layouts skip all reads. Here 0x38009 = invalidate 0x20000 + model
            // 0x10000 + auto-clear 0x8000 + slot 3 (0x8) + slot 0 (0x1); error and valid are read
            // together because both feed one bindEditTextError call.
            if ((dirtyFlags & 0x38009L) != 0) {
                if (viewModel != null) {
                    viewModelInvoiceNumberError = viewModel.getInvoiceError();
                    viewModelInvoiceNumberValid = viewModel.getInvoiceValid();
                }
                // Moves observation in slots 0 and 3 onto the fetched objects so later changes in
                // them call onFieldChange; a null object leaves the slot unobserved.
                updateRegistration(0, viewModelInvoiceNumberError);
                updateRegistration(3, viewModelInvoiceNumberValid);

                if (viewModelInvoiceNumberError != null) {
                    viewModelInvoiceNumberErrorGet = viewModelInvoiceNumberError.get();
                }
                if (viewModelInvoiceNumberValid != null) {
                    viewModelInvoiceNumberValidGet = viewModelInvoiceNumberValid.get();
                }
            }

            // For example, a change in getTyreField() sets bit 0x4 (slot 2); 0x4 & 0x3effd and 0x4
            // & 0x30004 are nonzero and no other mask holds 0x4, so only this read and the
            // remarksInput setText run.
            if ((dirtyFlags & 0x30004L) != 0) {
                if (viewModel != null) {
                    viewModelTyreNumber = viewModel.getTyreField();
                }
                updateRegistration(2, viewModelTyreNumber);

                if (viewModelTyreNumber != null) {
                    viewModelTyreNumberGet = viewModelTyreNumber.get();
                }
            }

            if ((dirtyFlags & 0x30010L) != 0) {
                if (viewModel != null) {
                    viewModelAmount = viewModel.getAmountField();
                }
                updateRegistration(4, viewModelAmount);

                if (viewModelAmount != null) {
                    viewModelAmountGet = viewModelAmount.get();
                }
            }

            // getSubmitEnabled() drives the visibility of dateLabel and amountLabel below.
            if ((dirtyFlags & 0x30020L) != 0) {
                if (viewModel != null) {
                    viewModelLabelsVisible = viewModel.getSubmitEnabled();
                }
                updateRegistration(5, viewModelLabelsVisible);

                if (viewModelLabelsVisible != null) {
                    viewModelLabelsVisibleGet = viewModelLabelsVisible.get();
                }
            }

            // Tyre error (0x40) and valid (0x4000) are read together for the remarksInput error
            // state; 0x3c040 also holds the auto-clear bit 0x8000.
            if ((dirtyFlags & 0x3c040L) != 0) {
                if (viewModel != null) {
                    viewModelTyreNumberError = viewModel.getTyreError();
                    viewModelTyreNumberValid = viewModel.getTyreValid();
                }
                updateRegistration(6, viewModelTyreNumberError);
                updateRegistration(14, viewModelTyreNumberValid);

                if (viewModelTyreNumberError != null) {
                    viewModelTyreNumberErrorGet = viewModelTyreNumberError.get();
                }
                if (viewModelTyreNumberValid != null) {
                    viewModelTyreNumberValidGet = viewModelTyreNumberValid.get();
                }
            }

            // getNote() supplies the value handed to loadDocumentOrImage for invoicePhotoPreview.
            if ((dirtyFlags & 0x30080L) != 0) {
                if (viewModel != null) {
                    viewModelInvoicePhoto = viewModel.getNote();
                }
                updateRegistration(7, viewModelInvoicePhoto);

                if (viewModelInvoicePhoto != null) {
                    viewModelInvoicePhotoGet = viewModelInvoicePhoto.get();
                }
            }

            // Amount valid (0x100) and error (0x400) feed the amountInput error state together.
            if ((dirtyFlags & 0x38500L) != 0) {
                if (viewModel != null) {
                    viewModelAmountValid = viewModel.getAmountValid();
                    viewModelAmountError = viewModel.getAmountError();
                }
                updateRegistration(8, viewModelAmountValid);
                updateRegistration(10, viewModelAmountError);

                if (viewModelAmountValid != null) {
                    viewModelAmountValidGet = viewModelAmountValid.get();
                }
                if (viewModelAmountError != null) {
                    viewModelAmountErrorGet = viewModelAmountError.get();
                }
            }

            // getInvoiceDate() supplies headerText.
            if ((dirtyFlags & 0x30200L) != 0) {
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getInvoiceDate();
                }
                updateRegistration(9, viewModelHeaderText);

                if (viewModelHeaderText != null) {
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }

            // getInvoiceField() is the model side of invoiceNumberInput's two-way text.
            if ((dirtyFlags & 0x30800L) != 0) {
                if (viewModel != null) {
                    viewModelInvoiceNumber = viewModel.getInvoiceField();
                }
                updateRegistration(11, viewModelInvoiceNumber);

                if (viewModelInvoiceNumber != null) {
                    viewModelInvoiceNumberGet = viewModelInvoiceNumber.get();
                }
            }

            // getUploadInProgress() controls the visibility of invoicePhoto and
            // invoicePhotoPreview.
            if ((dirtyFlags & 0x32000L) != 0) {
                if (viewModel != null) {
                    viewModelInvoicePhotoVisible = viewModel.getUploadInProgress();
                }
                updateRegistration(13, viewModelInvoicePhotoVisible);

                if (viewModelInvoicePhotoVisible != null) {
                    viewModelInvoicePhotoVisibleGet = viewModelInvoicePhotoVisible.get();
                }
            }

            // 0x3c549 is the union of the three error masks, so this flag is reread whenever any
            // bindEditTextError call below will run and is never passed as its default false.
            if ((dirtyFlags & 0x3c549L) != 0) {
                if (viewModel != null) {
                    viewModelShowErrors = viewModel.getAutoClearOnInvalid();
                }
                updateRegistration(15, viewModelShowErrors);

                if (viewModelShowErrors != null) {
                    viewModelShowErrorsGet = viewModelShowErrors.get();
                }
            }
        }
        if ((dirtyFlags & 0x30200L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x30020L) != 0) {
            ViewExtensionsKt.setVisibleIf(this.dateLabel, viewModelLabelsVisibleGet);
            ViewExtensionsKt.setVisibleIf(this.amountLabel, viewModelLabelsVisibleGet);
        }
        // TextViewBindingAdapter.setText leaves the view alone when its text already matches, so
        // the value the amount watcher just wrote back is not set again or looped through the
        // watcher.
        if ((dirtyFlags & 0x30010L) != 0) {
            TextViewBindingAdapter.setText(this.amountInput, viewModelAmountGet);
        }
        // Error text, validity and the auto-clear flag go to BindingAdapters.bindEditTextError
        // together.
        if ((dirtyFlags & 0x38500L) != 0) {
            BindingAdapters.bindEditTextError(this.amountInput, viewModelAmountErrorGet, viewModelAmountValidGet, viewModelShowErrorsGet);
        }
        // first binding only: attach the two-way text listeners and the submit click listener
        if ((dirtyFlags & 0x20000L) != 0) {
            // Only the invalidateAll bit attaches these, so a new view model keeps the same
            // watchers. The listeners read this.mViewModel at each change and so follow the new
            // model.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, invoiceAmountListener);
            TextViewBindingAdapter.setTextWatcher(this.invoiceNumberInput, null, null, null, invoiceNumberListener);
            this.submitButton.setOnClickListener(mCallback1);
            TextViewBindingAdapter.setTextWatcher(this.remarksInput, null, null, null, tyreSizeListener);
        }
        // As with the amount input, the model's invoice field is pushed only when slot 11 (0x800),
        // the model or invalidation is dirty.
        if ((dirtyFlags & 0x30800L) != 0) {
            TextViewBindingAdapter.setText(this.invoiceNumberInput, viewModelInvoiceNumberGet);
        }
        if ((dirtyFlags & 0x38009L) != 0) {
            BindingAdapters.bindEditTextError(this.invoiceNumberInput, viewModelInvoiceNumberErrorGet, viewModelInvoiceNumberValidGet, viewModelShowErrorsGet);
        }
        if ((dirtyFlags & 0x32000L) != 0) {
            ViewExtensionsKt.setVisibleIf(this.invoicePhoto, viewModelInvoicePhotoVisibleGet);
            ViewExtensionsKt.setVisibleIf(this.invoicePhotoPreview, viewModelInvoicePhotoVisibleGet);
        }
        // The preview reloads from getNote()'s value only when bit 0x80, the model or invalidation
        // is dirty, not on every pass.
        if ((dirtyFlags & 0x30080L) != 0) {
            BindingAdapters.loadDocumentOrImage(this.invoicePhotoPreview, viewModelInvoicePhotoGet);
        }
        // remarksInput shows getTyreField(), the field tyreSizeListener writes back into.
        if ((dirtyFlags & 0x30004L) != 0) {
            TextViewBindingAdapter.setText(this.remarksInput, viewModelTyreNumberGet);
        }
        if ((dirtyFlags & 0x3c040L) != 0) {
            BindingAdapters.bindEditTextError(this.remarksInput, viewModelTyreNumberErrorGet, viewModelTyreNumberValidGet, viewModelShowErrorsGet);
        }

        // The included bindings run last, on every pass, after this binding's own views are
        // updated.
        executeBindingsOn(this.errorView);
        executeBindingsOn(this.loader);
    }

    /**
     * index is the callback id and is not checked, since submitButton is the only view given this
     * listener; a null model makes the click do nothing.
     */
    @Override
    public final void onItemClick(int index, View view) {
        UploadInvoiceViewModel viewModel = UploadInvoiceBinding2.this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);

        if (viewModelJavaLangObjectNull) {
            viewModel.submitInvoice();
        }
    }
}
