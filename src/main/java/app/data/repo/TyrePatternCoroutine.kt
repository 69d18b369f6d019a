package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppRepository.tyrePatternCoroutine(
    key: String,
    statusCodeHolder: Ref.ObjectRef<IntHolder?>,
    liveData: t<ValueHolder>
) {
    try {
        // The second argument is the literal string "false", not a boolean.
        val apiResponse = webServices.tyrePattern(key, "false").await()
        // This runs before the isSuccessful check, so handleAuthFailure sees every status code,
        // failing ones included.
        handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
        if (apiResponse.isSuccessful) {
            statusCodeHolder.element = IntHolder(apiResponse.code())
            withContext(Dispatchers.Main) {
                tyrePatternSuccessHandler(statusCodeHolder, liveData, apiResponse)
            }
        } else {
            withContext(Dispatchers.Main) { tyrePatternFailureHandler(liveData, apiResponse) }
        }
    } catch (exception: Exception) {
        // Any Exception from the request, await or handleAuthFailure ends here and reaches the
        // handler only as a mapped code.
        val statuCodeHolder = mapException(exception)
        withContext(Dispatchers.Main) { tyrePatternErrorHandler(liveData, statuCodeHolder) }
    }
}
