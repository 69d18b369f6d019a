package app.network.api;

import com.dorvito.apollo.data.models.CommonApiResponse;
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest;
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed;
import com.dorvito.apollo.data.models.requests.auth.DealerResendRequest;
import com.dorvito.apollo.data.models.requests.auth.LoginRequest;
import com.dorvito.apollo.data.models.requests.auth.LogoutRequest;
import com.dorvito.apollo.data.models.requests.auth.ProfileSendOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest;
import com.dorvito.apollo.data.models.requests.auth.ResendSalesOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.SignupRequest;
import com.dorvito.apollo.data.models.requests.auth.UpdateNumberRequest;
import com.dorvito.apollo.data.models.requests.auth.UpdateProfileRequest;
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest;
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest;
import com.dorvito.apollo.data.models.requests.payment.PaymentRequest;
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse;
import com.dorvito.apollo.data.models.responses.InvoiceResponse;
import com.dorvito.apollo.data.models.responses.NotificationListResponse;
import com.dorvito.apollo.data.models.responses.NotificationUnreadCountResponse;
import com.dorvito.apollo.data.models.responses.ProfileResponse;
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse;
import com.dorvito.apollo.data.models.responses.SettingsResponse;
import com.dorvito.apollo.data.models.responses.TyrePatternResponse;
import com.dorvito.apollo.data.models.responses.TyreSizeResponse;
import com.dorvito.apollo.data.models.responses.UploadInvoiceResponse;
import com.dorvito.apollo.data.models.responses.UploadResponse;
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse;

import j.z;

import kotlinx.coroutines.Deferred;

import retrofit2.s;
import retrofit2.z.a;
import retrofit2.z.e_2;
import retrofit2.z.h_2;
import retrofit2.z.j_2;
import retrofit2.z.m;
import retrofit2.z.n;
import retrofit2.z.o;
import retrofit2.z.r;

/**
 * Every call returns a Deferred, so results are awaited from a coroutine. The calls with no token
 * parameter (login OTPs, signup, upload, getDealer, getWebsiteSettings) send no authorization
 * value.
 */
public interface ApolloApi {
    @m("api/auth/login/send-otp")
    Deferred<s<CommonApiResponse>> sendLoginOtp(@a LoginRequest sendOtpRequest);

    @m("api/auth/login/resend-dealer-otp")
    Deferred<s<CommonApiResponse>> resendDealerOtp(@a DealerResendRequest sendOtpRequest);

    @m("api/auth/login/resend-sales-otp")
    Deferred<s<CommonApiResponse>> resendSalesOtp(@a ResendSalesOtpRequest resendOtpRequest);

    @m("api/auth/login/verify-dealer-otp")
    Deferred<s<VerifyOtpResponse>> verifyDealerOtp(@a VerifyDealerOtpRequest verifyOtpRequest);

    @m("api/auth/login/verify-sales-otp")
    Deferred<s<VerifyOtpResponse>> verifySalesOtp(@a VerifySalesOtpRequest verifyOtpRequest);

    @m("api/auth/signup")
    Deferred<s<CommonApiResponse>> signup(@a SignupRequest signupRequest);

    @j_2
    @m("upload")
    Deferred<s<UploadResponse>> uploadFile(@o z.c file);

    @e_2("notification/pushNotification/unread-count")
    Deferred<s<NotificationUnreadCountResponse>> getUnreadNotificationCount(@h_2("authorization") String token);

    /**
     * Paged by skip and limit, while the invoice, redeem and cashback lists use page and limit.
     * The two schemes are not interchangeable.
     */
    @e_2("notification/pushNotification")
    Deferred<s<NotificationListResponse>> getNotifications(@h_2("authorization") String token, @r("skip") int skip, @r("limit") int limit);

    /**
     * Same path as createInvoice and getInvoices. Only the method annotation tells the three
     * apart, so changing one annotation can make two entries hit the same endpoint.
     */
    @n("aggregation/invoice/app")
    Deferred<s<UploadInvoiceResponse>> addInvoice(@h_2("authorization") String token, @a AddInvoiceRequest invoiceRequest);

    @m("aggregation/invoice/service/cashback/unredeemed")
    Deferred<s<CashbackUnredeemedResponse>> submitUnredeemedCashback(@h_2("authorization") String token, @a CashBackUnRedeemed invoiceRequest);

    @m("api/auth/logout")
    Deferred<s<CommonApiResponse>> logout(@h_2("authorization") String token, @a LogoutRequest request);

    @m("api/user/profile/send-otp")
    Deferred<s<CommonApiResponse>> sendProfileOtp(@h_2("authorization") String token, @a ProfileSendOtpRequest request);

    @n("api/user/settings/pusNotification")
    Deferred<s<CommonApiResponse>> updatePushNotificationSetting(@h_2("authorization") String token, @a PushNotificationEnableDisableRequest request);

    @n("api/user/profile/update-number")
    Deferred<s<CommonApiResponse>> updateNumber(@h_2("authorization") String token, @a UpdateNumberRequest request);

    @n("api/user/profile")
    Deferred<s<CommonApiResponse>> updateProfile(@h_2("authorization") String token, @a UpdateProfileRequest request);

    /**
     * Shares its path with getRedeemHistory; only the annotation separates sending a redeem from
     * listing them.
     */
    @m("payment/redeem")
    Deferred<s<CommonApiResponse>> redeemPayment(@h_2("Authorization") String token, @a PaymentRequest request);

    /**
     * Unlike the other paths, this one and getTyreSizes start with a slash. Under standard URL
     * resolution they resolve from the host root rather than below any path in the base URL.
     */
    @e_2("/aggregation/tyre-pattern")
    Deferred<s<TyrePatternResponse>> getTyrePatterns(@h_2("authorization") String token, @r("pagination") String pagination);

    @e_2("payment/redeem")
    Deferred<s<RedeemHistoryResponse>> getRedeemHistory(@h_2("authorization") String token, @r("userId") String userId, @r("page") int page, @r("limit") int limit);

    /**
     * The value passed as query is sent under the name _tyrePattern.
     */
    @e_2("/aggregation/tyre-size")
    Deferred<s<TyreSizeResponse>> getTyreSizes(@h_2("authorization") String token, @r("pagination") String pagination, @r("_tyrePattern") String query);

    @e_2("api/user/dealer")
    Deferred<s<CommonApiResponse>> getDealer();


    @e_2("settings/setting")
    Deferred<s<SettingsResponse>> getSettings(@h_2("authorization") String token);

    @e_2("settings/setting/website")
    Deferred<s<SettingsResponse>> getWebsiteSettings();

    @e_2("aggregation/invoice/app")
    Deferred<s<InvoiceResponse>> getInvoices(@h_2("authorization") String token, @r("page") int page, @r("limit") int limit);

    @m("aggregation/invoice/app")
    Deferred<s<UploadInvoiceResponse>> createInvoice(@h_2("authorization") String token, @a AddInvoiceRequest request);

    @e_2("api/user/profile")
    Deferred<s<ProfileResponse>> getProfile(@h_2("authorization") String token);

    /**
     * Uses the same response type as getRedeemHistory, so both lists parse with one model.
     */
    @e_2("aggregation/invoice/cashback-added")
    Deferred<s<RedeemHistoryResponse>> getCashbackAdded(@h_2("authorization") String token, @r("page") int page, @r("limit") int limit);
}
