package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse
import com.dorvito.apollo.views.IntHolder

/**
 * Used when the call threw. The code comes from mapException and the body is null, so observers
 * must handle a null response.
 */
internal class CashbackErrorUpdate(
    private val parent: CashbackUnredeemedFetch,
    private val errorCode: Int
) {

    suspend operator fun invoke() {
        parent.liveData.value = ValueHolder<CashbackUnredeemedResponse>(
            IntHolder(errorCode),
            null
        )
    }

}
