/*
 * Retrofit service describing the backend's HTTP calls for OTP login, signup, file upload,
 * notifications, invoices and cashback, profile and settings, and payment redemption. Each method
 * returns a kotlinx Deferred of a Retrofit Response, so the Retrofit instance needs a call adapter
 * for Deferred. Callers await the result and check success themselves, and failed bodies land in
 * errorBody, which ErrorMessageParser reads. Authenticated calls take the token as a per-call
 * header argument, passed through unchanged.
 */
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

import okhttp3.MultipartBody;

import kotlinx.coroutines.Deferred;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ApolloApi {
    /**
     * Login starts at this one shared endpoint; the dealer and sales flows then use separate
     * resend and verify endpoints.
     */
    @POST("api/auth/login/send-otp")
    Deferred<Response<CommonApiResponse>> sendLoginOtp(@Body LoginRequest sendOtpRequest);

    @POST("api/auth/login/resend-dealer-otp")
    Deferred<Response<CommonApiResponse>> resendDealerOtp(@Body DealerResendRequest sendOtpRequest);

    @POST("api/auth/login/resend-sales-otp")
    Deferred<Response<CommonApiResponse>> resendSalesOtp(@Body ResendSalesOtpRequest resendOtpRequest);

    /**
     * Both verify calls return VerifyOtpResponse rather than the common response shape.
     */
    @POST("api/auth/login/verify-dealer-otp")
    Deferred<Response<VerifyOtpResponse>> verifyDealerOtp(@Body VerifyDealerOtpRequest verifyOtpRequest);

    @POST("api/auth/login/verify-sales-otp")
    Deferred<Response<VerifyOtpResponse>> verifySalesOtp(@Body VerifySalesOtpRequest verifyOtpRequest);

    @POST("api/auth/signup")
    Deferred<Response<CommonApiResponse>> signup(@Body SignupRequest signupRequest);

    /**
     * The caller builds the single multipart part, including its form field name and file name; no
     * authorization header is sent.
     */
    @Multipart
    @POST("upload")
    Deferred<Response<UploadResponse>> uploadFile(@Part MultipartBody.Part file);

    /**
     * The token is sent verbatim, so any scheme prefix must already be part of it.
     */
    @GET("notification/pushNotification/unread-count")
    Deferred<Response<NotificationUnreadCountResponse>> getUnreadNotificationCount(@Header("authorization") String token);

    /**
     * Offset paging: skip=20 and limit=10 add ?skip=20&limit=10 to the request.
     */
    @GET("notification/pushNotification")
    Deferred<Response<NotificationListResponse>> getNotifications(@Header("authorization") String token, @Query("skip") int skip, @Query("limit") int limit);

    /**
     * Same path and body type as createInvoice, but sent with PUT instead of POST.
     */
    @PUT("aggregation/invoice/app")
    Deferred<Response<UploadInvoiceResponse>> addInvoice(@Header("authorization") String token, @Body AddInvoiceRequest invoiceRequest);

    @POST("aggregation/invoice/service/cashback/unredeemed")
    Deferred<Response<CashbackUnredeemedResponse>> submitUnredeemedCashback(@Header("authorization") String token, @Body CashBackUnRedeemed invoiceRequest);

    @POST("api/auth/logout")
    Deferred<Response<CommonApiResponse>> logout(@Header("authorization") String token, @Body LogoutRequest request);

    @POST("api/user/profile/send-otp")
    Deferred<Response<CommonApiResponse>> sendProfileOtp(@Header("authorization") String token, @Body ProfileSendOtpRequest request);

    @PUT("api/user/settings/pusNotification")
    Deferred<Response<CommonApiResponse>> updatePushNotificationSetting(@Header("authorization") String token, @Body PushNotificationEnableDisableRequest request);

    @PUT("api/user/profile/update-number")
    Deferred<Response<CommonApiResponse>> updateNumber(@Header("authorization") String token, @Body UpdateNumberRequest request);

    @PUT("api/user/profile")
    Deferred<Response<CommonApiResponse>> updateProfile(@Header("authorization") String token, @Body UpdateProfileRequest request);

    /**
     * Header names are case-insensitive in HTTP, so Authorization here is the same header the
     * other calls send.
     */
    @POST("payment/redeem")
    Deferred<Response<CommonApiResponse>> redeemPayment(@Header("Authorization") String token, @Body PaymentRequest request);

    /**
     * A leading slash makes Retrofit resolve the path from the host root, discarding any path in
     * the base URL, unlike the relative paths elsewhere in this interface.
     */
    @GET("/aggregation/tyre-pattern")
    Deferred<Response<TyrePatternResponse>> getTyrePatterns(@Header("authorization") String token, @Query("pagination") String pagination);

    /**
     * Primitive ints are always sent, so page and limit cannot be left out.
     */
    @GET("payment/redeem")
    Deferred<Response<RedeemHistoryResponse>> getRedeemHistory(@Header("authorization") String token, @Query("userId") String userId, @Query("page") int page, @Query("limit") int limit);

    /**
     * Retrofit omits a query parameter whose value is null, so a null pattern sends no
     * _tyrePattern filter.
     */
    @GET("/aggregation/tyre-size")
    Deferred<Response<TyreSizeResponse>> getTyreSizes(@Header("authorization") String token, @Query("pagination") String pagination, @Query("_tyrePattern") String query);

    /**
     * Sends no authorization header, like getWebsiteSettings, uploadFile and the login and signup
     * routes.
     */
    @GET("api/user/dealer")
    Deferred<Response<CommonApiResponse>> getDealer();


    @GET("settings/setting")
    Deferred<Response<SettingsResponse>> getSettings(@Header("authorization") String token);

    /**
     * Same response type as getSettings, but requested without a token.
     */
    @GET("settings/setting/website")
    Deferred<Response<SettingsResponse>> getWebsiteSettings();

    @GET("aggregation/invoice/app")
    Deferred<Response<InvoiceResponse>> getInvoices(@Header("authorization") String token, @Query("page") int page, @Query("limit") int limit);

    @POST("aggregation/invoice/app")
    Deferred<Response<UploadInvoiceResponse>> createInvoice(@Header("authorization") String token, @Body AddInvoiceRequest request);

    @GET("api/user/profile")
    Deferred<Response<ProfileResponse>> getProfile(@Header("authorization") String token);

    /**
     * Reuses RedeemHistoryResponse for the cashback-added list, with the same page and limit
     * paging.
     */
    @GET("aggregation/invoice/cashback-added")
    Deferred<Response<RedeemHistoryResponse>> getCashbackAdded(@Header("authorization") String token, @Query("page") int page, @Query("limit") int limit);
}
