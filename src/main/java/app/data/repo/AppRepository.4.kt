package app.data.repo

import androidx.lifecycle.t
import com.dorvito.apollo.data.models.requests.aggregation.AddInvoiceRequest
import com.dorvito.apollo.data.models.responses.SettingData
import com.dorvito.apollo.data.models.responses.SettingsResponse
import com.dorvito.apollo.data.models.responses.UploadInvoiceData
import com.dorvito.apollo.data.models.responses.UploadInvoiceResponse
import com.dorvito.apollo.views.IntHolder
import app.network.api.ValueHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.s

class AppRepository  {

    suspend fun resubmitInvoiceCoroutine(
        token: String,
        addInvoiceRequest: AddInvoiceRequest,
        error: Ref.ObjectRef<IntHolder?>,
        data: t<ValueHolder>,
    ) {
        try {
            val mResponse = getWebServices().a(token, addInvoiceRequest).await()
            // Runs before the success check, so it sees both successful and failed responses.
            handleAuthFailure(mResponse.b(), mResponse.c())
            if (mResponse.d()) { // successful response
                // Set before posting so the shared ref and the posted holder carry the same
                // IntHolder; the failure branches leave the ref unchanged.
                error.element = IntHolder(mResponse.b())
                withContext(Dispatchers.Main) {
                    data.b(ValueHolder(error.element, mResponse.a()))
                }
            } else {
                withContext(Dispatchers.Main) {
                    val message = ErrorMessageParser().parseResponseError(
                        mResponse
                    )
                    // Failures post a placeholder body carrying the parsed message, so observers
                    // get a non-null payload; only the exception path posts null.
                    data.b(
                        ValueHolder(IntHolder(mResponse.b()),
                            UploadInvoiceResponse(
                                UploadInvoiceData(), message = message
                                ,false )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            // request failed with an exception
            val errorCode = mapException(e)
            // Delivery to data always happens on the main dispatcher, for every outcome.
            withContext(Dispatchers.Main) {
                data.b(ValueHolder(IntHolder(errorCode), null))
            }
        }
    }


    suspend fun settingCoroutine(
        error: Ref.ObjectRef<IntHolder?>,
        data: t<ValueHolder>,
    ) {
        try {
            val mResponse = getWebServices().a().await()
            if (mResponse.d()) { // successful response
                error.element = IntHolder(mResponse.b())
                withContext(Dispatchers.Main) {
                    data.b(ValueHolder(error.element, mResponse.a()))

                }

            } else {
                withContext(Dispatchers.Main) {
                    val message = ErrorMessageParser().parseResponseError(
                        mResponse
                    )
                    data.b(
                        ValueHolder(IntHolder(mResponse.b()),
                            SettingsResponse(mutableListOf<SettingData>(), message = message
                                ,false )
                        )
                    )
                }
            }
        } catch (e: Exception) {
            val errorCode = mapException(e)
            withContext(Dispatchers.Main) {
                data.b(ValueHolder(IntHolder(errorCode), null))
            }
        }
    }

    /**
     * Builds the same failure payload as the else branch of settingCoroutine.
     */
    class SettingAfterLoginFailurePost (private val data: t<ValueHolder>,
                             private val response: s<SettingsResponse>){
       /**
        * Switches no dispatcher, so it runs in whatever context the caller invokes it from.
        */
       suspend fun invoke(){
            val message = ErrorMessageParser().parseResponseError(
                response
            )
            data.b(
                ValueHolder(
                    IntHolder(response.b()), SettingsResponse(
                        mutableListOf<SettingData>(), message = message
                        , false
                    )
                )
            )
       }
    }

    class SettingAfterLoginSuccessPost(private val error: Ref.ObjectRef<IntHolder?>,
                                       private val data: t<ValueHolder>,
                                       private val response: s<SettingsResponse>
    ){
        suspend fun invoke(){
            // Posts whatever error.element holds at call time, so the caller must set it first.
            data.b(ValueHolder(error.element, response.a()))
        }
    }
}
