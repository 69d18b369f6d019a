/*
 * Request body that pairs a dealer phone and a user phone with a type string.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.DealerPhone
import com.dorvito.apollo.data.models.Phone

@Keep
data class DealerResendRequest(
    val dealerPhone: DealerPhone,
    val phone: Phone,
    val type: String
)
