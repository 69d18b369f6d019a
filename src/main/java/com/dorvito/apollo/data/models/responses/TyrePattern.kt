/*
 * Carries a tyre pattern's id and name across a Parcel as two plain strings. It writes _id then
 * name and reads them back in that order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyrePattern(
    val _id: String,
    val name: String
) : Parcelable {
    /**
     * Both reads use !!, so a parcel holding a null string here throws rather than producing an
     * object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(_id)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<TyrePattern> {
        override fun createFromParcel(parcel: Parcel) = TyrePattern(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyrePattern>(size)
    }
}
