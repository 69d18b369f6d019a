/*
 * Fills one redeem history row from a RedeemHistoryItem. The cashback value goes into subHeading,
 * the created date into dateIcon, the order id prefix into amountText, the invoice number into
 * amountHeading, and the status value into notificationHeading. Nothing is registered as an
 * observable (zero local slots, and onFieldChange always returns false). Texts therefore change
 * only when setViewModel is called again or invalidateAll runs. Each of these sets a dirty bit and
 * requests a rebind, and executeBindings then copies the values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.data.models.responses.Cashback;
import com.dorvito.apollo.data.models.responses.RedeemData;
import com.dorvito.apollo.data.models.responses.Status;
import com.dorvito.apollo.views.home.settings.redeemhistoy.RedeemHistoryItem;
import com.dorvito.apollosip.R;

public class RedeemHistoryItemBinding extends RedeemHistoryItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_bill, 6);
        sViewsWithIds.put(R.id.cashback_amount, 7);
        sViewsWithIds.put(R.id.cashback_amount_icon, 8);
        sViewsWithIds.put(R.id.invoice_number, 9);
        sViewsWithIds.put(R.id.invoice_date, 10);
    }

    /**
     * Replaced by 0x2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public RedeemHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the row's views into 11 slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private RedeemHistoryItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Zero local slots, because the item's values are read through plain getters and are never
        // observed.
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
        // Clears the marker tags used to find these views during mapping.
        this.subHeading.setTag(null);
        this.dateIcon.setTag(null);
        this.amountText.setTag(null);
        this.amountHeading.setTag(null);
        this.notificationHeading.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * There are no includes to check, so only the own bits matter.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Bit 1 means invalidate all; together with bit 0 (model set) it forms the 0x3
                    // mask used in executeBindings.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item is bound under variable id 1; other ids return false.
        if (1 == variableId) {
            setViewModel((RedeemHistoryItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable RedeemHistoryItem ViewModel) {
        // Stored in the redeemHistory field declared in the base class, which executeBindings
        // reads.
        this.redeemHistory = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is ever registered, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RedeemHistoryItem viewModel = this.redeemHistory;
        java.lang.String viewModelCreatedDate = null;
        java.lang.String viewModelDataINumber = null;
        java.lang.String viewModelDataCashbackValue = null;
        java.lang.String viewModelOrderIdPrefix = null;
        java.lang.String viewModelDataStatusValue = null;
        RedeemData viewModelData = null;
        Status viewModelDataStatus = null;
        Cashback viewModelDataCashback = null;

        // 0x3 covers both bits, so either a new item or a full invalidation rebuilds all five
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.data
                    viewModelData = viewModel.getData();
                    // read viewModel.createdDate
                    viewModelCreatedDate = viewModel.getCreatedDate();
                    // read viewModel.orderIdPrefix
                    viewModelOrderIdPrefix = viewModel.getOrderIdPrefix();
                }


                // A null data object leaves the cashback, invoice number and status texts null.
                // The date and prefix still come from the item itself.
                if (viewModelData != null) {
                    // read viewModel.data.cashback
                    viewModelDataCashback = viewModelData.getCashback();
                    // read viewModel.data.INumber
                    viewModelDataINumber = viewModelData.getINumber();
                    // read viewModel.data.status
                    viewModelDataStatus = viewModelData.getStatus();
                }


                if (viewModelDataCashback != null) {
                    // read viewModel.data.cashback.value
                    viewModelDataCashbackValue = viewModelDataCashback.getValue();
                }
                if (viewModelDataStatus != null) {
                    // read viewModel.data.status.value
                    viewModelDataStatusValue = viewModelDataStatus.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All five are written, so null reads clear earlier text; this matters when the
            // binding is reused for another row.
            TextViewBindingAdapter.setText(this.subHeading, viewModelDataCashbackValue);
            TextViewBindingAdapter.setText(this.dateIcon, viewModelCreatedDate);
            TextViewBindingAdapter.setText(this.amountText, viewModelOrderIdPrefix);
            TextViewBindingAdapter.setText(this.amountHeading, viewModelDataINumber);
            TextViewBindingAdapter.setText(this.notificationHeading, viewModelDataStatusValue);
        }
    }
}
