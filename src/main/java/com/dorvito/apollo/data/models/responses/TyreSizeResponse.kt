/*
 * Wraps an optional list of TyreSize with a message and a status flag. A leading 0 marks a missing
 * list, so a null list comes back from a round trip as null rather than as an empty list.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyreSizeResponse(
    val data: List<TyreSize>?,
    val message: String,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // presence flag, then count followed by the items
        parcel.readInt().let { if (it != 0) List(parcel.readInt()) { TyreSize.CREATOR.createFromParcel(parcel) } else null },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes just 0. An empty list writes 1 then 0, so the reader rebuilds an
        // empty list rather than null.
        if (data != null) {
            dest.writeInt(1)
            dest.writeInt(data.size)
            for (size in data) {
                size.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(message)
        // Written last. The constructor reads it after message and treats any nonzero value as
        // true.
        dest.writeInt(if (status) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TyreSizeResponse> {
        override fun createFromParcel(parcel: Parcel) = TyreSizeResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyreSizeResponse>(size)
    }
}
