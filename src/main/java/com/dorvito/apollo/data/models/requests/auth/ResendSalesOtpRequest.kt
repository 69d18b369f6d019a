/*
 * Holds the phone and type string for resending a sales OTP. As a Parcelable, it writes the
 * phone's data before the type and reads them back in that same order.
 */
package com.dorvito.apollo.data.models.requests.auth

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.dorvito.apollo.data.models.Phone

@Keep
data class ResendSalesOtpRequest(
    val phone: Phone,
    val type: String
):Parcelable{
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

    /**
     * Named CREATOR so the Parcelable lookup finds it as the class's static CREATOR field when
     * rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<ResendSalesOtpRequest> {
        override fun createFromParcel(parcel: Parcel): ResendSalesOtpRequest {
            return ResendSalesOtpRequest(parcel)
        }

        override fun newArray(size: Int): Array<ResendSalesOtpRequest?> {
            return arrayOfNulls(size)
        }
    }
}
