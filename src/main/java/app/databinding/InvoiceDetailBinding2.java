/*
 * Binds an invoice detail screen to its view model by reading a title observable and an
 * invoice-data observable, unpacking them into strings and one image url, and writing those into
 * eight views. Setting the view model, changing either observable, or calling invalidateAll sets a
 * bit in mDirtyFlags and schedules a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. The constructor calls invalidateAll so the first
 * pass fills every view. The two observables are watched in listener slots 0 and 1, which
 * onFieldChange maps back to flag bits 0x1 and 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel;
import com.dorvito.apollosip.R;

import app.binding.adapter.BindingAdapters;

public class InvoiceDetailBinding2 extends InvoiceDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids of the unbound views to array slots 9 to 31, where mapBindings finds them by
     * id; slots 0 to 8 hold the root and the bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bill, 9);
        sViewsWithIds.put(R.id.invoice_no, 10);
        sViewsWithIds.put(R.id.divider1, 11);
        sViewsWithIds.put(R.id.iv_amount, 12);
        sViewsWithIds.put(R.id.invoice_amount, 13);
        sViewsWithIds.put(R.id.invoice_amount_icon, 14);
        sViewsWithIds.put(R.id.divider2, 15);
        sViewsWithIds.put(R.id.iv_cashback, 16);
        sViewsWithIds.put(R.id.invoice_cashback, 17);
        sViewsWithIds.put(R.id.invoice_cashback_icon, 18);
        sViewsWithIds.put(R.id.divider3, 19);
        sViewsWithIds.put(R.id.iv_tyre, 20);
        sViewsWithIds.put(R.id.tyrepattren, 21);
        sViewsWithIds.put(R.id.divider4, 22);
        sViewsWithIds.put(R.id.iv_tyre_size, 23);
        sViewsWithIds.put(R.id.tyresize, 24);
        sViewsWithIds.put(R.id.divider5, 25);
        sViewsWithIds.put(R.id.iv_numbers_tyre, 26);
        sViewsWithIds.put(R.id.tyrenumbers, 27);
        sViewsWithIds.put(R.id.divider6, 28);
        sViewsWithIds.put(R.id.iv_date, 29);
        sViewsWithIds.put(R.id.date, 30);
        sViewsWithIds.put(R.id.resubmit_btn, 31);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    /**
     * The array size 32 covers slots 0 to 31, so every slot used in sViewsWithIds or in the
     * constructor below must stay under this size.
     */
    public InvoiceDetailBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private InvoiceDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 reserves the two listener slots that executeBindings registers, 0
        // for the title observable and 1 for the invoice data. The views are matched to the
        // superclass parameters by position, so this argument order is fixed.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Bound views lose the layout tags that mapBindings used to locate them; the root is
        // tagged separately by setRootTag below.
        this.invoiceNumber.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceStatus.setTag(null);
        this.invoiceTotal.setTag(null);
        this.invoiceImage.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.itemsText.setTag(null);
        this.taxText.setTag(null);
        this.dueText.setTag(null);
        // invalidateAll comes last so the first pass runs only after every view field has been
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.dorvito.apollo.views.home.invoice.invoicedetail.InvoiceDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStringField((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeInvoiceData((androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.InvoiceData>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, the id that a whole-value change of an ObservableField reports, sets the
     * title bit 0x1; other ids are ignored.
     */
    private boolean onChangeStringField(androidx.databinding.ObservableField<java.lang.String> stringField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the title handler, but sets bit 0x2 for the invoice data.
     */
    private boolean onChangeInvoiceData(androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.InvoiceData> invoiceData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a change arriving while views
        // are written sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String java_lang_String_ = null;
        com.dorvito.apollo.data.models.responses.InvoiceData viewModelInvoiceDataItem = null;
        com.dorvito.apollo.data.models.responses.TyrePatternDetails viewModelInvoiceDataItemTyrePattern = null;
        java.lang.String viewModelInvoiceDataItemAmountValue = null;
        com.dorvito.apollo.data.models.responses.InvoiceAmount viewModelInvoiceDataItemAmount = null;
        java.lang.String viewModelInvoiceDataItemQuantity = null;
        InvoiceDetailViewModel viewModel = this.viewModel;
        com.dorvito.apollo.data.models.responses.InvoiceCashback viewModelInvoiceDataItemCashback = null;
        java.util.List<java.lang.String> viewModelInvoiceDataItemImages = null;
        java.lang.String viewModelInvoiceDataItemCashbackValue = null;
        java.lang.String viewModelInvoiceDataItemTyreSizeName = null;
        com.dorvito.apollo.data.models.responses.TyreSizeDetails viewModelInvoiceDataItemTyreSize = null;
        java.lang.String viewModelInvoiceDataItemTyrePatternName = null;
        java.lang.String viewModelInvoiceDataItemINumber = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
        java.lang.String viewModelInvoiceDataItemImagesGet0 = null;
        androidx.databinding.ObservableField<com.dorvito.apollo.data.models.responses.InvoiceData> viewModelInvoiceData = null;

        // 0xf is the union of the two branch masks below, so when no bit is set nothing is read.
        if ((dirtyFlags & 0xfL) != 0) {


                // The title branch runs for bits 0x1, 0x4 or 0x8. For example, a title change sets
                // only 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xe is zero, so only the title text is
                // rewritten and no invoice getter is called.
                if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            viewModelText = viewModel.getTitle();
                        }
                        // Registering on every pass moves slot 0's listener to whatever observable
                        // the current view model returns; with no view model, null is passed and
                        // the slot's listener is removed.
                        updateRegistration(0, viewModelText);


                        if (viewModelText != null) {
                            java_lang_String_ = viewModelText.get();
                        }
                }
                // The invoice branch runs for bits 0x2, 0x4 or 0x8; a title change alone skips it.
                if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            viewModelInvoiceData = viewModel.getInvoiceData();
                        }
                        updateRegistration(1, viewModelInvoiceData);


                        if (viewModelInvoiceData != null) {
                            viewModelInvoiceDataItem = viewModelInvoiceData.get();
                        }


                        // Each nested getter runs only when its parent is non-null, so any null
                        // along the chain leaves the dependent strings null, and those nulls are
                        // then written to the views below.
                        if (viewModelInvoiceDataItem != null) {
                            viewModelInvoiceDataItemTyrePattern = viewModelInvoiceDataItem.getTyrePattern();
                            viewModelInvoiceDataItemAmount = viewModelInvoiceDataItem.getAmount();
                            viewModelInvoiceDataItemQuantity = viewModelInvoiceDataItem.getQuantity();
                            viewModelInvoiceDataItemCashback = viewModelInvoiceDataItem.getCashback();
                            viewModelInvoiceDataItemImages = viewModelInvoiceDataItem.getImages();
                            viewModelInvoiceDataItemTyreSize = viewModelInvoiceDataItem.getTyreSize();
                            viewModelInvoiceDataItemINumber = viewModelInvoiceDataItem.getINumber();
                        }


                        if (viewModelInvoiceDataItemTyrePattern != null) {
                            viewModelInvoiceDataItemTyrePatternName = viewModelInvoiceDataItemTyrePattern.getName();
                        }


                        if (viewModelInvoiceDataItemAmount != null) {
                            viewModelInvoiceDataItemAmountValue = viewModelInvoiceDataItemAmount.getValue();
                        }


                        if (viewModelInvoiceDataItemCashback != null) {
                            viewModelInvoiceDataItemCashbackValue = viewModelInvoiceDataItemCashback.getValue();
                        }


                        // Only the first image is shown. A non-null list must hold at least one
                        // entry for get(0); an empty one gives an empty url, which shows no image.
                        if (viewModelInvoiceDataItemImages != null) {
                            viewModelInvoiceDataItemImagesGet0 = viewModelInvoiceDataItemImages.isEmpty() ? "" : viewModelInvoiceDataItemImages.get(0);
                        }


                        if (viewModelInvoiceDataItemTyreSize != null) {
                            viewModelInvoiceDataItemTyreSizeName = viewModelInvoiceDataItemTyreSize.getName();
                        }
                }
        }
        // All writes come after all reads and use the same masks, so each view is set only when
        // one of its sources may have changed.
        if ((dirtyFlags & 0xdL) != 0) {

            // invoiceNumber shows the text of the view model's title observable.
            TextViewBindingAdapter.setText(this.invoiceNumber, java_lang_String_);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Text targets as written: invoiceDate gets the amount value, invoiceStatus the
            // cashback value, invoiceTotal the invoice number, itemsText the quantity, taxText the
            // tyre pattern name and dueText the tyre size name.
            TextViewBindingAdapter.setText(this.invoiceDate, viewModelInvoiceDataItemAmountValue);
            TextViewBindingAdapter.setText(this.invoiceStatus, viewModelInvoiceDataItemCashbackValue);
            TextViewBindingAdapter.setText(this.invoiceTotal, viewModelInvoiceDataItemINumber);
            // Receives the first image url, an empty string for an empty list, or null when the
            // list or the invoice is null.
            BindingAdapters.loadDocumentOrImage(this.invoiceImage, viewModelInvoiceDataItemImagesGet0);
            TextViewBindingAdapter.setText(this.itemsText, viewModelInvoiceDataItemQuantity);
            TextViewBindingAdapter.setText(this.taxText, viewModelInvoiceDataItemTyrePatternName);
            TextViewBindingAdapter.setText(this.dueText, viewModelInvoiceDataItemTyreSizeName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.getTitle()
        flag 1 (0x2L): viewModel.getInvoiceData()
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
