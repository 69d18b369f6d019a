/*
 * Moves a tyre size's id and name through a Parcel as two strings, _id first, and reads them back
 * in that same order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyreSize(
    val _id: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TyreSize> {
        override fun createFromParcel(parcel: Parcel) = TyreSize(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyreSize>(size)
    }
}
