/*
 * Wraps a list of notification records with a status flag and message.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class NotificationListResponse(
    val `data`: List<NotificationData>,
    val message: String,
    val status: Boolean
)
