package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppRepository.tyreSizeCoroutine(
    key: String,
    subCategoryID: String,
    statusCodeHolder: Ref.ObjectRef<IntHolder?>,
    liveData: t<ValueHolder>
) {
    try {
        val apiResponse = webServices.tyreSize(key, "false", subCategoryID).await()
        handleAuthFailure(apiResponse.code(), apiResponse.errorBody())
        if (apiResponse.isSuccessful) {
            // Must be set before the Main switch: tyreSizeSuccessCoroutine reads element with !!
            // and throws on null.
            statusCodeHolder.element = IntHolder(apiResponse.code())
            withContext(Dispatchers.Main) {
                tyreSizeSuccessCoroutine(
                    statusCodeHolder,
                    liveData,
                    apiResponse
                )
            }
        } else {
            // The failure path leaves statusCodeHolder unchanged and passes the raw response
            // instead.
            withContext(Dispatchers.Main) { tyreSizeErrorCoroutine(liveData, apiResponse) }
        }
    } catch (exception: Exception) {
        // Exceptions from the request, await or handleAuthFailure arrive here; the handler gets
        // only the mapped code, no body.
        val statusCode = mapException(exception)
        withContext(Dispatchers.Main) { tyreSizeExceptionCoroutine(liveData, statusCode) }
    }
}
