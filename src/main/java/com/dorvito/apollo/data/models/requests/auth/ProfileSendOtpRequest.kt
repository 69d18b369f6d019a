/*
 * Carries the phone and type string for sending a profile OTP. As a Parcelable, its parcel layout
 * is the phone's own fields followed by the type string.
 */
package com.dorvito.apollo.data.models.requests.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class ProfileSendOtpRequest(
    val phone: Phone,
    val type: String
):Parcelable{
    /**
     * Field order must mirror writeToParcel, or the type read would land on the phone's data; a
     * null type slot makes the assertion throw.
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

    companion object CREATOR : Parcelable.Creator<ProfileSendOtpRequest> {
        override fun createFromParcel(parcel: Parcel): ProfileSendOtpRequest {
            return ProfileSendOtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<ProfileSendOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
