/*
 * Reply holding a list of invoices, a message and a status, which default to empty, empty and
 * false.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class InvoiceResponse(
    val data: List<InvoiceData> = listOf(),
    val message: String = "",
    val status: Boolean = false
)
