/*
 * Maps Android layout resource ids and root-view tags to the data binding classes that wrap those
 * layouts. getDataBinder turns a layout id into a case index from 1 to 28 through layoutIds,
 * checks the root view's tag, and builds the matching binding. getLayoutId goes the other way,
 * from a tag string to a layout id through LayoutIdLookup.tagToLayoutId. The two tables and the
 * switch list the same 28 layouts, so all three must be edited together or lookups land on the
 * wrong case or fail the tag check.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvito.apollosip.R;

import app.databinding.BottomNavigationBindingImpl;
import app.databinding.ContactBinding;
import app.databinding.DashboardFragmentBinding;
import app.databinding.DealerOtpBinding;
import app.databinding.ErrorDialogBinding;
import app.databinding.ErrorViewBinding;
import app.databinding.FabLayoutBindingImpl;
import app.databinding.InvoiceBinding;
import app.databinding.InvoiceDetailBinding2;
import app.databinding.InvoiceItemBinding;
import app.databinding.LoadingViewBindingImpl;
import app.databinding.LoginBindingImpl;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationsBinding;
import app.databinding.OtpBinding;
import app.databinding.OtpVerificationBinding;
import app.databinding.PaymentItemBinding;
import app.databinding.PolicyTermsBinding;
import app.databinding.ProfileBinding2;
import app.databinding.ProfileEditBinding;
import app.databinding.RedeemHistoryBinding;
import app.databinding.RedeemHistoryItemBinding;
import app.databinding.RedeemItemBinding;
import app.databinding.SettingsBinding;
import app.databinding.SignUpBindingImpl;
import app.databinding.SplashBindingImpl;
import app.databinding.ThanksBinding;
import app.databinding.UploadInvoiceBinding2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state; all lookup data sits in static tables filled once when the class loads,
 * so every instance answers the same way.
 */
public class AppDataBinderMapper extends DataBinderMapper {
    /**
     * Layout resource id to the case index used by the switch in getDataBinder. SparseIntArray.get
     * returns 0 for an absent key, which is why the indexes start at 1: a 0 result means the
     * layout is not one of this mapper's. The capacity 28 equals the entry count.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(28);

    /**
     * Holder class: the JVM initializes it, and so fills tagToLayoutId, only when it is first
     * used, which here is in getLayoutId; binding views by layout id never builds the string
     * table.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are root-view tags of the form layout/<name>_0 and values are the matching R.layout
         * ids. Each key must equal, character for character, the string tested in the matching
         * switch case.
         */
        static final HashMap<String, Integer> tagToLayoutId = new HashMap<>(28);

