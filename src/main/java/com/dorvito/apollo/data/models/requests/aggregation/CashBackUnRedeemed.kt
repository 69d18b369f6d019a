/*
 * Holds a list of string ids as one request value.
 */
package com.dorvito.apollo.data.models.requests.aggregation

import androidx.annotation.Keep

@Keep
data class CashBackUnRedeemed(
    val ids: List<String>
)
