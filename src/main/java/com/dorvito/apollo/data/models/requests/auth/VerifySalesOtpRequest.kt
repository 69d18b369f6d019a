/*
 * Has the same fields as VerifyOtpRequest plus a type string, in a different order, so positional
 * constructor calls differ.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class VerifySalesOtpRequest(
    val otp: String,
    val phone: Phone,
    val type: String,
    val deviceId: String,
    val fcmToken: String
)
