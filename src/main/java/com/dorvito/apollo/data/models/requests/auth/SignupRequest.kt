/*
 * Groups the signup data: a dealer identifier string together with address, contact, dealer
 * contact and name objects.
 */
package com.dorvito.apollo.data.models.requests.auth

import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact
import com.dorvito.apollo.data.models.DealerContact
import com.dorvito.apollo.data.models.Name

@Keep
data class SignupRequest(
    val _dealer: String,
    val address: Address,
    val contact: Contact,
    val dealerContact: DealerContact,
    val name: Name
)
