package app.data.repo

import androidx.lifecycle.MutableLiveData
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.requests.auth.VerifySalesOtpRequest
import com.dorvito.apollo.data.models.responses.Data
import com.dorvito.apollo.data.models.responses.RedeemHistoryResponse
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse
import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AppRepository {

    /**
     * The LiveData is returned at once. Later it gets exactly one ValueHolder, from the success,
     * failure or exception path.
     */
    fun addInvoice(
        token: String,
        request: AddInvoiceRequest
    ): MutableLiveData<ValueHolder> {
        val liveData = MutableLiveData<ValueHolder>()
        var status: IntHolder? = null

        // LiveData.setValue must run on the main thread, so the call runs on IO and each result
        // goes back through withContext(Dispatchers.Main).
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = getWebServices().submitInvoice(token, request).await()
                // Called with the code and error body of every response, successful or not, before
                // any result is delivered.
                handleAuthFailure(response.code(), response.errorBody())

                if (response.isSuccessful) {
                    status = IntHolder(response.code())

                    withContext(Dispatchers.Main) {
                        addInvoiceSuccess(response, status, liveData)
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        addInvoiceFailure(response, liveData)
                    }

                }
            } catch (e: Exception) {
                // Exceptions carry no HTTP response, so a mapped code stands in for
                // response.code().
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    addInvoiceError(errorCode, liveData)
                }
            }
        }
        return liveData
    }

    fun verifySalesOtp(
        request: VerifySalesOtpRequest
    ): MutableLiveData<ValueHolder> {
        val liveData = MutableLiveData<ValueHolder>()
        var status: IntHolder? = null

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = getWebServices().verifySalesOtp(request).await()

                if (apiResponse.isSuccessful) {
                    status = IntHolder(apiResponse.code())

                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status, apiResponse.body())
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        val errorMessage = ApiErrorHandling().getResponseMessage(apiResponse)

                        // A failed response still yields a non-null body: empty Data, the server
                        // message and false. Observers read the message the same way as on
                        // success.
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()), VerifyOtpResponse(Data(""), errorMessage, false))
                    }

                }
            } catch (e: Exception) {
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    // Only the exception path delivers a null body, so observers must check it
                    // before use.
                    liveData.value = ValueHolder(IntHolder(errorCode), null)
                }

            }
        }
        return liveData
    }

    fun cashbackAddedList(
        token: String,
        pageNo:Int,
        pageSize:Int
    ): MutableLiveData<ValueHolder> {
        val liveData = MutableLiveData<ValueHolder>()
        var status: IntHolder? = null

        CoroutineScope(Dispatchers.IO).launch {
            try {
                val apiResponse = getWebServices().fetchRedeemHistory(token, pageNo, pageSize).await()
                handleAuthFailure(apiResponse.code(), apiResponse.errorBody())

                if (apiResponse.isSuccessful) {
                    status = IntHolder(apiResponse.code())

                    withContext(Dispatchers.Main) {
                        liveData.value = ValueHolder(status, apiResponse.body())
                    }

                } else {
                    withContext(Dispatchers.Main) {
                        // A failed page arrives as an empty list with zeros in the numeric fields
                        // and the server message, never as a null body.
                        liveData.value = ValueHolder(IntHolder(apiResponse.code()),
                            RedeemHistoryResponse(0, ArrayList(), ApiErrorHandling().getResponseMessage(apiResponse), false, 0, 0)
                        )
                    }

                }
            } catch (e: Exception) {
                val errorCode = mapException(e)

                withContext(Dispatchers.Main) {
                    liveData.value = ValueHolder(IntHolder(errorCode), null)
                }
            }
        }
        return liveData
    }

}
