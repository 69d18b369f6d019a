/*
 * Holds a user id and a Name and makes them Parcelable. The id string is written first, then Name
 * inline through its own writeToParcel, and the private constructor reads them in that same order.
 */
package com.dorvito.apollo.data.models.responses

import com.dorvito.apollo.data.models.Name
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class User(
    val _id: String,
    val name: Name
): Parcelable {
    /**
     * Name is rebuilt with parcelableCreator for its type, which must match the inline bytes its
     * writeToParcel produced.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcelableCreator<Name>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(_id)
        name.writeToParcel(parcel, 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return User(parcel)
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }
}
