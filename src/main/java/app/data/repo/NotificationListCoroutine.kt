package app.data.repo

import androidx.lifecycle.t
import com.dorvito.apollo.data.models.responses.NotificationData
import com.dorvito.apollo.data.models.responses.NotificationListResponse
import com.dorvito.apollo.views.IntHolder
import app.network.api.ValueHolder
import java.util.ArrayList
import kotlin.u.d.o
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

/**
 * Fetches one page of notifications; page and size go to the call unchanged.
 */
class NotificationListCoroutine(
    private val repo: AppRepository,
    private val token: String,
    private val page: Int,
    private val size: Int,
    private val result: o,
    private val liveData: t
) {

    suspend fun run() {
        try {
            val response = repo.webServices.notificationList(token, page, size).await()
            // Checked on every response before publishing, whatever d() returns.
            repo.handleAuthFailure(response.b(), response.c())

            if (response.d()) {
                // Only this branch writes result.e.
                result.e = IntHolder(response.b())
                withContext(s0.b()) {
                    liveData.b(ValueHolder(result.e as IntHolder, response.a()))
                }
            } else {
                // Failure publishes an empty NotificationListResponse with success = false, so
                // observers still get a non-null list.
                withContext(s0.b()) {
                    liveData.b(
                        ValueHolder(
                            IntHolder(response.b()),
                            NotificationListResponse(
                                data = ArrayList<NotificationData>(),
                                message = ApiErrorHandling().getResponseMessage(response),
                                success = false
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions publish the mapped code with a null body.
            val errorCode = repo.mapException(e)
            withContext(s0.b()) {
                liveData.b(ValueHolder(IntHolder(errorCode), null))
            }
        }
    }

}
