/*
 * Holds a cashback amount as two strings, a unit and a value.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class NotificationCashback(
    val units: String,
    val value: String
)
