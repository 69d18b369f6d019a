/*
 * Uses the same two-string parcel layout as TyreSize but is kept as its own type. Both _id and
 * name must be non-null when read back.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyreSizeDetails(
    val _id: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * This order must match the constructor's reads, which treat the first string as _id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TyreSizeDetails> {
        override fun createFromParcel(parcel: Parcel) = TyreSizeDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyreSizeDetails>(size)
    }
}
