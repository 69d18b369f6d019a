/*
 * A single boolean that turns push notifications on or off.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep

@Keep
data class PushNotificationEnableDisableRequest(
    val isNotificationEnabled: Boolean
)
