package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse
import com.dorvito.apollo.views.IntHolder
import retrofit2.Response

/**
 * Used for a non-2xx reply. Observers get the HTTP code with an empty list and the parsed error
 * message, not a null body.
 */
internal class CashbackEmptyUpdate(
    private val parent: CashbackUnredeemedFetch,
    private val response: Response<CashbackUnredeemedResponse>
) {

    suspend operator fun invoke() {
        parent.liveData.value = ValueHolder(
            IntHolder(response.code()),
            CashbackUnredeemedResponse(
                arrayListOf(),
                ErrorMessageParser().parseResponseError(response),
                false
            )
        )

    }

}
