/*
 * Carries one notification record with its payload, read flag, timestamps and a list of recipient
 * token strings.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class NotificationData(
    val __v: Int,
    val _id: String,
    val _user: String,
    val body: String,
    val createdAt: String,
    val isRead: Boolean,
    val payload: Payload,
    val recipientFcmTokens: List<String>,
    val title: String,
    val updatedAt: String
)
