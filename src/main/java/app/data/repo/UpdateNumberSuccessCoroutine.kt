package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.CommonApiResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Requires statusCode.element to be non-null, else NullPointerException. The body may still be
 * null.
 */
suspend fun updateNumberSuccessCoroutine(
    statusCode: Ref.ObjectRef<IntHolder?>,
    liveData: t<ValueHolder>,
    apiResponse: Response<CommonApiResponse>
) {
    liveData.b(ValueHolder(statusCode.element!!, apiResponse.body()))
}
