/*
 * Holds one response record tying together dealer, user, amount, cashback, status, images and tyre
 * details. @Keep stops code shrinking from removing or renaming the class and its fields.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class Payload(
    val __v: Int,
    val _dealer: String,
    val _id: String,
    val _user: String,
    val amount: Amount,
    val cashback: NotificationCashback,
    val cashbackRedeemed: Boolean,
    val createdAt: String,
    val iDate: String,
    val iNumber: String,
    val images: List<String>,
    val isDeleted: Boolean,
    val quantity: Int,
    val status: Status,
    val tyrePattern: String,
    val tyreSize: String,
    val updatedAt: String
)
