/*
 * Pairs a value with its units, both kept as strings.
 */
package com.dorvito.apollo.data.models.requests.aggregation

import androidx.annotation.Keep

@Keep
data class Amount(
    val units: String,
    val value: String
)
