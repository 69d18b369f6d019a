package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse
import retrofit2.Response

/**
 * Delivers a successful cashback response to observers. It is run only after the fetch has set
 * status, so the stored code comes from this response.
 */
internal class CashbackSuccessUpdate(
    private val parent: CashbackUnredeemedFetch,
    private val response: Response<CashbackUnredeemedResponse>
) {

    /**
     * Uses setValue, so it must run on the main thread. The caller switches to Dispatchers.Main
     * first.
     */
    suspend operator fun invoke() {
        parent.liveData.value = ValueHolder(parent.status.element, response.body())
    }

}
