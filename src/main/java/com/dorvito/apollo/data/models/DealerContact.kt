/*
 * Dealer contact holding only a phone, which, unlike Contact, has no default.
 */
package com.dorvito.apollo.data.models

import androidx.annotation.Keep

@Keep
data class DealerContact(
    val phone: Phone
)
