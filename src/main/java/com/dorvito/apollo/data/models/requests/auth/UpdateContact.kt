/*
 * Holds an email string plus an old phone value and a new phone value.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class UpdateContact(
    val email: String,
    val oldPhone: OldPhone,
    val phone: Phone
)
