/*
 * Binds a DashboardViewModel to the dashboard layout, copying the cashback amount, the unread
 * count and three dealer profile values into text views whenever their observables change.
 * executeBindings reads the observables and registers a listener on each under a local field id. A
 * later change arrives in onFieldChange, which routes it to a handler that sets one bit in
 * mDirtyFlags, and the framework then runs executeBindings again. The dirty bits decide which
 * groups of views are refreshed, so only the affected texts are rewritten. The three included
 * layouts keep their own bindings and are flushed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorvito.apollo.data.models.Address;
import com.dorvito.apollo.data.models.Name;
import com.dorvito.apollo.data.models.responses.DealerInfo;
import com.dorvito.apollo.data.models.responses.ProfileData;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.views.home.dashboard.DashboardViewModel;
import com.dorvito.apollosip.R;

public class DashboardFragmentBinding extends DashboardBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root container, includes the error and loading layouts as slots 8 and 9;
        // slot 1, the coordinator, includes the notification layout as slot 7.
        includes = new ViewDataBinding.IncludedLayouts(26);
        includes.setIncludes(0
            , new String[] {"layout_error_view", "layout_loading_view"}
            , new int[] {8, 9}
            , new int[] {R.layout.layout_error_view,
                R.layout.layout_loading_view});
        includes.setIncludes(1
            , new String[] {"notification_layout"}
            , new int[] {7}
            , new int[] {R.layout.notification_layout});
        // Views without binding expressions are found by id and stored in slots 10 to 25; the
        // private constructor casts each slot to the type the base constructor expects.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.nestedScrollView, 10);
        viewIdMap.put(R.id.rootlayout, 11);
        viewIdMap.put(R.id.tyreicon, 12);
        viewIdMap.put(R.id.logoicon, 13);
        viewIdMap.put(R.id.notificationicon, 14);
        viewIdMap.put(R.id.earnedlayout, 15);
        viewIdMap.put(R.id.earnedtext, 16);
        viewIdMap.put(R.id.rupeeicon, 17);
        viewIdMap.put(R.id.cashback, 18);
        viewIdMap.put(R.id.redeem, 19);
        viewIdMap.put(R.id.dealerdetaillayout, 20);
        viewIdMap.put(R.id.dealerimage, 21);
        viewIdMap.put(R.id.dealerpersonallayout, 22);
        viewIdMap.put(R.id.dealername, 23);
        viewIdMap.put(R.id.dealercode, 24);
        viewIdMap.put(R.id.dealerlocation, 25);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout2;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Bits: 0x1 cashbackAmount, 0x2 errorLayout, 0x4 notificationLayout, 0x8 unread count, 0x10
     * loadingLayout, 0x20 profile observable, 0x40 view model replaced, 0x80 full invalidation.
     * The all-ones start value is replaced by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DashboardFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 26-slot array that the private
        // constructor consumes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewIdMap));
    }

    /**
     * fieldId 0 is the whole-object change that ObservableField.set reports. It sets bit 0x8 so
     * the next pass rereads the unread count into firstText, and returning true has the framework
     * schedule that pass. Other field ids are ignored.
     */
    private boolean onChangeViewModelUnreadCount(ObservableField<String> viewModelUnreadObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern for the profile observable: bit 0x20 refreshes the three dealer texts.
     */
    private boolean onChangeViewModelProfileObservable(ObservableField<ProfileResponse> viewModelProfileObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        if (2 == variableId) {
            setViewModel((DashboardViewModel) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (notificationLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x80 instead of OR-ing replaces any partial bits. Because 0x80 is in every
            // refresh mask (0xc1, 0xc8, 0xe0), the next pass rereads all three observables.
            mDirtyFlags = 0x80L;
        }
        // Children are invalidated separately because their dirty state is kept apart from
        // mDirtyFlags.
        notificationLayout.invalidateAll();
        errorLayout.invalidateAll();
        loadingLayout.invalidateAll();
        requestRebind();
    }

    private DashboardFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange. The arguments follow the base constructor's order: slot 2 becomes
        // firstText, 5 secondText, 6 thirdText, 4 fourthText and 3 earnedamount.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (ErrorViewBaseBinding) bindings[8]
            , (LoadingViewBinding) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (DashboardBinding) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Clears the binding tags that mapBindings read to place these views in slots 2 to 6.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.earnedamount.setTag(null);
        this.containerLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout2.setTag(null);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1];
        this.coordinatorLayout.setTag(null);
        // setRootTag records this binding on the root view so it can be looked up from the view;
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(DashboardViewModel viewModel) {
        // The model is stored before the bit is set, so the pass that requestRebind schedules
        // reads the new model. 0x40 is in every refresh mask, so replacing the model rereads and
        // re-registers all three observables, and notifyPropertyChanged(2) informs listeners of
        // variable id 2.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being written sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProfileObservableProfileDataDealerInfoAddressLocality = null;
        java.lang.String viewModelProfileObservableProfileDataDealerInfoDealerCode = null;
        // viewModel.unreadObservable.get()
        java.lang.String viewModelUnreadObservableGet = null;
        ObservableField<String> viewModelCashbackAmount = null;
        ObservableField<ProfileResponse> viewModelProfileObservable = null;
        DashboardViewModel viewModel = mViewModel;
        ObservableField<String> viewModelUnreadObservable = null;
        Address viewModelProfileObservableProfileDataDealerInfoAddress = null;
        // viewModel.cashbackAmount.get()
        java.lang.String viewModelCashbackAmountGet = null;
        // viewModel.profileObservable.get().data.dealerInfo.name.userName
        java.lang.String viewModelProfileObservableProfileDataDealerInfoNameUserName = null;
        ProfileResponse viewModelProfileObservableGet = null;
        ProfileData viewModelProfileObservableProfileData = null;
        DealerInfo viewModelProfileObservableProfileDataDealerInfo = null;
        Name viewModelProfileObservableProfileDataDealerInfoName = null;

        // 0xe9 is the union of the three masks below (0x80, 0x40, 0x20, 0x8, 0x1). The
        // included-layout bits 0x2, 0x4 and 0x10 skip both blocks and are handled only by the
        // executeBindingsOn calls at the end. Example: a profile change sets 0x20, which passes
        // 0xe9 and 0xe0 but not 0xc1 or 0xc8, so only the dealer texts are read and written.
        if ((dirtyFlags & 0xe9L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.cashbackAmount
                        viewModelCashbackAmount = viewModel.getCashbackAmount();
                    }
                    // Registering under local field 0 sends later changes to
                    // onChangeViewModelCashbackAmount. With a null model the observable is null
                    // and any registration for field 0 is removed.
                    updateRegistration(0, viewModelCashbackAmount);


                    if (viewModelCashbackAmount != null) {
                        // read viewModel.cashbackAmount.get()
                        viewModelCashbackAmountGet = viewModelCashbackAmount.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.unreadObservable
                        viewModelUnreadObservable = viewModel.getUnreadCount();
                    }
                    // Field 3 leads to onChangeViewModelUnreadCount and bit 0x8; the value read
                    // here is shown in firstText.
                    updateRegistration(3, viewModelUnreadObservable);


                    if (viewModelUnreadObservable != null) {
                        // read viewModel.unreadObservable.get()
                        viewModelUnreadObservableGet = viewModelUnreadObservable.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.profileObservable
                        viewModelProfileObservable = viewModel.getProfileObservable();
                    }
                    // Field 5 leads to onChangeViewModelProfileObservable and bit 0x20. Each step
                    // of the chain below is null-checked, and a null at any level leaves the later
                    // values null.
                    updateRegistration(5, viewModelProfileObservable);


                    if (viewModelProfileObservable != null) {
                        // read viewModel.profileObservable.get()
                        viewModelProfileObservableGet = viewModelProfileObservable.get();
                    }


                    if (viewModelProfileObservableGet != null) {
                        // read viewModel.profileObservable.get().data
                        viewModelProfileObservableProfileData = viewModelProfileObservableGet.getData();
                    }


                    if (viewModelProfileObservableProfileData != null) {
                        // read viewModel.profileObservable.get().data.dealerInfo
                        viewModelProfileObservableProfileDataDealerInfo = viewModelProfileObservableProfileData.getDealerInfo();
                    }


                    // One dealerInfo read supplies three texts: the name for fourthText,
                    // dealerCode for secondText and the address locality for thirdText.
                    if (viewModelProfileObservableProfileDataDealerInfo != null) {
                        // read viewModel.profileObservable.get().data.dealerInfo.name
                        viewModelProfileObservableProfileDataDealerInfoName = viewModelProfileObservableProfileDataDealerInfo.getName();
                        // read viewModel.profileObservable.get().data.dealerInfo.dealerCode
                        viewModelProfileObservableProfileDataDealerInfoDealerCode = viewModelProfileObservableProfileDataDealerInfo.getDealerCode();
                        // read viewModel.profileObservable.get().data.dealerInfo.address
                        viewModelProfileObservableProfileDataDealerInfoAddress = viewModelProfileObservableProfileDataDealerInfo.getAddress();
                    }


                    if (viewModelProfileObservableProfileDataDealerInfoName != null) {
                        // read viewModel.profileObservable.get().data.dealerInfo.name.userName
                        viewModelProfileObservableProfileDataDealerInfoNameUserName = viewModelProfileObservableProfileDataDealerInfoName.getUserName();
                    }


                    if (viewModelProfileObservableProfileDataDealerInfoAddress != null) {
                        // read viewModel.profileObservable.get().data.dealerInfo.address.locality
                        viewModelProfileObservableProfileDataDealerInfoAddressLocality = viewModelProfileObservableProfileDataDealerInfoAddress.getLocality();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xe9L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                // The cashback amount goes to earnedamount. A null value, for example from a null
                // model, empties the text.
                TextViewBindingAdapter.setText(this.earnedamount, viewModelCashbackAmountGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                TextViewBindingAdapter.setText(this.firstText, viewModelUnreadObservableGet);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                // The three dealer texts are written together because they share bit 0x20, and a
                // null anywhere in the profile chain clears the affected texts.
                TextViewBindingAdapter.setText(this.fourthText, viewModelProfileObservableProfileDataDealerInfoNameUserName);

                TextViewBindingAdapter.setText(this.secondText, viewModelProfileObservableProfileDataDealerInfoDealerCode);

                TextViewBindingAdapter.setText(this.thirdText, viewModelProfileObservableProfileDataDealerInfoAddressLocality);
            }
        }
        // The included layouts' bindings are executed on every pass, whether or not any bit above
        // was set.
        executeBindingsOn(notificationLayout);
        executeBindingsOn(errorLayout);
        executeBindingsOn(loadingLayout);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 3 and 5 are the ones passed to updateRegistration in executeBindings, and 1, 2
        // and 4 belong to the included layouts. An unknown id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCashbackAmount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeErrorLayout((ErrorViewBaseBinding) object, fieldId);
            case 2 :
                return onChangeNotificationLayout((DashboardBinding) object, fieldId);
            case 3 :
                return onChangeViewModelUnreadCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeLoadingLayout((LoadingViewBinding) object, fieldId);
            case 5 :
                return onChangeViewModelProfileObservable((ObservableField<ProfileResponse>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 refreshes earnedamount on the next pass.
     */
    private boolean onChangeViewModelCashbackAmount(ObservableField<String> viewModelCashbackAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Bits 0x2, 0x4 and 0x10 lie outside 0xe9, so they only make hasPendingBindings true and
     * trigger a pass; executeBindingsOn on the child does the actual work.
     */
    private boolean onChangeErrorLayout(ErrorViewBaseBinding errorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeNotificationLayout(DashboardBinding notificationLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangeLoadingLayout(LoadingViewBinding loadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }
}
