package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.views.IntHolder
import retrofit2.Response

suspend fun updateNumberErrorCoroutine(
    liveData: t<ValueHolder>,
    apiResponse: Response<CommonApiResponse>
) {
    val statusCodeHolder = IntHolder(apiResponse.code())
    val messageParser = ErrorMessageParser()
    val message = messageParser.parseResponseError(apiResponse)
    // The parsed message goes into a CommonApiResponse with an empty list and false, so failures
    // carry the success type.
    val response = CommonApiResponse(arrayListOf(), message, false)
    liveData.b(ValueHolder(statusCodeHolder, response))
}
