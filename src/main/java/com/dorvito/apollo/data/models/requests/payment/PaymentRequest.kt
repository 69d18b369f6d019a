/*
 * Holds an amount and a beneficiary phone number, both kept as plain strings.
 */
package com.dorvito.apollo.data.models.requests.payment

import androidx.annotation.Keep

@Keep
data class PaymentRequest(
    val amount: String,
    val beneficiaryPhoneNo: String
)
