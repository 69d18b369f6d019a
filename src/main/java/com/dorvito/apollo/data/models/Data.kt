package com.dorvito.apollo.data.models

import androidx.annotation.Keep

/**
 * A dealer, as the dealer list sends it.
 */
@Keep
data class Data(
    val _id: String = "",
    val contact: Contact = Contact(),
    val dealerCode: String = "",
    val name: Name = Name()
)
