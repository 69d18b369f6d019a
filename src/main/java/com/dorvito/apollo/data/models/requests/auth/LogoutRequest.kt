/*
 * Logout request body carrying only a device identifier string.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep

@Keep
data class LogoutRequest(
    val deviceId: String
)
