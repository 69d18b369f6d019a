/*
 * Carries only a message and a boolean status, with no payload.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class CommonApiErrorResponse(
    val message: String,
    val status: Boolean
)
