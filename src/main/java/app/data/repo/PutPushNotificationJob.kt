package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.requests.auth.PushNotificationEnableDisableRequest
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the push-notification setting and posts exactly one ValueHolder to liveData on the main
 * thread, for success, HTTP error or exception.
 */
internal class PutPushNotificationJob(
    private val repo: AppRepository,
    private val token: String,
    private val request: PushNotificationEnableDisableRequest,
    // Status of a successful response, read by the main-thread callback.
    val resultRef: Ref.ObjectRef<IntHolder?>,
    val liveData: MutableLiveData<ValueHolder<IntHolder, CommonApiResponse>>
) {
    suspend operator fun invoke() {
        try {
            val response = repo.webServices.putPushNotificationEnableDisableStatus(token, request).await()
            // Runs for failing and successful codes alike, before branching.
            repo.handleAuthFailure(response.code(), response.errorBody())
            if (response.isSuccessful) {
                // Written before switching to Main, where the success callback reads it.
                resultRef.element = IntHolder(response.code())
                withContext(Dispatchers.Main) { PushNotificationSuccess(this@PutPushNotificationJob, response).invoke() }
            } else {
                withContext(Dispatchers.Main) { PushNotificationError(this@PutPushNotificationJob, response).invoke() }
            }
        } catch (ex: Exception) {
            // Exceptions, including from the auth check, carry a mapped code instead of an HTTP
            // status.
            val errorCode = repo.mapException(ex)
            withContext(Dispatchers.Main) { PutPushNotificationErrorJob(this@PutPushNotificationJob, errorCode).invoke() }
        }
    }
}
