package app.data.repo

import androidx.lifecycle.MutableLiveData
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.requests.aggregation.CashBackUnRedeemed
import com.dorvito.apollo.data.models.responses.CashbackUnredeemedResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CashbackUnredeemedFetch(
    private val repo: AppRepository,
    private val token: String,
    private val redeemed: CashBackUnRedeemed,
    val status: Ref.ObjectRef<IntHolder?>,
    val liveData: MutableLiveData<ValueHolder<CashbackUnredeemedResponse>>
) {

    /**
     * Every outcome reaches liveData on the main thread. A thrown request, await or auth check
     * ends up in the catch and produces a null-body error.
     */
    suspend operator fun invoke() {
        try {
            val request = getWebServices(repo).fetchUnredeemedCashback(token, redeemed)
            val response = request.await()
            // Runs before the success check, so auth handling happens for failed replies as well.
            handleAuthFailure(repo, response.code(), response.message())
            if (response.isSuccessful) {
                // Must be set before switching threads, because CashbackSuccessUpdate reads
                // status.element.
                status.element = IntHolder(response.code())
                withContext(Dispatchers.Main) {
                    CashbackSuccessUpdate(this@CashbackUnredeemedFetch, response).invoke()
                }
            } else
                withContext(Dispatchers.Main) {
                    CashbackEmptyUpdate(this@CashbackUnredeemedFetch, response).invoke()
                }
        } catch (e: Exception) {
            val errorCode = mapException(repo,e)
            withContext(Dispatchers.Main) {
                CashbackErrorUpdate(this@CashbackUnredeemedFetch, errorCode).invoke()
            }
        }
    }

}
