package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.TyreSizeResponse
import com.dorvito.apollo.views.IntHolder
import retrofit2.Response

suspend fun tyreSizeErrorCoroutine(
    liveData: t<ValueHolder>,
    apiResponse: Response<TyreSizeResponse>
) {
    val statusCode = IntHolder(apiResponse.code())
    val messageParser = ErrorMessageParser()
    val message = messageParser.parseResponseError(apiResponse)
    // The parsed message goes into a TyreSizeResponse with an empty list and false, so failures
    // carry the success type.
    val response = TyreSizeResponse(arrayListOf(), message, false)
    liveData.b(ValueHolder(statusCode, response))
}
