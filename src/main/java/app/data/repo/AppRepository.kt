/*
 * Wraps each ApolloApi request in a LiveData of ValueHolder, which pairs an IntHolder status with
 * a response body, and keeps session values such as the auth token, device id and sales flag in
 * PreferenceHelper. Every request method returns a new LiveData at once, awaits the call in a
 * background coroutine, then switches to Dispatchers.Main to publish one result. A 2xx reply
 * carries its code and body. A non-2xx reply mostly carries its code with a status=false
 * placeholder whose message comes from ErrorMessageParser, and an exception carries a code from
 * mapException. Calls that take a token or key first pass the reply to handleAuthFailure, which on
 * 401 or 403 wipes preferences, restores the device id and posts the message to
 * app.fcmTokenLiveData.
 */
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
import com.dorvito.apollo.data.models.responses.Data
import com.dorvito.apollo.data.models.responses.InvoiceResponse
import com.dorvito.apollo.data.models.responses.NotificationData
import com.dorvito.apollo.data.models.responses.NotificationListResponse
import com.dorvito.apollo.data.models.responses.NotificationUnreadCountResponse
import com.dorvito.apollo.data.models.responses.ProfileData
import com.dorvito.apollo.data.models.responses.ProfileResponse
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse
import com.dorvito.apollo.data.models.responses.SettingData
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
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.UUID

/**
 * app supplies the FCM token and the LiveData that handleAuthFailure posts to. webServices
 * performs every request, and sharedPrefsHelperImpl holds all session state read and written here.
 * No request state lives in the repository itself, because each call builds its own LiveData.
 */
class AppRepository(private val app: App, gson: Gson, private val webServices: ApolloApi, private val sharedPrefsHelperImpl: PreferenceHelper) {

    /**
     * Returns app.fcmToken as it is at the moment of the call. Nothing here stores or caches it,
     * and handleAuthFailure does not touch it.
     */
    fun getAppIdentifier(): String? {
        return app.fcmToken
    }

    /**
     * Reads as false when the flag was never written or after handleAuthFailure has cleared
     * preferences.
     */
    fun isSalesVerified(): Boolean {
        return sharedPrefsHelperImpl.getBoolean("verifysales", false)
    }

    fun getAuthToken(): String? {
        // Passes "" as the default, so when no token was saved, or after handleAuthFailure has
        // cleared preferences, callers should expect that default rather than a missing key. The
        // value is returned exactly as saveAuthToken stored it.
        return sharedPrefsHelperImpl.getString("authtoken", "")
    }

