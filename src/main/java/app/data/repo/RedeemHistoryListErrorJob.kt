package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder

internal class RedeemHistoryListErrorJob(
    private val parent: RedeemHistoryCoroutine,
    private val errorCode: Int
) {
    /**
     * Exceptions post only the mapped code; the body stays null.
     */
    operator fun invoke() {
        parent.liveData.value =
            ValueHolder(IntHolder(errorCode), null)
    }
}
