package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.requests.auth.UpdateNumberRequest
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun AppRepository.updateNumberCoroutine(
    headerToken: String,
    userMobileDto: UpdateNumberRequest,
    statusCode: Ref.ObjectRef<IntHolder?>,
    liveData: t<ValueHolder>
) {
    try {
        val apiResponse: Response<CommonApiResponse> = webServices.updateNumber(
            headerToken,
            userMobileDto
        ).await()
        // Called before the isSuccessful check, so handleAuthFailure also sees failing codes.
        handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
        if (apiResponse.isSuccessful) {
            // Set before switching to Main because updateNumberSuccessCoroutine reads element with
            // !!; the failure path leaves it unchanged.
            statusCode.element = IntHolder(apiResponse.code())
            withContext(Dispatchers.Main) {
                updateNumberSuccessCoroutine(statusCode, liveData, apiResponse)
            }
        } else {
            withContext(Dispatchers.Main) { updateNumberErrorCoroutine(liveData, apiResponse) }
        }
    } catch (exception: Exception) {
        // Failures in the request, await or handleAuthFailure all become a mapped code; no body is
        // passed on.
        val statuCode = mapException(exception)
        withContext(Dispatchers.Main) { updateNumberExceptionCoroutine(liveData, statuCode) }
    }
}
