/*
 * Wraps a list of unredeemed entries with a message and boolean status.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class CashbackUnredeemedResponse(
    val data: List<CashbackunreedemedData>,
    val message: String,
    val status: Boolean
)
