/*
 * Wraps a list of TyrePattern with a message and a status flag. The list goes into the parcel as a
 * count plus each pattern's own fields, and the constructor rebuilds it with List(count).
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TyrePatternResponse(
    val data: List<TyrePattern>,
    val message: String,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // count followed by the items, without per-item null markers
        List(parcel.readInt()) { TyrePattern.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // With three patterns this writes 3, then six strings, then message and status. The
        // constructor reads the 3 to know how many patterns to rebuild.
        dest.writeInt(data.size)
        for (pattern in data) {
            pattern.writeToParcel(dest, 0)
        }
        dest.writeString(message)
        dest.writeInt(if (status) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<TyrePatternResponse> {
        override fun createFromParcel(parcel: Parcel) = TyrePatternResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<TyrePatternResponse>(size)
    }
}
