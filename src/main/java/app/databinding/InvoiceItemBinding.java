/*
 * Binds one invoice row to an InvoiceItem. setViewModel or invalidateAll sets a flag bit and
 * schedules a rebind, and executeBindings then reads the item's invoice, its nested amount,
 * cashback and status objects, and the formatted date into five text views. No observables are
 * watched, so a change inside an item reaches the views only after setViewModel or invalidateAll
 * is called again. The status string is passed both to setText and to bindStatusColor on the same
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollosip.R;

import app.binding.adapter.BindingAdapters;

public class InvoiceItemBinding extends InvoiceItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Unbound views reach slots 6 to 11 by id; slots 0 to 5 hold the root and the five bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bill, 6);
        sViewsWithIds.put(R.id.invoice_amount, 7);
        sViewsWithIds.put(R.id.invoice_amount_icon, 8);
        sViewsWithIds.put(R.id.cashback_amount, 9);
        sViewsWithIds.put(R.id.cashback_amount_icon, 10);
        sViewsWithIds.put(R.id.invoice_date, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InvoiceItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 12 matches slots 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private InvoiceItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing is registered, which is why onFieldChange always
        // returns false. Arguments go by position, so slots 4, 3, 5, 1 and 2 become
        // cashbackAmount, invoiceAmount, invoiceDate, invoiceNumber and invoiceStatus.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.cashbackAmount.setTag(null);
        this.invoiceAmount.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceNumber.setTag(null);
        this.invoiceStatus.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (1 == variableId) {
            setViewModel((com.dorvito.apollo.views.home.invoice.InvoiceItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and reports id 1 to property listeners before scheduling the pass; the views
     * change only when executeBindings runs.
     */
    public void setViewModel(com.dorvito.apollo.views.home.invoice.InvoiceItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are taken and cleared under the lock, so a setViewModel during the pass schedules
        // another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelInvoiceDataAmountValue = null;
        com.dorvito.apollo.data.models.responses.InvoiceCashback viewModelInvoiceDataCashback = null;
        com.dorvito.apollo.data.models.responses.InvoiceAmount viewModelInvoiceDataAmount = null;
        java.lang.String viewModelInvoiceDataStatusValue = null;
        java.lang.String viewModelInvoiceDataINumber = null;
        com.dorvito.apollo.views.home.invoice.InvoiceItem viewModel = mViewModel;
        java.lang.String viewModelInvoiceDataCashbackValue = null;
        com.dorvito.apollo.data.models.responses.Status viewModelInvoiceDataStatus = null;
        java.lang.String viewModelDate = null;
        com.dorvito.apollo.data.models.responses.InvoiceData viewModelInvoiceData = null;

        // Both flag bits lead to the same full read because every view depends on the one item.
        // For example, setViewModel sets 0x1, 0x1 & 0x3 is nonzero, and all five views are
        // rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelInvoiceData = viewModel.getInvoice();
                    viewModelDate = viewModel.getFormattedDate();
                }


                // Getters on the invoice run only when it is non-null; a null item or invoice
                // leaves every string null, and the views receive null.
                if (viewModelInvoiceData != null) {
                    viewModelInvoiceDataCashback = viewModelInvoiceData.getCashback();
                    viewModelInvoiceDataINumber = viewModelInvoiceData.getINumber();
                    viewModelInvoiceDataStatus = viewModelInvoiceData.getStatus();
                    viewModelInvoiceDataAmount = viewModelInvoiceData.getAmount();
                }


                if (viewModelInvoiceDataCashback != null) {
                    viewModelInvoiceDataCashbackValue = viewModelInvoiceDataCashback.getValue();
                }


                if (viewModelInvoiceDataStatus != null) {
                    viewModelInvoiceDataStatusValue = viewModelInvoiceDataStatus.getValue();
                }


                if (viewModelInvoiceDataAmount != null) {
                    viewModelInvoiceDataAmountValue = viewModelInvoiceDataAmount.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.cashbackAmount, viewModelInvoiceDataCashbackValue);
            TextViewBindingAdapter.setText(this.invoiceAmount, viewModelInvoiceDataAmountValue);
            TextViewBindingAdapter.setText(this.invoiceDate, viewModelDate);
            TextViewBindingAdapter.setText(this.invoiceNumber, viewModelInvoiceDataINumber);
            TextViewBindingAdapter.setText(this.invoiceStatus, viewModelInvoiceDataStatusValue);
            // Runs after setText with the same status string, null included, so the text and
            // bindStatusColor always get one value.
            BindingAdapters.bindStatusColor(this.invoiceStatus, viewModelInvoiceDataStatusValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
