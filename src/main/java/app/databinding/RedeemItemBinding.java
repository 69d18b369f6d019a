/*
 * Binds one redeem history row to a RedeemHistoryItem. setViewModel or invalidateAll sets a flag
 * and schedules a rebind, and executeBindings walks the item's data down through its nested
 * payment objects, taking the invoice amount and updated date straight from the item, to fill five
 * text views. No observables are watched, so new values inside an item appear only after
 * setViewModel or invalidateAll. The bound views and viewModel field belong to the superclass,
 * which receives the views by position from the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.data.models.responses.Paytm;
import com.dorvito.apollo.data.models.responses.RedeemData;
import com.dorvito.apollo.data.models.responses.Result;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem;
import com.dorvito.apollosip.R;

public class RedeemItemBinding extends RedeemItemBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 10 are found by id; slots 0 to 5 hold the root and the five bound views whose
     * tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bill, 6);
        sViewsWithIds.put(R.id.cashback_amount, 7);
        sViewsWithIds.put(R.id.cashback_amount_icon, 8);
        sViewsWithIds.put(R.id.invoice_number, 9);
        sViewsWithIds.put(R.id.invoice_date, 10);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RedeemItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 11 matches slots 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RedeemItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observables are registered, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            );
        this.amount.setTag(null);
        this.date.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.status.setTag(null);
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
            setViewModel((com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 and reports id 1 before scheduling the pass; the views change only in
     * executeBindings.
     */
    public void setViewModel(com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem ViewModel) {
        this.viewModel = ViewModel;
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setViewModel made while views are
        // written from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Paytm viewModelPaytm = null;
        Result viewModelPaytmResult = null;
        java.lang.String viewModelResultAmount = null;
        java.lang.String viewModelInvoiceAmount = null;
        java.lang.String viewModelDate = null;
        RedeemHistoryItem viewModel = this.viewModel;
        java.lang.String viewModelPaytmStatus = null;
        java.lang.String viewModelPaytmOrderId = null;
        RedeemData viewModelRedeemData = null;

        // Either bit triggers the whole read, because all five values come from the one item.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelRedeemData = viewModel.getData();
                    viewModelInvoiceAmount = viewModel.getInvoiceAmount();
                    viewModelDate = viewModel.getUpdatedDate();
                }


                // Each level is read only when the level above is non-null. For example, data
                // whose payment object has a null result still yields a status and a date, but
                // amount and order id stay null, so those two views receive null.
                if (viewModelRedeemData != null) {
                    viewModelPaytm = viewModelRedeemData.getPaytm();
                }


                if (viewModelPaytm != null) {
                    viewModelPaytmStatus = viewModelPaytm.getStatus();
                    viewModelPaytmResult = viewModelPaytm.getResult();
                }


                if (viewModelPaytmResult != null) {
                    viewModelResultAmount = viewModelPaytmResult.getAmount();
                    viewModelPaytmOrderId = viewModelPaytmResult.getPaytmOrderId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // amount gets the nested result's amount, date the item's updated date and title the
            // item's invoice amount.
            TextViewBindingAdapter.setText(this.amount, viewModelResultAmount);
            TextViewBindingAdapter.setText(this.date, viewModelDate);
            TextViewBindingAdapter.setText(this.title, viewModelInvoiceAmount);
            // subtitle shows the order id, and status shows the status from the same nested
            // object.
            TextViewBindingAdapter.setText(this.subtitle, viewModelPaytmOrderId);
            TextViewBindingAdapter.setText(this.status, viewModelPaytmStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
