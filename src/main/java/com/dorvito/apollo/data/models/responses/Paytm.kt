/*
 * Wraps a status reply and its Result so they can be passed between Android components through a
 * Parcel. CREATOR rebuilds the object with the Parcel constructor, so that constructor and
 * writeToParcel must handle the same fields in the same order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Paytm(
    val result: Result,
    val status: String,
    val statusCode: String,
    val statusMessage: String
): Parcelable {
    /**
     * Reads the fields back in write order: Result first, then status, statusCode and
     * statusMessage. Each !! throws if the string read back is null.
     */
    constructor(parcel: Parcel) : this(
        Result.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // result is written inline, not as a typed parcelable
        result.writeToParcel(parcel, 0)
        parcel.writeString(status)
        parcel.writeString(statusCode)
        parcel.writeString(statusMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Paytm> {
        override fun createFromParcel(parcel: Parcel): Paytm {
            return Paytm(parcel)
        }

        override fun newArray(size: Int): Array<Paytm?> {
            return arrayOfNulls(size)
        }
    }

}
