package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.requests.auth.SignupRequest
import com.dorvito.apollo.data.models.responses.SettingsResponse
import com.dorvito.apollo.data.models.responses.TyrePatternResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class AppRepository {

    private suspend fun SettingAfterLoginSuccessPost(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Ref.ObjectRef<IntHolder>,
        response: Response<SettingsResponse>
    ) {
        // The body can be null even on a successful code, and it is posted as is.
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    private suspend fun SettingAfterLoginFailurePost(
        liveData: MutableLiveData<ValueHolder>,
        response: Response<SettingsResponse>
    ) {
        // Failures still post a non-null body carrying the parsed message, an empty list and
        // false, so observers can read the error text.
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

    private suspend fun SettingAfterLoginErrorHandler(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Int
    ) {
        // A null body with the mapped code marks an exception rather than an HTTP failure.
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    fun settingAfterLogin(settingsToken: String): MutableLiveData<ValueHolder> {
        val liveData = MutableLiveData<ValueHolder>()
        val responseCode = Ref.ObjectRef<IntHolder>()
        // A new scope is made per call and is not tied to any lifecycle, so the request keeps
        // running after observers go away.
        kotlinx.coroutines.CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = webServices.getSettings(settingsToken).await()
                // Runs for every response, successful or not, before the result is posted; signup
                // does not call it.
                handleAuthFailure(response.code(), response.message())
                if (response.isSuccessful) {
                    // Set on the IO thread before the switch; the success post only reads it.
                    responseCode.element = IntHolder(response.code())
                    // LiveData.value may only be set on the main thread, so every post switches to
                    // Dispatchers.Main before writing.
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
        // The LiveData comes back empty; it gets exactly one value later: success, failure or
        // exception.
        return liveData
    }

    private suspend fun tyrePatternSuccessPost(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Ref.ObjectRef<IntHolder>,
        response: Response<TyrePatternResponse>
    ) {
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    private suspend fun tyrePatternFailurePost(
        liveData: MutableLiveData<ValueHolder>,
        response: Response<TyrePatternResponse>
    ) {
        val parseMessage = ErrorMessageParser().parseResponseError(response)
        val responseCode = IntHolder(response.code())
        liveData.run { value = ValueHolder(responseCode, TyrePatternResponse(ArrayList(), parseMessage, false)) }
    }

    private suspend fun tyrePatternErrorHandler(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Int
    ) {
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    private suspend fun SignupSuccessHandler(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Ref.ObjectRef<IntHolder>,
        response: Response<CommonApiResponse>
    ) {
        liveData.run { value = ValueHolder(responseCode.element, response.body()) }
    }

    private suspend fun SignupFailureHandler(
        liveData: MutableLiveData<ValueHolder>,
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

    private suspend fun SignupErrorHandler(
        liveData: MutableLiveData<ValueHolder>,
        responseCode: Int
    ) {
        liveData.run { value = ValueHolder(IntHolder(responseCode), null) }
    }

    fun signup(request: SignupRequest): MutableLiveData<ValueHolder> {
        val liveData = MutableLiveData<ValueHolder>()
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
                val errorCode: Int = mapException(t)
                withContext(Dispatchers.Main) {
                    SignupErrorHandler(liveData, errorCode)
                }
            }
        }
        return liveData
    }

}
