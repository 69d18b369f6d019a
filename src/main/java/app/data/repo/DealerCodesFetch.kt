package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DealerCodesFetch(
    private val repo: AppRepository,
    val status: Ref.ObjectRef<IntHolder?>,
    val result: Ref.ObjectRef<ValueHolder<CommonApiResponse>?>,
    val liveData: MutableLiveData<ValueHolder<CommonApiResponse>>
) {

    /**
     * Each branch fills result.element, and it is published once after the try. An exception
     * during that publish is not caught here.
     */
    suspend operator fun invoke() {
        try {
            val request = getWebServices(repo).dealerCodes()
            val response = request.await()
            if (response.isSuccessful) {
                status.element = IntHolder(response.code())
                // Reuses the stored status so the success code and the result stay in step.
                result.element =
                    ValueHolder(status.element, response.body())
            } else
                result.element =
                    ValueHolder(
                        IntHolder(response.code()),
                        CommonApiResponse(
                            arrayListOf(),
                            ErrorMessageParser().parseResponseError(response),
                            false
                        )
                    )
        } catch (e: Exception) {
            val errorCode = mapException(repo, e)
            result.element =
                ValueHolder(
                    IntHolder(errorCode),
                    null
                )
        }
        withContext(Dispatchers.Main) {
            DealerCodesPost(this@DealerCodesFetch).invoke()
        }
    }

}
