package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder

internal class PutUpdateProfileErrorJob(
    private val parent: PutUpdateProfileJob,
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
