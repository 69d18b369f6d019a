/*
 * Immutable data holder that bundles an address, contact, name and picture string into one profile
 * update payload.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact
import com.dorvito.apollo.data.models.Name

@Keep
data class UpdateProfileRequest(
    val address:Address,
    val contact:Contact,
    val name:Name,
    val picture:String
)
