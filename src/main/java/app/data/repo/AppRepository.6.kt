package app.data.repo

import androidx.lifecycle.MutableLiveData
import com.dorvito.apollo.data.models.requests.auth.VerifyDealerOtpRequest
import com.dorvito.apollo.data.models.responses.Data
import com.dorvito.apollo.data.models.responses.UploadResponse
import com.dorvito.apollo.data.models.responses.VerifyOtpResponse
import com.dorvito.apollo.views.IntHolder
import app.network.api.ValueHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class AppRepository {
    suspend fun uploadImageProfileCoroutine(
        file: MultipartBody.Part,
        code: Ref.ObjectRef<IntHolder?>,
        successResponse: MutableLiveData<ValueHolder>
    ) {
        try {
            val response = getWebServices().uploadImage(file).await()

            when(response.isSuccessful) {
                true -> {
                    // Only a successful response writes the caller's code holder. Failures and
                    // exceptions leave its earlier value in place.
                    code.element = IntHolder(response.code())
                    // LiveData.value may only be set on the main thread, so every result is posted
                    // inside Dispatchers.Main.
                    withContext(Dispatchers.Main) {
                        successResponse.value = ValueHolder(
                            code = code.element,
                            responseBody = response.body()
                        )
                    }
                }
                // A failed HTTP response still yields a non-null body with success false and the
                // error message, so observers can show it.
                false -> {
                    withContext(Dispatchers.Main) {
                        successResponse.value = ValueHolder(
                            code = IntHolder(response.code()),
                            responseBody = UploadResponse("",ApiErrorHandling().getResponseMessage(response),false)
                        )
                    }
                }

            }
        } catch (e: Exception) {
            // Exceptions from the call or await() land here. Observers get null as the body and
            // only the code from getCode.
            val errorCode = getCode(e)
            withContext(Dispatchers.Main) {
                successResponse.value = ValueHolder(
                    code = IntHolder(errorCode),
                    responseBody = null
                )
            }
        }
    }

    /**
     * Same flow as the upload. On failure it builds a VerifyOtpResponse with empty Data instead of
     * null.
     */
    suspend fun verifyDealerOtpCoroutine(
        request: VerifyDealerOtpRequest,
        code: Ref.ObjectRef<IntHolder?>,
        successResponse: MutableLiveData<ValueHolder>
    ) {
        try {
            val response = getWebServices().verifyDealerOtp(request).await()

            when (response.isSuccessful) {
                true -> {
                    code.element = IntHolder(response.code())
                    withContext(Dispatchers.Main) {
                        successResponse.value = ValueHolder(
                            code = code.element,
                            responseBody = response.body()
                        )
                    }
                }

                false -> {
                    withContext(Dispatchers.Main) {
                        // Read the error message from the failed response
                        val errorMessage = ApiErrorHandling().getResponseMessage(response)

                        successResponse.value = ValueHolder(
                            code = IntHolder(response.code()),
                            responseBody = VerifyOtpResponse(
                                data = Data(""),
                                message = errorMessage,
                                success = false
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Map the exception to an error code
            val errorCode = getCode(e)
            withContext(Dispatchers.Main) {
                successResponse.value = ValueHolder(
                    code = IntHolder(errorCode),
                    responseBody = null
                )
            }
        }
    }
}
