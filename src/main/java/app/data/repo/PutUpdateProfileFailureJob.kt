package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.views.IntHolder
import retrofit2.Response

internal class PutUpdateProfileFailureJob(
    private val parent: PutUpdateProfileJob,
    private val response: Response<*>
) {
    /**
     * HTTP errors always get a non-null body: empty data, the message from getResponseMessage, and
     * false.
     */
    operator fun invoke() {
        parent.liveData.value = ValueHolder(
            IntHolder(response.code()),
            CommonApiResponse(arrayListOf(), ApiErrorHandling().getResponseMessage(response), false),
        )
    }
}
