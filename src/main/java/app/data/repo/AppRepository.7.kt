package app.data.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.ApolloApi
import app.network.api.ValueHolder
import com.google.gson.Gson
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed
import com.dorvito.apollo.data.models.requests.auth.DealerResendRequest
import com.dorvito.apollo.data.models.requests.auth.LoginRequest
import com.dorvito.apollo.data.models.requests.auth.LogoutRequest
import com.dorvito.apollo.data.models.requests.auth.ProfileSendOtpRequest
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest
import com.dorvito.apollo.data.models.requests.auth.ResendSalesOtpRequest
import com.dorvito.apollo.data.models.requests.auth.SignupRequest
import com.dorvito.apollo.data.models.requests.auth.UpdateNumberRequest
import com.dorvito.apollo.data.models.requests.auth.UpdateProfileRequest
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest
import com.dorvito.apollo.data.models.requests.payment.PaymentRequest
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse
import com.dorvito.apollo.data.models.responses.InvoiceResponse
import com.dorvito.apollo.data.models.responses.NotificationListResponse
import com.dorvito.apollo.data.models.responses.NotificationUnreadCountResponse
import com.dorvito.apollo.data.models.responses.ProfileResponse
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse
import com.dorvito.apollo.data.models.responses.SettingsResponse
import com.dorvito.apollo.data.models.responses.TyrePatternResponse
import com.dorvito.apollo.data.models.responses.TyreSizeResponse
import com.dorvito.apollo.data.models.responses.UploadInvoiceData
import com.dorvito.apollo.data.models.responses.UploadInvoiceResponse
import com.dorvito.apollo.data.models.responses.UploadResponse
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse
import com.dorvito.apollo.utils.PreferenceHelper
import com.dorvito.apollo.views.App
import com.dorvito.apollo.views.IntHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.UUID

/**
 * Wraps the network and preference layers. Each network method returns a new LiveData at once and
 * fills it exactly once from a GlobalScope coroutine. That coroutine is not tied to any lifecycle,
 * so the request finishes and writes preferences even after the caller is gone.
 */
class AppRepository(private val app: App, gson: Gson, private val webServices: ApolloApi, private val sharedPrefsHelperImpl: PreferenceHelper) {

    /**
     * Comes from the App instance rather than preferences, so it can be null until the app has
     * received a token.
     */
    fun getAppIdentifier(): String? {
        return app.fcmToken
    }

    /**
     * Reads as false when the flag was never written or after applyAuthFailure has cleared
     * preferences.
     */
    fun isSalesVerified(): Boolean {
        return sharedPrefsHelperImpl.getBoolean("verifysales", false)
    }

    /**
     * Returns the empty string, not null, when no token has been saved or after the session was
     * wiped.
     */
    fun getAuthToken(): String? {
        return sharedPrefsHelperImpl.getString("authtoken", "")
    }

