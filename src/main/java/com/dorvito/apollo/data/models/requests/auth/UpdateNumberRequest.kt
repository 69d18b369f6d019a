/*
 * Sends a contact update together with an OTP string.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep

@Keep
data class UpdateNumberRequest(
    val contact: UpdateContact,
    val otp: String
)
