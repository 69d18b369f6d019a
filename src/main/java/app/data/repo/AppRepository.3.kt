package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.data.models.requests.auth.DealerResendRequest
import com.dorvito.apollo.data.models.requests.auth.ResendSalesOtpRequest
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class AppRepository {

    private suspend fun redeemHistoryCoroutine(
        userId: String,
        status: String,
        page: Int,
        pageSize: Int,
        result: Ref.ObjectRef<IntHolder>,
        state: t<ValueHolder>
    ) {
        try {
            val response = webServices.fetchUserRedeemHistory(userId, status, page, pageSize).await()
            // Runs on every response, failed ones included, before the success check. Anything it
            // throws goes to the catch below and is posted as a status code.
            checkException(response.code(), response.raw())
            if (response.isSuccessful) {
                // result is written only on success. On failure it keeps whatever the caller put
                // there.
                result.element = IntHolder(response.code())
                // Only the post moves to Dispatchers.Main. The network wait stays on the caller's
                // dispatcher.
                withContext(Dispatchers.Main) {
                    state.b(ValueHolder(result.element, response.body()))
                }
            } else {
                // A failed redeem-history call posts a null body, unlike the OTP resends, so
                // observers must handle null.
                withContext(Dispatchers.Main) {
                    state.b(ValueHolder(IntHolder(response.code()), null))
                }
            }
        } catch (e: Exception) {
            // Any exception becomes a code from GetExceptionStatus with a null body, so the
            // observer still gets an update.
            val statusCode = GetExceptionStatus(e)

            withContext(Dispatchers.Main) {
                state.b(ValueHolder(IntHolder(statusCode), null))
            }
        }
    }

    private suspend fun resendDealerOtpCoroutine(
        request: DealerResendRequest,
        result: Ref.ObjectRef<IntHolder>,
        state: t<ValueHolder>
    ) {
        try {
            val response = webServices.resendDealerOtp(request).await()
            if (response.isSuccessful) {
                result.element = IntHolder(response.code())
                withContext(Dispatchers.Main) {
                    state.b(ValueHolder(result.element, response.body()))
                }
            } else {
                withContext(Dispatchers.Main) {
                    // HTTP errors are wrapped as a CommonApiResponse with an empty list, the
                    // parsed error message and false, so the body is non-null.
                    state.b(
                        ValueHolder(
                            IntHolder(response.code()),
                            CommonApiResponse(ArrayList(), ApiErrorHandling().getResponseMessage(response), false)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            val statusCode = GetExceptionStatus(e)
            withContext(Dispatchers.Main) {
                state.b(ValueHolder(IntHolder(statusCode), null))
            }
        }
    }

    private suspend fun resendSalesOtpCoroutine(
        request: ResendSalesOtpRequest,
        result: Ref.ObjectRef<IntHolder>,
        state: t<ValueHolder>
    ) {
        try {
            val response = webServices.resendSalesOtp(request).await()
            if (response.isSuccessful) {
                result.element = IntHolder(response.code())
                withContext(Dispatchers.Main) {
                    state.b(ValueHolder(result.element, response.body()))
                }
            } else {
                withContext(Dispatchers.Main) {
                    state.b(
                        ValueHolder(
                            IntHolder(response.code()),
                            CommonApiResponse(ArrayList(), ApiErrorHandling().getResponseMessage(response), false)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            val statusCode = GetExceptionStatus(e)
            withContext(Dispatchers.Main) {
                state.b(ValueHolder(IntHolder(statusCode), null))
            }
        }
    }

}