    /**
     * The result code is either an HTTP status or a value from mapExceptionToCode. A 401/403 reply
     * here also wipes the stored session through applyAuthFailure.
     */
    fun logout(authorization: String, logoutRequest: LogoutRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.logout(authorization, logoutRequest)

                // Runs before the result is published, so observers already see cleared
                // preferences when they get the 401/403 code.
                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                // LiveData.value may only be set on the main thread, so the assignment is switched
                // off the coroutine's background dispatcher.
                withContext(Dispatchers.Main) {
                    // For non-2xx replies Retrofit's body() is null, so the holder carries just
                    // the status code. The error text is consumed only by applyAuthFailure, and
                    // only on 401/403.
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * A null or empty stored id counts as missing. A random UUID is then generated and persisted,
     * so later calls return the same value until preferences are cleared without re-saving it.
     */
    fun getOrCreateDeviceId(): String {
        var deviceId = sharedPrefsHelperImpl.getString("deviceId", "")

        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            saveDeviceId(deviceId)
        }

        return deviceId
    }

    fun resendDealerOtp(dealerResendRequest: DealerResendRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.resendDealerOtp(dealerResendRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun resendSalesOtp(resendSalesOtpRequest: ResendSalesOtpRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.resendSalesOtp(resendSalesOtpRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun verifyDealerOtp(verifyDealerOtpRequest: VerifyDealerOtpRequest): LiveData<ValueHolder<VerifyOtpResponse>> {
        val result = MutableLiveData<ValueHolder<VerifyOtpResponse>>()

        var responsee: Response<VerifyOtpResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.verifyDealerOtp(verifyDealerOtpRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), VerifyOtpResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun login(loginRequest: LoginRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.login(loginRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun signup(signupRequest: SignupRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.signup(signupRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun verifySalesOtp(verifySalesOtpRequest: VerifySalesOtpRequest): LiveData<ValueHolder<VerifyOtpResponse>> {
        val result = MutableLiveData<ValueHolder<VerifyOtpResponse>>()

        var responsee: Response<VerifyOtpResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.verifySalesOtp(verifySalesOtpRequest)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), VerifyOtpResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }


    /**
     * Sends the caller-supplied authorization header. A 401/403 clears the session the same way as
     * the other calls.
     */
    fun fetchSettings(authorization: String): LiveData<ValueHolder<SettingsResponse>> {
        val result = MutableLiveData<ValueHolder<SettingsResponse>>()

        var response: Response<SettingsResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getSettingsAfterLogin(authorization)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), SettingsResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Takes no authorization, yet still passes through applyAuthFailure. A 401/403 from this
     * endpoint therefore also wipes any stored session.
     */
    fun fetchPublicSettings(): LiveData<ValueHolder<SettingsResponse>> {
        val result = MutableLiveData<ValueHolder<SettingsResponse>>()

        var response: Response<SettingsResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getPublicSettings()

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), SettingsResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Returns whatever user is stored in preferences. Nothing here fetches or refreshes it; see
     * saveProfile.
     */
    fun getProfile(): ProfileResponse {
        return sharedPrefsHelperImpl.user
    }

    /**
     * Besides publishing the profile, this caches the first name under "cur_user_name" whenever
     * the server returns a body.
     */
    fun fetchProfile(authorization: String): LiveData<ValueHolder<ProfileResponse>> {
        val result = MutableLiveData<ValueHolder<ProfileResponse>>()

        var response: Response<ProfileResponse>? = null
        var responseBody: ProfileResponse? = null
        GlobalScope.launch {
            try {
                response = webServices.fetchProfile(authorization)

                // On 401/403 preferences are cleared first. The body is then null, so
                // "cur_user_name" is not rewritten after the wipe.
                applyAuthFailure(response!!.code(), response!!.errorBody())

                // responseBody stays null unless a body arrived, so HTTP errors publish the status
                // code with a null body.
                if (response != null && response!!.body() != null) {
                    responseBody = response!!.body()

                    // If data or firstName is absent in the parsed JSON, the exception lands in
                    // the catch and is reported as code 1000.
                    val currentUserName:String = responseBody!!.data.firstName
                    sharedPrefsHelperImpl.putString("cur_user_name", currentUserName)
                }

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), responseBody)
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), ProfileResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Unlike most methods here, a thrown exception delivers a null body rather than a placeholder
     * response. Observers must handle null on failure.
     */
    fun uploadFile(filePart: MultipartBody.Part): LiveData<ValueHolder<UploadResponse>> {
        val result = MutableLiveData<ValueHolder<UploadResponse>>()

        var response: Response<UploadResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.uploadFile(filePart)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), null)
                    }
                }
            }
        }
        return result
    }

    fun updateProfile(authorization: String, updateProfile: UpdateProfileRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var response: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.updateProfile(authorization, updateProfile)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }


    // Maps a network failure to the status code reported to the UI
    private fun mapExceptionToCode(e: Exception): Int {
        return when(e) {
            is UnknownHostException -> 1001
            is ConnectException -> 500
            else -> 1000
        }
    }

    /**
     * Stored under the same "authtoken" key that getAuthToken reads. applyAuthFailure removes it
     * by clearing all preferences.
     */
    fun saveAuthToken(authToken: String) {
        sharedPrefsHelperImpl.putString("authtoken", authToken)
    }

    fun saveProfile(userData: ProfileResponse) {
        sharedPrefsHelperImpl.saveUser(userData)
    }

    /**
     * The "verifysales" flag does not survive applyAuthFailure, which clears preferences
     * wholesale.
     */
    fun setSalesVerified(verified: Boolean) {
        sharedPrefsHelperImpl.putBoolean("verifysales", verified)
    }

    /**
     * Page and pageSize are passed to the server unchanged, so paging rules are whatever the
     * endpoint enforces.
     */
    fun fetchUserRedeemHistory(authorization: String, userId: String, page: Int, pageSize: Int): LiveData<ValueHolder<RedeemHistoryResponse>> {
        val result = MutableLiveData<ValueHolder<RedeemHistoryResponse>>()

        var responsee: Response<RedeemHistoryResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.fetchUserCashbackList(authorization, userId, page, pageSize)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), RedeemHistoryResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun fetchRedeemHistory(authorization: String, page: Int, pageSize: Int): LiveData<ValueHolder<RedeemHistoryResponse>> {
        val result = MutableLiveData<ValueHolder<RedeemHistoryResponse>>()

        var responsee: Response<RedeemHistoryResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.fetchCashbackRedeemedList(authorization, page, pageSize)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), RedeemHistoryResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun fetchUnredeemedCashback(authorization: String, cashBackUnRedeemed: CashBackUnRedeemed): LiveData<ValueHolder<CashbackUnredeemedResponse>> {
        val result = MutableLiveData<ValueHolder<CashbackUnredeemedResponse>>()

        var responsee: Response<CashbackUnredeemedResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.fetchCashbackUnredeemed(authorization, cashBackUnRedeemed)

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CashbackUnredeemedResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun makePayment(authorization: String, paymentRequest: PaymentRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var response: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.makePayment(authorization, paymentRequest)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun fetchInvoices(authorization: String, page: Int, pageSize: Int): LiveData<ValueHolder<InvoiceResponse>> {
        val result = MutableLiveData<ValueHolder<InvoiceResponse>>()

        var response: Response<InvoiceResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.fetchInvoices(authorization, page, pageSize)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), InvoiceResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun fetchNotifications(authorization: String, page: Int, pageSize: Int): LiveData<ValueHolder<NotificationListResponse>> {
        val result = MutableLiveData<ValueHolder<NotificationListResponse>>()

        var response: Response<NotificationListResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.fetchNotifications(authorization, page, pageSize)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), NotificationListResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun fetchUnreadNotificationCount(authorization: String): LiveData<ValueHolder<NotificationUnreadCountResponse>> {
        val result = MutableLiveData<ValueHolder<NotificationUnreadCountResponse>>()

        var response: Response<NotificationUnreadCountResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getUnreadNotificationCount(authorization)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), NotificationUnreadCountResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Differs from the other calls. A non-2xx reply still yields a non-null UploadInvoiceResponse
     * carrying the parsed error message. Only a thrown exception yields a null body.
     */
    fun addInvoice(authorization: String, addInvoiceRequest: AddInvoiceRequest): LiveData<ValueHolder<UploadInvoiceResponse>> {
        val result = MutableLiveData<ValueHolder<UploadInvoiceResponse>>()

        var status: IntHolder? = null
        GlobalScope.launch {
            try {
                val response = webServices.addInvoice(authorization, addInvoiceRequest)
                status = IntHolder(response.code())

                // Called for every reply. On 401/403 the session is wiped, and the failure branch
                // below still publishes the parsed message.
                applyAuthFailure(response.code(), response.errorBody())

                // isSuccessful covers 200–299. Anything else, including 401/403, goes to the error
                // branch.
                if (response.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(status, response.body())
                    }
                } else {
                    // Failed uploads still deliver a response carrying the server's error message
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(
                            IntHolder(response.code()),
                            UploadInvoiceResponse(
                                UploadInvoiceData(),
                                ErrorMessageParser().parseResponseError(response),
                                false
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception, including a failure in ErrorMessageParser, ends here with a null
                // body.
                val errorCode = mapExceptionToCode(e)
                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return result
    }

    fun updateNumber(authorization: String, updateNumberRequest: UpdateNumberRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var response: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.postUpdateNumber(authorization, updateNumberRequest)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false,e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    fun sendProfileOtp(authorization: String, profileSendOtpRequest: ProfileSendOtpRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var response: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.sendProfileOtp(authorization, profileSendOtpRequest)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false,e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Sends the enable/disable choice to the server only. No local preference is written here.
     */
    fun updatePushNotifications(authorization: String, pushNotificationEnableDisableRequest: PushNotificationEnableDisableRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var response: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.postPushNotiFication(authorization, pushNotificationEnableDisableRequest)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false,e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Unlike addInvoice, a non-2xx reply publishes a null body. Only a thrown exception yields an
     * UploadInvoiceResponse carrying the exception message.
     */
    fun resubmitInvoice(authorization: String, addInvoiceRequest: AddInvoiceRequest): LiveData<ValueHolder<UploadInvoiceResponse>> {
        val result = MutableLiveData<ValueHolder<UploadInvoiceResponse>>()

        var response: Response<UploadInvoiceResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.resubmitInvoice(authorization, addInvoiceRequest)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), UploadInvoiceResponse(null, e.localizedMessage, false))
                    }
                }
            }
        }
        return result
    }

    fun fetchTyrePatterns(authorization: String): LiveData<ValueHolder<TyrePatternResponse>> {
        val result = MutableLiveData<ValueHolder<TyrePatternResponse>>()

        var response: Response<TyrePatternResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.fetchTyrePatterns(authorization)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), TyrePatternResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * The pattern string is forwarded unchanged. An empty value is not rejected here.
     */
    fun fetchTyreSizes(authorization: String, _tyrePattern: String): LiveData<ValueHolder<TyreSizeResponse>> {
        val result = MutableLiveData<ValueHolder<TyreSizeResponse>>()

        var response: Response<TyreSizeResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.fetchTyreSizes(authorization, _tyrePattern)

                applyAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), TyreSizeResponse(null, false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    /**
     * Kept outside the cleared session data by being re-saved in applyAuthFailure right after
     * preferences.clear().
     */
    fun saveDeviceId(deviceId: String) {
        sharedPrefsHelperImpl.putString("deviceId", deviceId)
    }

    /**
     * Takes no authorization, but a 401/403 reply still clears the stored session.
     */
    fun fetchCommonData(): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.fetchDatas()

                applyAuthFailure(responsee!!.code(), responsee!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapExceptionToCode(e)), CommonApiResponse(false, e.localizedMessage))
                    }
                }
            }
        }
        return result
    }

    // On 401/403 the stored session is wiped (keeping the device id) and the error message is published
    private fun applyAuthFailure(responseCode: Int, errorBody: ResponseBody?): Boolean {
        if (responseCode != 401 && responseCode != 403) {
            return false
        }

        // Parsed before anything is cleared, so the message is available to post afterwards.
        val errorMessage = ErrorMessageParser().parseErrorBody(errorBody)
        // Must run before clear(). The device id is read, or created if none exists, so it can be
        // written back and stays stable across forced logouts.
        val currentDeviceId = getOrCreateDeviceId()

        // Removes every stored key, including the auth token, the "verifysales" flag, the cached
        // user and "cur_user_name".
        sharedPrefsHelperImpl.clear()

        // Restores the device id captured above. Without this the next getOrCreateDeviceId would
        // issue a new UUID.
        saveDeviceId(currentDeviceId)

        // postValue rather than setting value, because this runs on the coroutine's background
        // thread. Posts queued before the main thread runs collapse into the last one.
        app.fcmTokenLiveData.postValue(errorMessage)
        return true
    }
}
