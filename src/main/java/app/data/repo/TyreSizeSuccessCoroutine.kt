package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.data.models.responses.TyreSizeResponse
import com.dorvito.apollo.views.IntHolder
import kotlin.jvm.internal.Ref
import retrofit2.Response

/**
 * Requires statusCodeHolder.element to be non-null, else NullPointerException. The body may still
 * be null.
 */
suspend fun tyreSizeSuccessCoroutine(
    statusCodeHolder: Ref.ObjectRef<IntHolder?>,
    liveData: t<ValueHolder>,
    apiResponse: Response<TyreSizeResponse>
) {
    liveData.b(ValueHolder(statusCodeHolder.element!!, apiResponse.body()))
}
