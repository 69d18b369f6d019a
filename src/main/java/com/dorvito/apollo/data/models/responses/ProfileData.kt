/*
 * Holds one profile record; every field has a default, so missing values become empty strings,
 * false, zero, null for _id, or fresh nested objects.
 */
package com.dorvito.apollo.data.models.responses

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact
import com.dorvito.apollo.data.models.Name

@Keep
data class ProfileData(
    val __v: Int = 0,
    val _id: String? = null,
    val address: Address = Address(),
    val contact: Contact = Contact(),
    val createdAt: String = "",
    val dealerInfo: DealerInfo = DealerInfo(),
    val isApproved: Boolean = false,
    val isBlocked: Boolean = false,
    val isDeleted: Boolean = false,
    val isVerified: Boolean = false,
    val name: Name = Name(""),
    val picture: String = "",
    val role: String = "",
    val updatedAt: String = ""
)
