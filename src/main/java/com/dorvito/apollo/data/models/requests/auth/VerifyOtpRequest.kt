/*
 * Carries an OTP with its Phone, deviceId and fcmToken as one immutable request.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class VerifyOtpRequest(
    val deviceId: String,
    val fcmToken: String,
    val otp: String,
    val phone: Phone
)
