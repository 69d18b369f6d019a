package app.data.repo

import androidx.lifecycle.t
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.Data
import com.dorvito.apollo.data.models.requests.auth.LoginRequest
import com.dorvito.apollo.views.IntHolder
import app.network.api.ValueHolder
import java.util.ArrayList
import kotlin.u.d.o
import kotlinx.coroutines.s0
import kotlinx.coroutines.withContext

/**
 * Every outcome of the login call, including an exception, ends in a ValueHolder passed to
 * liveData.b.
 */
class LoginCoroutine(
    private val repo: AppRepository,
    private val request: LoginRequest,
    private val result: o,
    private val liveData: t
) {

    suspend fun run() {
        try {
            val response = repo.webServices.login(request).await()
            if (response.d()) {
                // Only this branch writes result.e.
                result.e = IntHolder(response.b())
                withContext(s0.b()) {
                    liveData.b(ValueHolder(result.e as IntHolder, response.a()))
                }
            } else {
                // Failure still carries a body: empty data, success = false.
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
            // Exceptions become a mapped code with a null body, so observers must accept null.
            val errorCode = repo.mapException(e)
            withContext(s0.b()) {
                liveData.b(ValueHolder(IntHolder(errorCode), null))
            }
        }
    }

}
