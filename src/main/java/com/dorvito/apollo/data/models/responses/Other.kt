/*
 * Holds a titled string value with a description, a status flag and timestamps, and implements
 * Parcelable by hand. writeToParcel writes the six fields in constructor order, and Creator reads
 * them back in that same order, so the two must change together.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Other(
    val createdAt: String,
    val description: String,
    val status: Boolean,
    val title: String,
    val updatedAt: String,
    val value: String
) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(createdAt)
            parcel.writeString(description)
            // The Boolean is written as 1 or 0 and read back as readInt() != 0.
            parcel.writeInt(if (status) 1 else 0)
            parcel.writeString(title)
            parcel.writeString(updatedAt)
            parcel.writeString(value)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Other> = Creator()
        }

        class Creator : Parcelable.Creator<Other> {
            override fun createFromParcel(`in`: Parcel): Other {
                return Other(
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readInt() != 0,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Other?> {
                return arrayOfNulls(size)
            }
        }
    }
