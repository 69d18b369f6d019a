/*
 * Reply holding a dealer list, a message and a status flag, which default to empty, empty and
 * false.
 */
package com.dorvito.apollo.data.models

import androidx.annotation.Keep

@Keep
data class CommonApiResponse(
    val data: List<Data> = listOf(),
    val message: String = "",
    val status: Boolean = false
)
