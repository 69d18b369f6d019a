package app.data.repo

import app.network.api.ValueHolder
import retrofit2.Response

/**
 * Uses setValue, so it must run on the main thread. The code comes from parent.status, and the Int
 * body may be null.
 */
internal class NotificationCountPost(
    private val parent: UnreadCountFetch,
    private val response: Response<Int>
) {

    suspend operator fun invoke() {
        parent.liveData.value = ValueHolder(parent.status.element, response.body())
    }

}
