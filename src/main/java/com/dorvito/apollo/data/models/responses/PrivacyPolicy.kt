/*
 * Carries a titled policy text with its status flag and timestamps, and is Parcelable so it can be
 * passed between Android components. CREATOR builds each instance through the Parcel constructor,
 * which must read the fields in the order writeToParcel writes them.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class PrivacyPolicy(
    val createdAt: String,
    val status: Boolean,
    val title: String,
    val updatedAt: String,
    val value: String
): Parcelable {
    /**
     * The reads must mirror writeToParcel exactly, because one read out of order shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        // status is stored as 1 or 0, and the constructor maps any nonzero int back to true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(title)
        parcel.writeString(updatedAt)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrivacyPolicy> {
        override fun createFromParcel(parcel: Parcel): PrivacyPolicy {
            return PrivacyPolicy(parcel)
        }

        override fun newArray(size: Int): Array<PrivacyPolicy?> {
            return arrayOfNulls(size)
        }
    }
}
