/*
 * Carries a phone and a type string for login, and can be passed between Android components as a
 * Parcelable. The parcel holds the phone's data first and then the type.
 */
package com.dorvito.apollo.data.models.requests.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class LoginRequest(
    val phone: Phone,
    val type: String
):Parcelable{
    /**
     * Reads fields in the same order writeToParcel wrote them, phone then type; the non-null
     * assertion throws if the type slot is null.
     */
    constructor(parcel: Parcel) : this(
        Phone.CREATOR.createFromParcel(parcel) as Phone,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        phone.writeToParcel(parcel, 0)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginRequest> {
        override fun createFromParcel(parcel: Parcel): LoginRequest {
            return LoginRequest(parcel)
        }

        override fun newArray(size: Int): Array<LoginRequest?> {
            return arrayOfNulls(size)
        }
    }


}
