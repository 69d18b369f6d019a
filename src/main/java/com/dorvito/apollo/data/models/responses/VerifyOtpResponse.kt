/*
 * Pairs a Data payload with a message and status flag, with no Parcelable code.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class VerifyOtpResponse(
    val data: Data,
    val message: String,
    val status: Boolean
)
