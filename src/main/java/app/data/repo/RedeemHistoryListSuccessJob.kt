package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse
import retrofit2.Response

internal class RedeemHistoryListSuccessJob(
    private val parent: RedeemHistoryCoroutine,
    private val response: Response<RedeemHistoryResponse>
) {
    /**
     * Pairs the status held in parent.resultRef with the body, which may be null.
     */
    operator fun invoke() {
        parent.liveData.value = ValueHolder(parent.resultRef.element, response.body())
    }
}
