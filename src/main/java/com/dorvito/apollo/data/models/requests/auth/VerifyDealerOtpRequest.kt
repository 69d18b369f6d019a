/*
 * Holds the OTP, deviceId and fcmToken together with both a DealerPhone and a regular Phone.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Phone

@Keep
data class VerifyDealerOtpRequest(
    val dealerPhone: DealerPhone,
    val deviceId: String,
    val fcmToken: String,
    val otp: String,
    val phone: Phone
)
