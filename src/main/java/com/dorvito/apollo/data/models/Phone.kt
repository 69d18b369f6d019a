/*
 * Carries a phone contact as four strings and lets Android pass it between components by Parcel;
 * the writer and the CREATOR reader must keep the same field order.
 */
package com.dorvito.apollo.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Phone(
    val country: String = "",
    val dialCode: String = "",
    val iso2: String = "",
    val number: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(dialCode)
        parcel.writeString(iso2)
        parcel.writeString(number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Phone> {
        /**
         * Reads fields back in the exact order writeToParcel wrote them; each !! throws if a slot
         * holds null.
         */
        override fun createFromParcel(parcel: Parcel): Phone {
            return Phone(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Phone?> {
            return arrayOfNulls(size)
        }
    }
}