        static {
            tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
            tagToLayoutId.put("layout/cashbackadded_item_layout_0", R.layout.cashbackadded_item_layout);
            tagToLayoutId.put("layout/contactus_layout_0", R.layout.contactus_layout);
            tagToLayoutId.put("layout/dashboard_layout_0", R.layout.dashboard_layout);
            tagToLayoutId.put("layout/dealer_otp_layout_0", R.layout.dealer_otp_layout);
            tagToLayoutId.put("layout/edit_profile_layout_0", R.layout.edit_profile_layout);
            tagToLayoutId.put("layout/error_message_dialogue_0", R.layout.error_message_dialogue);
            tagToLayoutId.put("layout/invoice_detail_layout_0", R.layout.invoice_detail_layout);
            tagToLayoutId.put("layout/invoice_item_layout_0", R.layout.invoice_item_layout);
            tagToLayoutId.put("layout/invoice_layout_0", R.layout.invoice_layout);
            tagToLayoutId.put("layout/layout_error_view_0", R.layout.layout_error_view);
            tagToLayoutId.put("layout/layout_loading_view_0", R.layout.layout_loading_view);
            tagToLayoutId.put("layout/login_layout_0", R.layout.login_layout);
            tagToLayoutId.put("layout/notification_item_layout_0", R.layout.notification_item_layout);
            tagToLayoutId.put("layout/notification_layout_0", R.layout.notification_layout);
            tagToLayoutId.put("layout/otp_layout_0", R.layout.otp_layout);
            tagToLayoutId.put("layout/payment_item_layout_0", R.layout.payment_item_layout);
            tagToLayoutId.put("layout/privacy_policy_layout_0", R.layout.privacy_policy_layout);
            tagToLayoutId.put("layout/profile_layout_0", R.layout.profile_layout);
            tagToLayoutId.put("layout/profileupdatenumberlayout_0", R.layout.profileupdatenumberlayout);
            tagToLayoutId.put("layout/redeemhistory_item_layout_0", R.layout.redeemhistory_item_layout);
            tagToLayoutId.put("layout/reedem_history_layout_0", R.layout.reedem_history_layout);
            tagToLayoutId.put("layout/settings_layout_0", R.layout.settings_layout);
            tagToLayoutId.put("layout/signup_layout_0", R.layout.signup_layout);
            tagToLayoutId.put("layout/splash_layout_0", R.layout.splash_layout);
            tagToLayoutId.put("layout/successfully_layout_0", R.layout.successfully_layout);
            tagToLayoutId.put("layout/upload_invoice_layout_0", R.layout.upload_invoice_layout);
            tagToLayoutId.put("layout/uploadsuccessfully_layout_0", R.layout.uploadsuccessfully_layout);
        }
    }

    static {
        // The indexes follow the alphabetical order of the layout names and must match the case
        // labels below. If two layouts shared an index, views of one would reach the other's case,
        // fail its tag check and throw IllegalArgumentException.
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.cashbackadded_item_layout, 2);
        layoutIds.put(R.layout.contactus_layout, 3);
        layoutIds.put(R.layout.dashboard_layout, 4);
        layoutIds.put(R.layout.dealer_otp_layout, 5);
        layoutIds.put(R.layout.edit_profile_layout, 6);
        layoutIds.put(R.layout.error_message_dialogue, 7);
        layoutIds.put(R.layout.invoice_detail_layout, 8);
        layoutIds.put(R.layout.invoice_item_layout, 9);
        layoutIds.put(R.layout.invoice_layout, 10);
        layoutIds.put(R.layout.layout_error_view, 11);
        layoutIds.put(R.layout.layout_loading_view, 12);
        layoutIds.put(R.layout.login_layout, 13);
        layoutIds.put(R.layout.notification_item_layout, 14);
        layoutIds.put(R.layout.notification_layout, 15);
        layoutIds.put(R.layout.otp_layout, 16);
        layoutIds.put(R.layout.payment_item_layout, 17);
        layoutIds.put(R.layout.privacy_policy_layout, 18);
        layoutIds.put(R.layout.profile_layout, 19);
        layoutIds.put(R.layout.profileupdatenumberlayout, 20);
        layoutIds.put(R.layout.redeemhistory_item_layout, 21);
        layoutIds.put(R.layout.reedem_history_layout, 22);
        layoutIds.put(R.layout.settings_layout, 23);
        layoutIds.put(R.layout.signup_layout, 24);
        layoutIds.put(R.layout.splash_layout, 25);
        layoutIds.put(R.layout.successfully_layout, 26);
        layoutIds.put(R.layout.upload_invoice_layout, 27);
        layoutIds.put(R.layout.uploadsuccessfully_layout, 28);
    }

    /**
     * Builds the binding for a single-root layout inflated from layoutId. Example:
     * R.layout.otp_layout gives index 16, the root view must carry the tag layout/otp_layout_0,
     * and the result is a new OtpBinding over that view. A layout not in layoutIds returns null,
     * which tells the data binding runtime that this mapper has no binding for it.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int layoutIndex = layoutIds.get(layoutId);
        // Checked before the tag, so a view from an unknown layout is never required to have a tag
        // and gets null instead of an exception.
        if (layoutIndex <= 0) {
            return null;
        }
        Object tag = view.getTag();
        // A null tag cannot match any case string; failing here gives a clearer error than the
        // per-case IllegalArgumentException would.
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its own layout's tag, and any other tag throws
        // IllegalArgumentException rather than building a binding for the wrong layout. Binding
        // class names do not follow layout names: activity_main gives BottomNavigationBindingImpl
        // and successfully_layout gives FabLayoutBindingImpl. Keep the pairs exactly as written.
        switch (layoutIndex) {
            case 1:
                if ("layout/activity_main_0".equals(tag)) {
                    return new BottomNavigationBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            // The cashback item layout is bound by RedeemHistoryItemBinding, while
            // redeemhistory_item_layout in case 21 uses RedeemItemBinding; the two are easy to
            // swap by mistake.
            case 2:
                if ("layout/cashbackadded_item_layout_0".equals(tag)) {
                    return new RedeemHistoryItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for cashbackadded_item_layout is invalid. Received: " + tag);
            case 3:
                if ("layout/contactus_layout_0".equals(tag)) {
                    return new ContactBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for contactus_layout is invalid. Received: " + tag);
            case 4:
                if ("layout/dashboard_layout_0".equals(tag)) {
                    return new DashboardFragmentBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dashboard_layout is invalid. Received: " + tag);
            case 5:
                if ("layout/dealer_otp_layout_0".equals(tag)) {
                    return new DealerOtpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for dealer_otp_layout is invalid. Received: " + tag);
            // The edit profile layout is paired with ProfileEditBinding, and profile_layout in
            // case 19 with ProfileBinding2.
            case 6:
                if ("layout/edit_profile_layout_0".equals(tag)) {
                    return new ProfileEditBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for edit_profile_layout is invalid. Received: " + tag);
            case 7:
                if ("layout/error_message_dialogue_0".equals(tag)) {
                    return new ErrorDialogBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for error_message_dialogue is invalid. Received: " + tag);
            // The classes ending in 2 (here, and in cases 19 and 27) are the ones these layouts
            // are paired with.
            case 8:
                if ("layout/invoice_detail_layout_0".equals(tag)) {
                    return new InvoiceDetailBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for invoice_detail_layout is invalid. Received: " + tag);
            case 9:
                if ("layout/invoice_item_layout_0".equals(tag)) {
                    return new InvoiceItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for invoice_item_layout is invalid. Received: " + tag);
            case 10:
                if ("layout/invoice_layout_0".equals(tag)) {
                    return new InvoiceBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for invoice_layout is invalid. Received: " + tag);
            case 11:
                if ("layout/layout_error_view_0".equals(tag)) {
                    return new ErrorViewBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_error_view is invalid. Received: " + tag);
            case 12:
                if ("layout/layout_loading_view_0".equals(tag)) {
                    return new LoadingViewBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for layout_loading_view is invalid. Received: " + tag);
            case 13:
                if ("layout/login_layout_0".equals(tag)) {
                    return new LoginBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for login_layout is invalid. Received: " + tag);
            case 14:
                if ("layout/notification_item_layout_0".equals(tag)) {
                    return new NotificationItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_item_layout is invalid. Received: " + tag);
            case 15:
                if ("layout/notification_layout_0".equals(tag)) {
                    return new NotificationsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for notification_layout is invalid. Received: " + tag);
            case 16:
                if ("layout/otp_layout_0".equals(tag)) {
                    return new OtpBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for otp_layout is invalid. Received: " + tag);
            case 17:
                if ("layout/payment_item_layout_0".equals(tag)) {
                    return new PaymentItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for payment_item_layout is invalid. Received: " + tag);
            // The privacy policy layout is bound by PolicyTermsBinding.
            case 18:
                if ("layout/privacy_policy_layout_0".equals(tag)) {
                    return new PolicyTermsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for privacy_policy_layout is invalid. Received: " + tag);
            case 19:
                if ("layout/profile_layout_0".equals(tag)) {
                    return new ProfileBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profile_layout is invalid. Received: " + tag);
            // The number-update layout is bound by OtpVerificationBinding, not by a class named
            // after the layout, and is separate from otp_layout in case 16 and dealer_otp_layout
            // in case 5.
            case 20:
                if ("layout/profileupdatenumberlayout_0".equals(tag)) {
                    return new OtpVerificationBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for profileupdatenumberlayout is invalid. Received: " + tag);
            case 21:
                if ("layout/redeemhistory_item_layout_0".equals(tag)) {
                    return new RedeemItemBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for redeemhistory_item_layout is invalid. Received: " + tag);
            // The tag follows the layout file name reedem_history_layout letter for letter; a tag
            // built from any other spelling fails this check.
            case 22:
                if ("layout/reedem_history_layout_0".equals(tag)) {
                    return new RedeemHistoryBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for reedem_history_layout is invalid. Received: " + tag);
            case 23:
                if ("layout/settings_layout_0".equals(tag)) {
                    return new SettingsBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for settings_layout is invalid. Received: " + tag);
            case 24:
                if ("layout/signup_layout_0".equals(tag)) {
                    return new SignUpBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for signup_layout is invalid. Received: " + tag);
            case 25:
                if ("layout/splash_layout_0".equals(tag)) {
                    return new SplashBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for splash_layout is invalid. Received: " + tag);
            case 26:
                if ("layout/successfully_layout_0".equals(tag)) {
                    return new FabLayoutBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for successfully_layout is invalid. Received: " + tag);
            case 27:
                if ("layout/upload_invoice_layout_0".equals(tag)) {
                    return new UploadInvoiceBinding2(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for upload_invoice_layout is invalid. Received: " + tag);
            // The upload-success layout is bound by ThanksBinding, while the similar
            // successfully_layout in case 26 gives FabLayoutBindingImpl.
            case 28:
                if ("layout/uploadsuccessfully_layout_0".equals(tag)) {
                    return new ThanksBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for uploadsuccessfully_layout is invalid. Received: " + tag);
            // Not reached while every index in layoutIds has its own case, since indexes of 0 or
            // less return earlier; it keeps the method returning null if an index is ever added to
            // the table without a case.
            default:
                return null;
        }
    }

    /**
     * Variant for layouts with several root views, such as a merge root. When the layout is one of
     * this mapper's, it only checks that the first view has a tag; whenever it does not throw it
     * returns null, so none of these 28 layouts gets a binding by this path.
     */
    @Override // androidx.databinding.DataBinderMapper
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // The conditions run left to right, so a null or empty array, or an unknown layout, stops
        // before views[0] is read.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /**
     * Reverse lookup from a root-view tag to its layout id; for example layout/login_layout_0
     * gives R.layout.login_layout. A null or unknown tag gives 0, which no Android resource id
     * uses, so callers can treat 0 as not found.
     */
    @Override // androidx.databinding.DataBinderMapper
    public int getLayoutId(String tag) {
        Integer layoutId;
        // The lookup runs only for a non-null tag, and an unmapped tag yields a null Integer,
        // which is caught here rather than unboxed.
        if (tag == null || (layoutId = LayoutIdLookup.tagToLayoutId.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override // androidx.databinding.DataBinderMapper
    public String convertBrIdToString(int localId) {
        // The bindings use literal variable ids (no BR class), so there are no names to give.
        return null;
    }

    /**
     * Names further mappers the data binding runtime also consults: the one from the data binding
     * base adapters library, so that library's bindings are found alongside this app's. A new
     * single-entry list is built on every call.
     */
    @Override // androidx.databinding.DataBinderMapper
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> arrayList = new ArrayList<>(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