    /**
     * The result code is either an HTTP status or a value from mapException. A 401/403 reply
     * here also wipes the stored session through handleAuthFailure.
     */
    fun logout(authorization: String, logoutRequest: LogoutRequest): LiveData<ValueHolder<CommonApiResponse>> {
        // A fresh LiveData per call, returned before the request runs. Observers therefore see
        // nothing until the coroutine publishes its single result on Main.
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        // Declared outside launch and assigned inside it, so it is a captured var that the
        // compiler cannot smart-cast. That is why every use below needs !!. It is assigned before
        // any read, so those !! do not throw once await has returned.
        var responsee: Response<CommonApiResponse>? = null
        // GlobalScope ties the request to no lifecycle: it keeps running, and still publishes,
        // after the caller has gone away. A launch with no dispatcher runs on Dispatchers.Default,
        // off the main thread.
        GlobalScope.launch {
            try {
                // await suspends this coroutine until the call completes. A network failure is
                // thrown from here and ends in the catch below, which reports a mapped code
                // instead of an HTTP status.
                responsee = webServices.logout(authorization, logoutRequest).await()

                // Runs on the background thread before the success check, so on a 401 or 403 the
                // stored session is already wiped when the observer receives the failure below.
                handleAuthFailure(responsee!!.code(), responsee!!.errorBody())

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        // LiveData.setValue may only be called on the main thread, which is why
                        // every publish in this class is wrapped in withContext(Dispatchers.Main).
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    // Failure still publishes a body: empty data, status = false, message from
                    // ErrorMessageParser.
                    withContext(Dispatchers.Main) {
                        result.value =
                            ValueHolder(
                                IntHolder(responsee!!.code()),
                                CommonApiResponse(
                                    data = ArrayList(),
                                    message = ErrorMessageParser().parseResponseError(responsee),
                                    status = false
                                )
                            )
                    }
                }
            } catch (e: Exception) {
                // run only groups the block. The observer gets the mapped code with a null body.
                // For example, a DNS failure arrives as 1001.
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Creates the device id lazily and then reuses it. The first call, or the first after the key
     * disappears, stores a random UUID, and later calls return that same stored string. Both null
     * and empty count as missing.
     */
    fun getOrCreateDeviceId(): String {
        var deviceId = sharedPrefsHelperImpl.getString("deviceId", "")

        // The isNullOrEmpty contract lets the compiler treat deviceId as non-null after this if,
        // which is what allows the method to return String.
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            saveDeviceId(deviceId)
        }

        return deviceId
    }

    /**
     * Takes no authorization and does not call handleAuthFailure. A 401 or 403 here therefore
     * reaches the observer as an ordinary failure and leaves preferences intact.
     */
    fun resendDealerOtp(dealerResendRequest: DealerResendRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.resendDealerOtp(dealerResendRequest).await()

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // Positional form of the same placeholder logout builds: an empty data
                        // list, the parsed message, and status false.
                        result.value =
                            ValueHolder(
                                IntHolder(responsee!!.code()),
                                CommonApiResponse(ArrayList(), ErrorMessageParser().parseResponseError(responsee), false)
                            )
                    }
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        // An exception gives the mapped code and a null body, so observers must
                        // null-check before reading the message.
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Same flow as resendDealerOtp but through webServices.resendSalesOtp. It also skips
     * handleAuthFailure, so stored preferences are never changed by this call.
     */
    fun resendSalesOtp(resendSalesOtpRequest: ResendSalesOtpRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.resendSalesOtp(resendSalesOtpRequest).await()

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        result.value =
                            ValueHolder(
                                IntHolder(responsee!!.code()),
                                CommonApiResponse(ArrayList(), ErrorMessageParser().parseResponseError(responsee), false)
                            )
                    }
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Publishes a VerifyOtpResponse. Nothing from the reply is saved here, so any token it carries
     * must be stored by the caller through saveAuthToken.
     */
    fun verifyDealerOtp(verifyDealerOtpRequest: VerifyDealerOtpRequest): LiveData<ValueHolder<VerifyOtpResponse>> {
        val result = MutableLiveData<ValueHolder<VerifyOtpResponse>>()

        var responsee: Response<VerifyOtpResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.verifyDealerOtp(verifyDealerOtpRequest).await()

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    // ErrorMessageParser runs inside this Main block, so its work happens on the
                    // main thread before the value is set.
                    withContext(Dispatchers.Main) {
                        // Read the error message from the failed response
                        val errorMessage = ErrorMessageParser().parseResponseError(responsee)

                        // The placeholder's Data is built from an empty string. Observers should
                        // branch on status and the code rather than on Data.
                        result.value = ValueHolder(
                            IntHolder(responsee!!.code()),
                            VerifyOtpResponse(
                                data = Data(""),
                                message = errorMessage,
                                status = false
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Map the exception to an error code
                run {
                    withContext(Dispatchers.Main) {
                        // The code here comes from mapException, not from HTTP. For example, a
                        // refused connection arrives as 500 with a null body.
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Every outcome of the login call, including an exception, ends in a ValueHolder set on
     * result.
     */
    fun login(loginRequest: LoginRequest): LiveData<ValueHolder<CommonApiResponse>> {
        // Calls webServices.sendLoginOtp and stores nothing itself, and there is no
        // handleAuthFailure here. Saving any returned token or flag is left to saveAuthToken and
        // setSalesVerified.
        val result = MutableLiveData<ValueHolder<CommonApiResponse>>()

        var responsee: Response<CommonApiResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.sendLoginOtp(loginRequest).await()

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    // Failure still carries a body: empty data, status = false.
                    withContext(Dispatchers.Main) {
                        result.value =
                            ValueHolder(
                                IntHolder(responsee!!.code()),
                                CommonApiResponse(
                                    data = ArrayList(),
                                    message = ErrorMessageParser().parseResponseError(responsee),
                                    status = false
                                )
                            )
                    }
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        // The caught exception is mapped to a code, and the body stays null.
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Marked suspend but never suspends. It sets value, so it must run on the main thread, as
     * signup arranges with withContext(Main). The code comes from the Ref that signup fills before
     * switching threads.
     */
    private suspend fun SignupSuccessHandler(
        liveData: MutableLiveData<ValueHolder<CommonApiResponse>>,
        responseCode: Ref.ObjectRef<IntHolder>,
        response: Response<CommonApiResponse>
    ) {
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    /**
     * Builds the same status=false placeholder as the inline methods, with an empty data list. The
     * parser and IntHolder are created here, on the main thread.
     */
    private suspend fun SignupFailureHandler(
        liveData: MutableLiveData<ValueHolder<CommonApiResponse>>,
        response: Response<CommonApiResponse>
    ) {
        val parseMessage = ErrorMessageParser().parseResponseError(response)
        val responseCode = IntHolder(response.code())
        liveData.run {
            value = ValueHolder(
                    responseCode, CommonApiResponse(
                    ArrayList(), parseMessage, false
            )
            )
        }
    }

    /**
     * Receives a code already produced by mapException, so the published body is always null on
     * this path.
     */
    private suspend fun SignupErrorHandler(
        liveData: MutableLiveData<ValueHolder<CommonApiResponse>>,
        responseCode: Int
    ) {
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    /**
     * Runs on a new CoroutineScope(Dispatchers.IO) that is never stored, so, as with GlobalScope,
     * nothing can cancel the request. There is no handleAuthFailure call.
     */
    fun signup(request: SignupRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        // A mutable box that carries the success code across the thread switch. Only the success
        // branch fills it, and SignupSuccessHandler reads it.
        val responseCode = Ref.ObjectRef<IntHolder>()
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = webServices.signup(request).await()
                if (response.isSuccessful) {
                    responseCode.element = IntHolder(response.code())
                    withContext(Dispatchers.Main) {
                        SignupSuccessHandler(liveData, responseCode, response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        SignupFailureHandler(liveData, response)
                    }
                }
            } catch (t: Exception) {
                // Mapped before switching to Main, so the handler receives a plain Int. For
                // example, an UnknownHostException becomes 1001.
                val errorCode: Int = mapException(t)
                withContext(Dispatchers.Main) {
                    SignupErrorHandler(liveData, errorCode)
                }
            }
        }
        return liveData
    }

    /**
     * Same flow as verifyDealerOtp, but on a discarded CoroutineScope(Dispatchers.IO) and with its
     * result set directly rather than through helpers. It takes no token and skips
     * handleAuthFailure.
     */
    fun verifySalesOtp(
        request: VerifySalesOtpRequest
    ): LiveData<ValueHolder<VerifyOtpResponse>> {
        val liveData = MutableLiveData<ValueHolder<VerifyOtpResponse>>()
        // A captured var written on the IO thread and read inside withContext(Main). It stays null
        // on the failure and exception paths, which build their own IntHolder.
        var status: IntHolder? = null

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = webServices.verifySalesOtp(request).await()

                if (apiResponse.isSuccessful) {
                    status = IntHolder(apiResponse.code())

                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status, apiResponse.body())
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        val errorMessage = ErrorMessageParser().parseResponseError(apiResponse)

                        // Positional form of verifyDealerOtp's placeholder: Data from an empty
                        // string, the parsed message, and status false.
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()), VerifyOtpResponse(Data(""), errorMessage, false))
                    }

                }
            } catch (e: Exception) {
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    liveData.value = ValueHolder(IntHolder(errorCode), null)
                }

            }
        }
        return liveData
    }

    /**
     * Posts the code that fetchSettings stored and the raw body. A 2xx reply with no body still
     * posts null as the body.
     */
    private suspend fun SettingAfterLoginSuccessPost(
        liveData: MutableLiveData<ValueHolder<SettingsResponse>>,
        responseCode: Ref.ObjectRef<IntHolder>,
        response: Response<SettingsResponse>
    ) {
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    /**
     * The placeholder holds an empty settings list and status false. The message is parsed here,
     * on the main thread.
     */
    private suspend fun SettingAfterLoginFailurePost(
        liveData: MutableLiveData<ValueHolder<SettingsResponse>>,
        response: Response<SettingsResponse>
    ) {
        val parseMessage = ErrorMessageParser().parseResponseError(response)
        val responseCode = IntHolder(response.code())
        liveData.run {
            value = ValueHolder(
                    responseCode, SettingsResponse(
                    ArrayList(), parseMessage, false
            )
            )
        }
    }

    /**
     * Only reached from fetchSettings' catch, so the code is a mapException value and the body is
     * null.
     */
    private suspend fun SettingAfterLoginErrorHandler(
        liveData: MutableLiveData<ValueHolder<SettingsResponse>>,
        responseCode: Int
    ) {
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    /**
     * The authenticated counterpart of fetchPublicSettings. It sends the token to getSettings and
     * runs handleAuthFailure, so a 401 or 403 here also wipes the stored session.
     */
    fun fetchSettings(settingsToken: String): LiveData<ValueHolder<SettingsResponse>> {
        val liveData = MutableLiveData<ValueHolder<SettingsResponse>>()
        val responseCode = Ref.ObjectRef<IntHolder>()
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = webServices.getSettings(settingsToken).await()
                // Runs on the IO thread before branching. On 401 or 403 the failure helper still
                // publishes the parsed message after the wipe.
                handleAuthFailure(response.code(), response.errorBody())
                if (response.isSuccessful) {
                    responseCode.element = IntHolder(response.code())
                    withContext(Dispatchers.Main) {
                        SettingAfterLoginSuccessPost(liveData, responseCode, response)
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        SettingAfterLoginFailurePost(liveData, response)
                    }
                }
            } catch (t: Exception) {
                val errorCode: Int = mapException(t)
                withContext(Dispatchers.Main) {
                    SettingAfterLoginErrorHandler(liveData, errorCode)
                }
            }
        }
        return liveData
    }

    /**
     * Takes no authorization and does not pass through handleAuthFailure, so a 401/403 from this
     * endpoint leaves the stored session alone.
     */
    fun fetchPublicSettings(): LiveData<ValueHolder<SettingsResponse>> {
        val result = MutableLiveData<ValueHolder<SettingsResponse>>()

        var response: Response<SettingsResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getWebsiteSettings().await()

                if (response!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        // The message is computed inside the Main block, and the placeholder
                        // matches SettingAfterLoginFailurePost: an empty list and status false.
                        val message = ErrorMessageParser().parseResponseError(
                            response
                        )
                        result.value =
                            ValueHolder(IntHolder(response!!.code()),
                                SettingsResponse(mutableListOf<SettingData>(), message = message
                                    ,false )
                            )
                    }
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        // An exception publishes only the mapped code, with a null settings body.
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * The name PolicyTermsViewModel calls for the public settings.
     */
    fun setting(): LiveData<ValueHolder<SettingsResponse>> = fetchPublicSettings()

    /**
     * Returns whatever user is stored in preferences, or null when none is. Nothing here fetches
     * or refreshes it; see saveProfile.
     */
    fun getProfile(): ProfileResponse? {
        return sharedPrefsHelperImpl.user
    }

    /**
     * Builds result on the calling dispatcher and publishes it once on Main. A failed reply
     * carries an empty ProfileData plus the parsed error, and an exception gives a null body.
     * Besides publishing the profile, this caches the user name under "cur_user_name" whenever
     * the server returns a body.
     */
    fun fetchProfile(token: String): LiveData<ValueHolder<ProfileResponse>> {
        val liveData = MutableLiveData<ValueHolder<ProfileResponse>>()
        // Holds the code of a 2xx reply. Only the success branch writes it, before building the
        // ValueHolder.
        val status = Ref.ObjectRef<IntHolder?>()
        // Each of the three paths (success, failure, catch) writes this, so the single publish
        // after the try always has a value to post.
        val result = Ref.ObjectRef<ValueHolder<ProfileResponse>?>()
        GlobalScope.launch {
            try {
                val request = webServices.getProfile(token)
                val response = request.await()
                // Called before the success check, so auth handling sees every HTTP reply.
                // On 401/403 preferences are cleared first. The body is then null, so
                // "cur_user_name" is not rewritten after the wipe.
                handleAuthFailure(response.code(), response.errorBody())
                if (response.isSuccessful) {
                    status.element = IntHolder(response.code())
                    result.element =
                        ValueHolder(status.element, response.body())
                    if (response.body() != null) {
                        // If data or name is absent in the parsed JSON, the exception lands in
                        // the catch and is reported as code 1000.
                        val currentUserName:String = response.body()!!.data.name.userName
                        sharedPrefsHelperImpl.putString("cur_user_name", currentUserName)
                    }
                } else
                    result.element =
                        ValueHolder(
                            IntHolder(response.code()),
                            ProfileResponse(
                                ProfileData(),
                                ErrorMessageParser().parseResponseError(response),
                                false
                            )
                        )
            } catch (e: Exception) {
                // Also reached when reading the user name fails after a 2xx, in which case it
                // overwrites the success value set above.
                val errorCode = mapException(e)
                result.element =
                    ValueHolder(
                        IntHolder(errorCode),
                        null
                    )
            }
            // Reached after every path, because the catch absorbs the exception. Publishing from
            // one place after the try means exactly one value is delivered.
            withContext(Dispatchers.Main) {
                // postValue delivers on the main thread, and only the latest pending value is
                // kept.
                liveData.postValue(result.element)
            }
        }
        return liveData
    }

    /**
     * A thrown exception delivers a null body rather than a placeholder response. Observers must
     * handle null on failure.
     */
    fun uploadFile(filePart: MultipartBody.Part): LiveData<ValueHolder<UploadResponse>> {
        val result = MutableLiveData<ValueHolder<UploadResponse>>()

        var response: Response<UploadResponse>? = null
        GlobalScope.launch {
            try {
                // Only the multipart part is sent. There is no token and no handleAuthFailure, so
                // a 401 or 403 reaches the observer like any other failure.
                response = webServices.uploadFile(filePart).await()

                if (response!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                    }
                } else {
                    // A failed HTTP response still yields a non-null body with status false and the
                    // error message, so observers can show it.
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(
                            IntHolder(response!!.code()),
                            UploadResponse("",ErrorMessageParser().parseResponseError(response),false)
                        )
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the call or await() land here. Observers get null as the body and
                // only the code from mapException.
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Sends the profile update with the token and only publishes the reply. It does not call
     * saveProfile, so the user kept in preferences stays as it was until a caller saves a new one.
     */
    fun updateProfile(token: String, request: UpdateProfileRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        // Status of a successful response, read by the main-thread callback.
        val resultRef = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                // await suspends on the GlobalScope coroutine. Failures from it skip straight to
                // the catch.
                val response = webServices.updateProfile(token, request).await()
                handleAuthFailure(response.code(), response.errorBody())
                if (response.isSuccessful) {
                    // Written before switching to Main, where the success post reads it.
                    resultRef.element = IntHolder(response.code())
                    // Status comes from resultRef; response.body() may still be null.
                    withContext(Dispatchers.Main) { liveData.value = ValueHolder(resultRef.element, response.body()) }
                } else {
                    // HTTP errors always get a non-null body: empty data, the parsed message, and
                    // false.
                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(
                            IntHolder(response.code()),
                            CommonApiResponse(arrayListOf(), ErrorMessageParser().parseResponseError(response), false),
                        )
                    }
                }
            } catch (ex: Exception) {
                // Exceptions, including from the auth check, carry a mapped code instead of an HTTP
                // status. Only the mapped code is posted; the body stays null.
                val errorCode = mapException(ex)
                withContext(Dispatchers.Main) {
                    liveData.value =
                        ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return liveData
    }


    // Maps a network failure to the status code reported to the UI
    private fun mapException(e: Exception): Int {
        // Branches are tried in order, and subclasses match their parent's branch. For example, a
        // DNS lookup failure gives 1001 and a refused connection gives 500. A timeout, a JSON
        // parse error or a NullPointerException from a !! all fall to 1000.
        return when(e) {
            is UnknownHostException -> 1001
            is ConnectException -> 500
            else -> 1000
        }
    }

    /**
     * Stored under the same "authtoken" key that getAuthToken reads. handleAuthFailure removes it
     * by clearing all preferences.
     */
    fun saveAuthToken(authToken: String) {
        sharedPrefsHelperImpl.putString("authtoken", authToken)
    }

    fun saveProfile(userData: ProfileResponse) {
        // Delegates to PreferenceHelper.saveUser. getProfile reads the same user back through
        // sharedPrefsHelperImpl.user.
        sharedPrefsHelperImpl.saveUser(userData)
    }

    /**
     * The "verifysales" flag does not survive handleAuthFailure, which clears preferences
     * wholesale.
     */
    fun setSalesVerified(verified: Boolean) {
        sharedPrefsHelperImpl.putBoolean("verifysales", verified)
    }

    /**
     * Passes userId, page and pageSize unchanged to getRedeemHistory. Unlike fetchRedeemHistory it
     * is keyed by a user id and runs on GlobalScope.
     */
    fun fetchUserRedeemHistory(authorization: String, userId: String, page: Int, pageSize: Int): LiveData<ValueHolder<RedeemHistoryResponse>> {
        val result = MutableLiveData<ValueHolder<RedeemHistoryResponse>>()

        var responsee: Response<RedeemHistoryResponse>? = null
        GlobalScope.launch {
            try {
                responsee = webServices.getRedeemHistory(authorization, userId, page, pageSize).await()

                // Checked on every reply before branching. A 401 or 403 wipes the session, and the
                // failure branch below still publishes the zeroed placeholder.
                handleAuthFailure(responsee!!.code(), responsee!!.errorBody())

                if (responsee!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(responsee!!.code()), responsee!!.body())
                    }
                } else {
                    // HTTP errors always get a non-null RedeemHistoryResponse: empty list, the
                    // parsed message, false, and zeros for the numeric fields.
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(
                            IntHolder(responsee!!.code()),
                            RedeemHistoryResponse(
                                0,
                                arrayListOf(),
                                ErrorMessageParser().parseResponseError(responsee),
                                false,
                                0,
                                0
                            )
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception becomes a code from mapException with a null body, so the
                // observer still gets an update.
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Calls webServices.getCashbackAdded with pageNo and pageSize and parses the reply as a
     * RedeemHistoryResponse. The failure placeholder matches fetchUserRedeemHistory's.
     */
    fun fetchRedeemHistory(
        token: String,
        pageNo:Int,
        pageSize:Int
    ): LiveData<ValueHolder<RedeemHistoryResponse>> {
        val liveData = MutableLiveData<ValueHolder<RedeemHistoryResponse>>()
        // Same captured-var pattern as verifySalesOtp: written on IO, read on Main, and set only
        // on success.
        var status: IntHolder? = null

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = webServices.getCashbackAdded(token, pageNo, pageSize).await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())

                if (apiResponse.isSuccessful) {
                    status = IntHolder(apiResponse.code())

                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status, apiResponse.body())
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()),
                            RedeemHistoryResponse(0, ArrayList(), ErrorMessageParser().parseResponseError(apiResponse), false, 0, 0)
                        )
                    }

                }
            } catch (e: Exception) {
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    liveData.value = ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return liveData
    }

    /**
     * Sends the CashBackUnRedeemed body through submitUnredeemedCashback and publishes the reply.
     * A failure yields an empty list with the parsed message and status false.
     */
    fun fetchUnredeemedCashback(token: String, redeemed: CashBackUnRedeemed): LiveData<ValueHolder<CashbackUnredeemedResponse>> {
        val liveData = MutableLiveData<ValueHolder<CashbackUnredeemedResponse>>()
        val status = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                val request = webServices.submitUnredeemedCashback(token, redeemed)
                val response = request.await()
                handleAuthFailure(response.code(), response.errorBody())
                if (response.isSuccessful) {
                    // Must be set before switching threads, because the success update reads
                    // status.element.
                    status.element = IntHolder(response.code())
                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status.element, response.body())
                    }
                } else
                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(
                            IntHolder(response.code()),
                            CashbackUnredeemedResponse(
                                arrayListOf(),
                                ErrorMessageParser().parseResponseError(response),
                                false
                            )
                        )
                    }
            } catch (e: Exception) {
                val errorCode = mapException(e)
                withContext(Dispatchers.Main) {
                    // The explicit type argument is needed because the body is the literal null,
                    // which gives no type to infer from.
                    liveData.value = ValueHolder<CashbackUnredeemedResponse>(
                        IntHolder(errorCode),
                        null
                    )
                }
            }
        }
        return liveData
    }

    /**
     * Calls webServices.redeemPayment and publishes the answer as-is. Nothing is written to
     * preferences unless handleAuthFailure fires on 401 or 403.
     */
    fun makePayment(token: String, paymentRequest: PaymentRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        val responseCode = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                val apiResponse =
                    webServices.redeemPayment(
                        token,
                        paymentRequest
                    ).await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
                if (apiResponse.isSuccessful) {
                    // responseCode is written only on success.
                    responseCode.element = IntHolder(apiResponse.code())
                    withContext(Dispatchers.Main) { liveData.value = ValueHolder(responseCode.element, apiResponse.body()) }
                } else {
                    withContext(Dispatchers.Main) {
                        // The error message is parsed on the main thread inside this block, then
                        // wrapped with an empty data list and status false.
                        val errorMessage = ErrorMessageParser().parseResponseError(apiResponse)
                        val result = CommonApiResponse(arrayListOf(), errorMessage, false)
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()), result)
                    }
                }
            } catch (throwable: Exception) {
                val code = mapException(throwable)
                withContext(Dispatchers.Main) { liveData.value = ValueHolder(IntHolder(code), null) }
            }
        }
        return liveData
    }

    /**
     * Has no isSuccessful branch: a non-2xx reply publishes its code with response.body(), which
     * Retrofit leaves null for non-2xx, so observers must branch on the code. Only an exception
     * builds a placeholder.
     */
    fun fetchInvoices(authorization: String, page: Int, pageSize: Int): LiveData<ValueHolder<InvoiceResponse>> {
        val result = MutableLiveData<ValueHolder<InvoiceResponse>>()

        var response: Response<InvoiceResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getInvoices(authorization, page, pageSize).await()

                handleAuthFailure(response!!.code(), response!!.errorBody())

                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        // localizedMessage can be null, hence the elvis fallback. Unlike most
                        // methods here, the exception path gives a non-null InvoiceResponse with
                        // an empty list and status false.
                        result.value = ValueHolder(IntHolder(mapException(e)), InvoiceResponse(listOf(), e.localizedMessage ?: "", false))
                    }
                }
            }
        }
        return result
    }

    /**
     * Fetches one page of notifications. The endpoint pages by skip, so page (counted from 1) and
     * size become skip = (page - 1) * size and limit = size.
     */
    fun fetchNotifications(authorization: String, page: Int, pageSize: Int): LiveData<ValueHolder<NotificationListResponse>> {
        val result = MutableLiveData<ValueHolder<NotificationListResponse>>()

        var response: Response<NotificationListResponse>? = null
        GlobalScope.launch {
            try {
                // Worked example: page 3 with pageSize 20 sends skip 40 and limit 20, and page 1
                // sends skip 0. Neither argument is checked, so page 0 would send a negative skip.
                response = webServices.getNotifications(authorization, (page - 1) * pageSize, pageSize).await()

                // Checked on every response before publishing, whatever isSuccessful returns.
                handleAuthFailure(response!!.code(), response!!.errorBody())

                if (response!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                    }
                } else {
                    // Failure publishes an empty NotificationListResponse with status = false, so
                    // observers still get a non-null list.
                    withContext(Dispatchers.Main) {
                        result.value =
                            ValueHolder(
                                IntHolder(response!!.code()),
                                NotificationListResponse(
                                    data = ArrayList<NotificationData>(),
                                    message = ErrorMessageParser().parseResponseError(response),
                                    status = false
                                )
                            )
                    }
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Like fetchInvoices, there is no isSuccessful branch. A non-2xx reply publishes its code with
     * Retrofit's null body, and only an exception builds a placeholder.
     */
    fun fetchUnreadNotificationCount(authorization: String): LiveData<ValueHolder<NotificationUnreadCountResponse>> {
        val result = MutableLiveData<ValueHolder<NotificationUnreadCountResponse>>()

        var response: Response<NotificationUnreadCountResponse>? = null
        GlobalScope.launch {
            try {
                response = webServices.getUnreadNotificationCount(authorization).await()

                handleAuthFailure(response!!.code(), response!!.errorBody())

                // Uses setValue, so it must run on the main thread. The body may be null.
                withContext(Dispatchers.Main) {
                    result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                }
            } catch (e: Exception) {
                run {
                    withContext(Dispatchers.Main) {
                        // The placeholder's first field is the string "0", with the exception's
                        // localized message or an empty string, and status false.
                        result.value = ValueHolder(IntHolder(mapException(e)), NotificationUnreadCountResponse("0", e.localizedMessage ?: "", false))
                    }
                }
            }
        }
        return result
    }

    /**
     * The LiveData is returned at once. Later it gets exactly one ValueHolder, from the success,
     * failure or exception path. A non-2xx reply still yields a non-null UploadInvoiceResponse
     * carrying the parsed error message. Only a thrown exception yields a null body.
     */
    fun addInvoice(
        token: String,
        request: AddInvoiceRequest
    ): LiveData<ValueHolder<UploadInvoiceResponse>> {
        val liveData = MutableLiveData<ValueHolder<UploadInvoiceResponse>>()
        // Captured var written on IO and read inside withContext(Main). Only the success branch
        // sets it.
        var status: IntHolder? = null

        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Calls createInvoice. The submitInvoice method below calls the API's addInvoice
                // instead, so the repository and API names cross.
                val response = webServices.createInvoice(token, request).await()
                // Called with the code and error body of every response, successful or not, before
                // any result is delivered. On 401/403 the session is wiped, and the failure branch
                // below still publishes the parsed message.
                handleAuthFailure(response.code(), response.errorBody())

                if (response.isSuccessful) {
                    status = IntHolder(response.code())

                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status, response.body())
                    }

                } else {
                    // Failed uploads still deliver a response carrying the server's error message
                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(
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
                // Exceptions carry no HTTP response, so a mapped code stands in for
                // response.code(). Any exception, including a failure in ErrorMessageParser, ends
                // here with a null body.
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    liveData.value = ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return liveData
    }

    /**
     * The !! throws if updateNumber did not fill statusCode first. Because this runs inside a
     * withContext called from updateNumber's try, such an exception would reach that catch and be
     * published as code 1000.
     */
    private suspend fun updateNumberSuccessCoroutine(
        statusCode: Ref.ObjectRef<IntHolder?>,
        liveData: MutableLiveData<ValueHolder<CommonApiResponse>>,
        apiResponse: Response<CommonApiResponse>
    ) {
        liveData.value = ValueHolder(statusCode.element!!, apiResponse.body())
    }

    /**
     * Sets value, so it must run on the main thread. It parses the message and builds the
     * status=false placeholder with an empty data list.
     */
    private suspend fun updateNumberErrorCoroutine(
        liveData: MutableLiveData<ValueHolder<CommonApiResponse>>,
        apiResponse: Response<CommonApiResponse>
    ) {
        val statusCodeHolder = IntHolder(apiResponse.code())
        val messageParser = ErrorMessageParser()
        val message = messageParser.parseResponseError(apiResponse)
        val response = CommonApiResponse(arrayListOf(), message, false)
        liveData.value = ValueHolder(statusCodeHolder, response)
    }

    /**
     * The code passed in is already mapped, so the body is always null here.
     */
    private suspend fun updateNumberExceptionCoroutine(liveData: MutableLiveData<ValueHolder<CommonApiResponse>>, statusCode: Int) {
        liveData.value = ValueHolder(IntHolder(statusCode), null)
    }

    /**
     * Sends the UpdateNumberRequest with the header token and publishes the server's reply. No
     * stored profile or number is changed here apart from a possible wipe by handleAuthFailure.
     */
    fun updateNumber(headerToken: String, userMobileDto: UpdateNumberRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        val statusCode = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                val apiResponse: Response<CommonApiResponse> = webServices.updateNumber(
                    headerToken,
                    userMobileDto
                ).await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
                if (apiResponse.isSuccessful) {
                    // Set before the switch to Main, because updateNumberSuccessCoroutine
                    // dereferences it with !!.
                    statusCode.element = IntHolder(apiResponse.code())
                    withContext(Dispatchers.Main) {
                        updateNumberSuccessCoroutine(statusCode, liveData, apiResponse)
                    }
                } else {
                    withContext(Dispatchers.Main) { updateNumberErrorCoroutine(liveData, apiResponse) }
                }
            } catch (exception: Exception) {
                // The mapped code is computed on the background thread, then handed to the Main
                // helper.
                val statuCode = mapException(exception)
                withContext(Dispatchers.Main) { updateNumberExceptionCoroutine(liveData, statuCode) }
            }
        }
        return liveData
    }

    /**
     * This follows the same flow as makePayment, for the profile OTP request.
     */
    fun sendProfileOtp(token: String, profileSendOtpRequest: ProfileSendOtpRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        val responseCode = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                val apiResponse =
                    webServices.sendProfileOtp(
                        token,
                        profileSendOtpRequest
                    ).await()
                // Runs on every reply, so a 401 or 403 wipes the session before the parsed failure
                // is published below.
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
                if (apiResponse.isSuccessful) {
                    responseCode.element = IntHolder(apiResponse.code())
                    withContext(Dispatchers.Main) { liveData.value = ValueHolder(responseCode.element, apiResponse.body()) }
                } else {
                    withContext(Dispatchers.Main) {
                        val errorMessage = ErrorMessageParser().parseResponseError(apiResponse)
                        val result = CommonApiResponse(arrayListOf(), errorMessage, false)
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()), result)
                    }
                }
            } catch (throwable: Exception) {
                val code = mapException(throwable)
                // An exception publishes the mapped code with a null body, as in makePayment.
                withContext(Dispatchers.Main) { liveData.value = ValueHolder(IntHolder(code), null) }
            }
        }
        return liveData
    }

    /**
     * Sends the enable/disable choice to the server only. No local preference is written here.
     * Sends the push-notification setting and posts exactly one ValueHolder to liveData on the main
     * thread, for success, HTTP error or exception.
     */
    fun updatePushNotifications(token: String, request: PushNotificationEnableDisableRequest): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        // Status of a successful response, read by the main-thread callback.
        val resultRef = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                val response = webServices.updatePushNotificationSetting(token, request).await()
                handleAuthFailure(response.code(), response.errorBody())
                if (response.isSuccessful) {
                    // Written before switching to Main, where the success post reads it.
                    resultRef.element = IntHolder(response.code())
                    withContext(Dispatchers.Main) { liveData.value = ValueHolder(resultRef.element, response.body()) }
                } else {
                    withContext(Dispatchers.Main) {
                        // Parsed on the main thread. The failure placeholder has an empty data
                        // list and status false.
                        val errorMessage = ErrorMessageParser().parseResponseError(response)
                        val result = CommonApiResponse(arrayListOf(), errorMessage, false)
                        liveData.value = ValueHolder(IntHolder(response.code()), result)
                    }
                }
            } catch (ex: Exception) {
                // Exceptions, including from the auth check, carry a mapped code instead of an HTTP
                // status. Exceptions post only the mapped code; the body stays null.
                val errorCode = mapException(ex)
                withContext(Dispatchers.Main) {
                    liveData.value =
                        ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return liveData
    }

    /**
     * Resubmits a rejected invoice (its invoiceId is the invoice's _id).
     */
    fun submitInvoice(authorization: String, addInvoiceRequest: AddInvoiceRequest): LiveData<ValueHolder<UploadInvoiceResponse>> {
        val result = MutableLiveData<ValueHolder<UploadInvoiceResponse>>()

        var response: Response<UploadInvoiceResponse>? = null
        GlobalScope.launch {
            try {
                // Calls the API's addInvoice endpoint. The repository's own addInvoice method
                // calls createInvoice, so the two names cross.
                response = webServices.addInvoice(authorization, addInvoiceRequest).await()

                // A 401 or 403 clears the session before the failure placeholder below is
                // published.
                handleAuthFailure(response!!.code(), response!!.errorBody())

                if (response!!.isSuccessful) {
                    withContext(Dispatchers.Main) {
                        result.value = ValueHolder(IntHolder(response!!.code()), response!!.body())
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        val message = ErrorMessageParser().parseResponseError(
                            response
                        )
                        result.value =
                            ValueHolder(IntHolder(response!!.code()),
                                UploadInvoiceResponse(
                                    UploadInvoiceData(), message = message
                                    ,false )
                            )
                    }
                }
            } catch (e: Exception) {
                // request failed with an exception
                run {
                    withContext(Dispatchers.Main) {
                        // The mapped code is published with a null body, so observers cannot read
                        // a message on this path.
                        result.value = ValueHolder(IntHolder(mapException(e)), null)
                    }
                }
            }
        }
        return result
    }

    /**
     * Posts the code that fetchTyrePatterns stored in the Ref and the raw body. It must run on
     * Main because it sets value.
     */
    private suspend fun tyrePatternSuccessPost(
        liveData: MutableLiveData<ValueHolder<TyrePatternResponse>>,
        responseCode: Ref.ObjectRef<IntHolder?>,
        response: Response<TyrePatternResponse>
    ) {
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    /**
     * Builds an empty-list placeholder with the parsed message and status false, on the main
     * thread.
     */
    private suspend fun tyrePatternFailurePost(
        liveData: MutableLiveData<ValueHolder<TyrePatternResponse>>,
        response: Response<TyrePatternResponse>
    ) {
        val parseMessage = ErrorMessageParser().parseResponseError(response)
        val responseCode = IntHolder(response.code())
        liveData.run { value = ValueHolder(responseCode, TyrePatternResponse(ArrayList(), parseMessage, false)) }
    }

    /**
     * Receives a mapException code, and the body is null.
     */
    private suspend fun tyrePatternErrorHandler(
        liveData: MutableLiveData<ValueHolder<TyrePatternResponse>>,
        responseCode: Int
    ) {
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    fun fetchTyrePatterns(key: String): LiveData<ValueHolder<TyrePatternResponse>> {
        val liveData = MutableLiveData<ValueHolder<TyrePatternResponse>>()
        val statusCodeHolder = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                // The second argument is always the fixed string "false". fetchTyreSizes passes
                // the same fixed value in the same position.
                val apiResponse = webServices.getTyrePatterns(key, "false").await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
                if (apiResponse.isSuccessful) {
                    // Written before the switch. tyrePatternSuccessPost reads the element without
                    // !!, so an unset Ref would publish a null status rather than throw.
                    statusCodeHolder.element = IntHolder(apiResponse.code())
                    withContext(Dispatchers.Main) {
                        tyrePatternSuccessPost(liveData, statusCodeHolder, apiResponse)
                    }
                } else {
                    withContext(Dispatchers.Main) { tyrePatternFailurePost(liveData, apiResponse) }
                }
            } catch (exception: Exception) {
                val statuCodeHolder = mapException(exception)
                withContext(Dispatchers.Main) { tyrePatternErrorHandler(liveData, statuCodeHolder) }
            }
        }
        return liveData
    }

    private suspend fun tyreSizeSuccessCoroutine(
        statusCodeHolder: Ref.ObjectRef<IntHolder?>,
        liveData: MutableLiveData<ValueHolder<TyreSizeResponse>>,
        apiResponse: Response<TyreSizeResponse>
    ) {
        // The !! throws if fetchTyreSizes had not set the holder. Called inside its try, that
        // would end in the catch with code 1000.
        liveData.value = ValueHolder(statusCodeHolder.element!!, apiResponse.body())
    }

    /**
     * Builds the placeholder on the main thread: an empty list, the parsed message and status
     * false.
     */
    private suspend fun tyreSizeErrorCoroutine(
        liveData: MutableLiveData<ValueHolder<TyreSizeResponse>>,
        apiResponse: Response<TyreSizeResponse>
    ) {
        val statusCode = IntHolder(apiResponse.code())
        val messageParser = ErrorMessageParser()
        val message = messageParser.parseResponseError(apiResponse)
        val response = TyreSizeResponse(arrayListOf(), message, false)
        liveData.value = ValueHolder(statusCode, response)
    }

    /**
     * Only reached from the catch, so the code comes from mapException and the body is null.
     */
    private suspend fun tyreSizeExceptionCoroutine(liveData: MutableLiveData<ValueHolder<TyreSizeResponse>>, statusCode: Int) {
        liveData.value = ValueHolder(IntHolder(statusCode), null)
    }

    /**
     * The pattern id is forwarded unchanged as _tyrePattern. An empty value is not rejected here.
     */
    fun fetchTyreSizes(key: String, subCategoryID: String): LiveData<ValueHolder<TyreSizeResponse>> {
        val liveData = MutableLiveData<ValueHolder<TyreSizeResponse>>()
        val statusCodeHolder = Ref.ObjectRef<IntHolder?>()
        GlobalScope.launch {
            try {
                // Sends key, the fixed string "false" and the pattern id, in that order.
                val apiResponse = webServices.getTyreSizes(key, "false", subCategoryID).await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
                if (apiResponse.isSuccessful) {
                    statusCodeHolder.element = IntHolder(apiResponse.code())
                    withContext(Dispatchers.Main) {
                        tyreSizeSuccessCoroutine(
                            statusCodeHolder,
                            liveData,
                            apiResponse
                        )
                    }
                } else {
                    withContext(Dispatchers.Main) { tyreSizeErrorCoroutine(liveData, apiResponse) }
                }
            } catch (exception: Exception) {
                val statusCode = mapException(exception)
                withContext(Dispatchers.Main) { tyreSizeExceptionCoroutine(liveData, statusCode) }
            }
        }
        return liveData
    }

    /**
     * Kept outside the cleared session data by being re-saved in handleAuthFailure right after
     * preferences are cleared.
     */
    fun saveDeviceId(deviceId: String) {
        sharedPrefsHelperImpl.putString("deviceId", deviceId)
    }

    /**
     * The dealer list, for sign-up; it takes no authorization.
     * Each branch fills result.element, and it is published once after the try. An exception
     * during that publish is not caught here.
     */
    fun getDealerCodes(): LiveData<ValueHolder<CommonApiResponse>> {
        val liveData = MutableLiveData<ValueHolder<CommonApiResponse>>()
        val status = Ref.ObjectRef<IntHolder?>()
        val result = Ref.ObjectRef<ValueHolder<CommonApiResponse>?>()
        GlobalScope.launch {
            try {
                val request = webServices.getDealer()
                val response = request.await()
                // There is no handleAuthFailure here, so a 401 or 403 only reaches the observer
                // and stored preferences stay as they are.
                if (response.isSuccessful) {
                    status.element = IntHolder(response.code())
                    result.element =
                        ValueHolder(status.element, response.body())
                } else
                    result.element =
                        ValueHolder(
                            IntHolder(response.code()),
                            CommonApiResponse(
                                arrayListOf(),
                                ErrorMessageParser().parseResponseError(response),
                                false
                            )
                        )
            } catch (e: Exception) {
                // Any exception, including one from the parser in the failure branch, becomes a
                // mapped code with a null body.
                val errorCode = mapException(e)
                result.element =
                    ValueHolder(
                        IntHolder(errorCode),
                        null
                    )
            }
            withContext(Dispatchers.Main) {
                liveData.postValue(result.element)
            }
        }
        return liveData
    }

    // On 401/403 the stored session is wiped (keeping the device id) and the error message is published
    private fun handleAuthFailure(responseCode: Int, errorBody: ResponseBody?): Boolean {
        // Any other code, whether 2xx or another error, leaves preferences untouched and returns
        // false. For example, 404 returns false, while 403 wipes the session and returns true.
        if (responseCode != 401 && responseCode != 403) {
            return false
        }

        // Parsed first, from the error body passed in, so the message survives the clearing below.
        val errorMessage = ErrorMessageParser().parseErrorBody(errorBody)
        // Must run before clearAll(). The device id is read, or created if none exists, so it can
        // be written back and stays stable across forced logouts.
        val currentDeviceId = getOrCreateDeviceId()

        // Anything stored in preferences before this call, apart from what is re-saved on the next
        // line, should be treated as gone.
        sharedPrefsHelperImpl.clearAll()

        saveDeviceId(currentDeviceId)

        // postValue is used because this runs on a background coroutine. On this path
        // app.fcmTokenLiveData carries the parsed error message, which is what its observers
        // receive.
        app.fcmTokenLiveData.postValue(errorMessage)
        return true
    }
}
