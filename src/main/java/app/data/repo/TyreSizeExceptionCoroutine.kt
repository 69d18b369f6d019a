package app.data.repo

import androidx.lifecycle.t
import app.network.api.ValueHolder
import com.dorvito.apollo.views.IntHolder

/**
 * Only the mapped status code is carried; the body is always null.
 */
suspend fun tyreSizeExceptionCoroutine(liveData: t<ValueHolder>, statusCode: Int) {
    liveData.b(ValueHolder(IntHolder(statusCode), null))
}
