/*
 * Wraps an invoice upload result with its message and success flag so it can pass through a
 * Parcel. The nested UploadInvoiceData is written inline first. Reading therefore starts with its
 * creator, then takes the message string and the flag stored as an int.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UploadInvoiceResponse(
    val data: UploadInvoiceData,
    val message: String,
    val status: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        UploadInvoiceData.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data.writeToParcel(parcel, 0)
        parcel.writeString(message)
        // Writes 1 for true and 0 for false, and the reader maps any nonzero value back to true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadInvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): UploadInvoiceResponse {
            return UploadInvoiceResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadInvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
