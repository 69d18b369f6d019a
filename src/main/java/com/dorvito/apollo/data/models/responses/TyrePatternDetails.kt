/*
 * Uses the same two-string parcel layout as TyrePattern but is a separate type. It writes _id then
 * name, and the Parcel constructor reads them back in the same order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyrePatternDetails(
    val _id: String,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    /**
     * The strings carry no tags, so swapping these two writes would swap _id and name on the
     * reading side.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TyrePatternDetails> {
        override fun createFromParcel(parcel: Parcel) = TyrePatternDetails(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyrePatternDetails>(size)
    }
}
