/*
 * Holds one terms-and-conditions record and passes it through an Android Parcel. writeToParcel
 * writes its five fields in a fixed order, and the Parcel constructor reads them back in that same
 * order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TermsAndCondition(
    val createdAt: String,
    val status: Boolean,
    val title: String,
    val updatedAt: String,
    val value: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. If any string comes back
     * null, the !! check throws instead of building a half-empty record.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        // Stored as 1 or 0. The reading constructor treats any nonzero int as true.
        dest.writeInt(if (status) 1 else 0)
        dest.writeString(title)
        dest.writeString(updatedAt)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<TermsAndCondition> {
        override fun createFromParcel(parcel: Parcel) = TermsAndCondition(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TermsAndCondition>(size)
    }
}
