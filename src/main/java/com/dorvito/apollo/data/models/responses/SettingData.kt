/*
 * Holds one settings record, as listed in SettingsResponse, and lets it pass between Android
 * components as a Parcel. The parcel constructor and writeToParcel form a pair: the constructor
 * takes each field off the parcel in the exact order writeToParcel puts it there, so the two must
 * change together. Nested objects are written through their own writeToParcel and read back
 * through their creators, and CREATOR hands the parcel constructor to the framework.
 */
package com.dorvito.apollo.data.models.responses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Address
import com.dorvito.apollo.data.models.Contact

@Keep
data class SettingData(
    val __v: Int,
    val _id: String,
    val address: Address,
    val cashBack: CashBackDetails,
    val contact: Contact,
    val createdAt: String,
    val faq: List<Faq>,
    val founder: List<String>,
    val foundingDate: String,
    val links: List<Link>,
    val logo: List<Logo>,
    val name: String,
    val others: List<Other>,
    val privacyPolicy: PrivacyPolicy,
    val termsAndCondition: TermsAndCondition,
    val updatedAt: String,
    val isNotificationEnabled: Boolean
) : Parcelable {
    // Nested parcelables are read inline: no class names, lists are a size followed by the items.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcelableCreator<Address>().createFromParcel(parcel) as Address,
        parcelableCreator<CashBackDetails>().createFromParcel(parcel) as CashBackDetails,
        parcelableCreator<Contact>().createFromParcel(parcel) as Contact,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { parcelableCreator<Faq>().createFromParcel(parcel) as Faq },
        parcel.createStringArrayList()!!,
        parcel.readString()!!,
        MutableList(parcel.readInt()) { parcelableCreator<Link>().createFromParcel(parcel) as Link },
        MutableList(parcel.readInt()) { parcelableCreator<Logo>().createFromParcel(parcel) as Logo },
        parcel.readString()!!,
        MutableList(parcel.readInt()) { Other.CREATOR.createFromParcel(parcel) as Other },
        PrivacyPolicy.CREATOR.createFromParcel(parcel) as PrivacyPolicy,
        TermsAndCondition.CREATOR.createFromParcel(parcel) as TermsAndCondition,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    /**
     * Fields are written in the same order the parcel constructor reads them, so adding, dropping
     * or swapping one write shifts every later read onto the wrong data. Nested objects get flags
     * 0 and no type header, which matches the creator-based reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(__v)
        parcel.writeString(_id)
        address.writeToParcel(parcel, 0)
        cashBack.writeToParcel(parcel, 0)
        contact.writeToParcel(parcel, 0)
        parcel.writeString(createdAt)
        // The count goes first. With two FAQ entries this writes 2 and then both entries, and the
        // reader builds a list of exactly that many.
        parcel.writeInt(faq.size)
        faq.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeStringList(founder)
        parcel.writeString(foundingDate)
        parcel.writeInt(links.size)
        links.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeInt(logo.size)
        logo.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(name)
        parcel.writeInt(others.size)
        others.forEach { it.writeToParcel(parcel, 0) }
        privacyPolicy.writeToParcel(parcel, 0)
        termsAndCondition.writeToParcel(parcel, 0)
        parcel.writeString(updatedAt)
        // The flag is stored as 1 or 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (isNotificationEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The object is named CREATOR so the framework can find it, and SettingsResponse also calls it
     * directly to read each record.
     */
    companion object CREATOR : Parcelable.Creator<SettingData> {
        override fun createFromParcel(parcel: Parcel): SettingData {
            return SettingData(parcel)
        }

        override fun newArray(size: Int): Array<SettingData?> {
            return arrayOfNulls(size)
        }
    }
}
