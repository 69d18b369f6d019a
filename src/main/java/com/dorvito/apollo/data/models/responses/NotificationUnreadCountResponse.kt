/*
 * A response whose data field is a single string, sent with a status flag and message.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep

@Keep
data class NotificationUnreadCountResponse(
    val `data`: String,
    val message: String,
    val status: Boolean
)
