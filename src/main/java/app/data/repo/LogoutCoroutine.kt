package app.data.repo

import androidx.lifecycle.t
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.Data
import com.dorvito.apollo.data.models.requests.auth.LogoutRequest
import com.dorvito.apollo.views.IntHolder
import app.network.api.ValueHolder
import java.util.ArrayList
import kotlin.u.d.o
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

class LogoutCoroutine(
    private val repo: AppRepository,
    private val token: String,
    private val request: LogoutRequest,
    private val result: o,
    private val liveData: t
) {

    suspend fun run() {
        try {
            val response = repo.webServices.logout(token, request).await()
            // Runs on every response before anything is published, whatever d() returns.
            repo.handleAuthFailure(response.b(), response.c())

            if (response.d()) {
                // Only this branch writes result.e; failure and exception leave it unchanged.
                result.e = IntHolder(response.b())
                withContext(s0.b()) {
                    liveData.b(ValueHolder(result.e as IntHolder, response.a()))
                }
            } else {
                // Failure still publishes a body: empty data, success = false, message from
                // ApiErrorHandling.
                withContext(s0.b()) {
                    liveData.b(
                        ValueHolder(
                            IntHolder(response.b()),
                            CommonApiResponse(
                                data = ArrayList<Data>(),
                                message = ApiErrorHandling().getResponseMessage(response),
                                success = false
                            )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // An exception from the call skips handleAuthFailure and publishes the mapped code
            // with a null body.
            val errorCode = repo.mapException(e)
            withContext(s0.b()) {
                liveData.b(ValueHolder(IntHolder(errorCode), null))
            }
        }
    }

}
