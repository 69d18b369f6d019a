/*
 * Holds a string payload, a message and a status flag, with no Parcelable support.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class UploadResponse(
    val data: String,
    val message: String,
    val status: Boolean
)
