package app.data.repo

import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import retrofit2.Response

internal class PutUpdateProfileSuccessJob(
    private val parent: PutUpdateProfileJob,
    private val response: Response<CommonApiResponse>
) {
    /**
     * Status comes from parent.resultRef; response.body() may still be null.
     */
    operator fun invoke() {
        parent.liveData.value = ValueHolder(parent.resultRef.element, response.body())
    }
}
