/*
 * Groups an Amount with invoice identifiers, image strings and tyre details into one request
 * value.
 */
package com.dorvito.apollo.data.models.requests.aggregation

import androidx.annotation.Keep

@Keep
data class AddInvoiceRequest(
    val amount: Amount,
    val invoiceId: String,
    val iDate: String,
    val iNumber: String,
    val images: List<String>,
    val quantity: String,
    val tyrePattern: String,
    val tyreSize: String
)
