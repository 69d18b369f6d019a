package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.ProfileData
import com.dorvito.apollo.data.models.responses.ProfileResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ProfileFetch(
    private val repo: AppRepository,
    private val token: String,
    val status: Ref.ObjectRef<IntHolder?>,
    val result: Ref.ObjectRef<ValueHolder<ProfileResponse>?>,
    val liveData: MutableLiveData<ValueHolder<ProfileResponse>>
) {

    /**
     * Builds result on the calling dispatcher and publishes it once on Main. A failed reply
     * carries an empty ProfileData plus the parsed error, and an exception gives a null body.
     */
    suspend operator fun invoke() {
        try {
            val request = getWebServices(repo).profile(token)
            val response = request.await()
            // Called before the success check, so auth handling sees every HTTP reply.
            handleAuthFailure(repo, response.code(), response.message())
            if (response.isSuccessful) {
                status.element = IntHolder(response.code())
                result.element =
                    ValueHolder(status.element, response.body())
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
            val errorCode = mapException(repo,e)
            result.element =
                ValueHolder(
                    IntHolder(errorCode),
                    null
                )
        }
        withContext(Dispatchers.Main) {
            ProfilePost(this@ProfileFetch).invoke()
        }
    }

}
