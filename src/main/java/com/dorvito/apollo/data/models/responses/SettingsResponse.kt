/*
 * Wraps the settings list with a message and a status flag so they can be sent as a Parcel. The
 * parcel holds the list size, then each SettingData in turn, then the message, then the status as
 * 1 or 0. The constructor reads them back in that order, so an empty list is written as just 0.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SettingsResponse(
    val data: List<SettingData>,
    val message: String,
    val status: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        MutableList(parcel.readInt()) { SettingData.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach { it.writeToParcel(parcel, 0) }
        parcel.writeString(message)
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingsResponse> {
        override fun createFromParcel(parcel: Parcel): SettingsResponse {
            return SettingsResponse(parcel)
        }

        override fun newArray(size: Int): Array<SettingsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
