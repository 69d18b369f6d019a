/*
 * Phone held as four strings: country, dial code, ISO2 code and number.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep

@Keep
data class OldPhone(
    val country: String,
    val dialCode: String,
    val iso2: String,
    val number: String
)
