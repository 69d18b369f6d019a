/*
 * Pairs a required ProfileData payload with a message and status flag.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class ProfileResponse(
    val data: ProfileData,
    val message: String,
    val status: Boolean
)
