/*
 * One entry: an _id string paired with its cashbackSum, also a string.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class CashbackunreedemedData(
    val _id: String,
    val cashbackSum: String
)
