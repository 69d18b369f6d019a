package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse
import com.dorvito.apollo.views.IntHolder
import retrofit2.Response

internal class RedeemHistoryListFailureJob(
    private val parent: RedeemHistoryCoroutine,
    private val response: Response<*>
) {
    /**
     * HTTP errors always get a non-null RedeemHistoryResponse: empty list, the message from
     * getResponseMessage, false, and zeros for the numeric fields.
     */
    operator fun invoke() {
        parent.liveData.value = ValueHolder(
            IntHolder(response.code()),
            RedeemHistoryResponse(
                0,
                arrayListOf(),
                ApiErrorHandling().getResponseMessage(response),
                false,
                0,
                0
            )
        )
    }
}
