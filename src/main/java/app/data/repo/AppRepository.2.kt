package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.Data
import com.dorvito.apollo.data.models.requests.auth.ProfileSendOtpRequest
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest
import com.dorvito.apollo.data.models.requests.payment.PaymentRequest
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

/**
 * Each call posts exactly one ValueHolder to liveData: the code with the body, the code with an
 * error wrapper, or a mapped code with a null body.
 */
class AppRepository : BaseRepository() {

    suspend fun paymentRedeem(
        token: String,
        paymentRequest: PaymentRequest,
        responseCode: Ref.ObjectRef<IntHolder?>,
        liveData: MutableLiveData<ValueHolder>
    ) {
        try {
            val apiResponse =
                getWebServices().makePayment(
                    token,
                    paymentRequest
                ).await()
            // This runs for every reply before the success check, so it also sees failing codes.
            handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
            if (apiResponse.isSuccessful) {
                // responseCode is written only on success. After an error reply or an exception it
                // keeps whatever it held before.
                responseCode.element = IntHolder(apiResponse.code())
                // LiveData.setValue must run on the main thread, hence the switch to
                // Dispatchers.Main.
                withContext(Dispatchers.Main) { liveData.value = ValueHolder(responseCode.element, apiResponse.body()) }
            } else {
                withContext(Dispatchers.Main) {
                    val errorMessage = ApiErrorHandling().getResponseMessage(apiResponse)
                    // An error reply still gives observers a non-null body: an empty list, the
                    // server message and a false flag.
                    val result = CommonApiResponse<ArrayList<Data>>(arrayListOf(), errorMessage, false)
                    liveData.value = ValueHolder(IntHolder(apiResponse.code()), result)
                }
            }
        } catch (throwable: Exception) {
            // There is no HTTP code here, so the exception is mapped to one, and observers get a
            // null body.
            val code = mapException(throwable)
            withContext(Dispatchers.Main) { liveData.value = ValueHolder(IntHolder(code), null) }
        }
    }

    /**
     * This follows the same flow as paymentRedeem, for the profile OTP request.
     */
    suspend fun profileSendOtp(
        token: String,
        profileSendOtpRequest: ProfileSendOtpRequest,
        responseCode: Ref.ObjectRef<IntHolder?>,
        liveData: MutableLiveData<ValueHolder>
    ) {
        try {
            val apiResponse =
                getWebServices().sendProfileOtp(
                    token,
                    profileSendOtpRequest
                ).await()
            handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
            if (apiResponse.isSuccessful) {
                responseCode.element = IntHolder(apiResponse.code())
                withContext(Dispatchers.Main) { liveData.value = ValueHolder(responseCode.element, apiResponse.body()) }
            } else {
                withContext(Dispatchers.Main) {
                    val errorMessage = ApiErrorHandling().getResponseMessage(apiResponse)
                    val result = CommonApiResponse<ArrayList<Data>>(arrayListOf(), errorMessage, false)
                    liveData.value = ValueHolder(IntHolder(apiResponse.code()), result)
                }
            }
        } catch (throwable: Exception) {
            val code = mapException(throwable)
            withContext(Dispatchers.Main) { liveData.value = ValueHolder(IntHolder(code), null) }
        }
    }

    /**
     * This follows the same flow as paymentRedeem, for the push notification toggle.
     */
    suspend fun putPushnotificationEnableDisable(
        token: String,
        enableDisableRequest: PushNotificationEnableDisableRequest,
        responseCode: Ref.ObjectRef<IntHolder?>,
        liveData: MutableLiveData<ValueHolder>
    ) {
        try {
            val apiResponse =
                getWebServices().putPushnotificationEnableDisable(
                    token,
                    enableDisableRequest
                ).await()
            handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
            if (apiResponse.isSuccessful) {
                responseCode.element = IntHolder(apiResponse.code())
                withContext(Dispatchers.Main) { liveData.value = ValueHolder(responseCode.element, apiResponse.body()) }
            } else {
                withContext(Dispatchers.Main) {
                    val errorMessage = ApiErrorHandling().getResponseMessage(apiResponse)
                    val result = CommonApiResponse<ArrayList<Data>>(arrayListOf(), errorMessage, false)
                    liveData.value = ValueHolder(IntHolder(apiResponse.code()), result)
                }
            }
        } catch (throwable: Exception) {
            val code = mapException(throwable)
            withContext(Dispatchers.Main) { liveData.value = ValueHolder(IntHolder(code), null) }
        }
    }
}
