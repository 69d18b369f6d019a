/*
 * Models one uploaded invoice record and lets it pass through a Parcel between Android components.
 * writeToParcel writes each field in declaration order, and the private Parcel constructor reads
 * them back in that same order, so the two lists must stay aligned field by field. Nested Amount,
 * CashbackInvoice and Status values are written inline by their own writeToParcel and rebuilt by
 * their creators.
 */
package com.dorvito.apollo.data.models.responses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class UploadInvoiceData(
    val __v: Int = 0,
    val _dealer: String = "",
    val _id: String = "",
    val _user: String = "",
    val amount: Amount = Amount(),
    val cashback: CashbackInvoice = CashbackInvoice(),
    val cashbackRedeemed: Boolean = false,
    val createdAt: String = "",
    val iDate: String = "",
    val iNumber: String = "",
    val images: List<String> = listOf(""),
    val isDeleted: Boolean = false,
    val quantity: Int = 0,
    val status: Status = Status(),
    val tyrePattern: String = "",
    val tyreSize: String = "",
    val updatedAt: String = ""
) : Parcelable {
    /**
     * Strings are read with !! because writeToParcel only writes non-null fields. A parcel from
     * another writer with a null in one of these positions throws here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcelableCreator<Amount>().createFromParcel(parcel),
        parcelableCreator<CashbackInvoice>().createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!,
        parcel.readInt() != 0,
        parcel.readInt(),
        Status.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(__v)
        parcel.writeString(_dealer)
        parcel.writeString(_id)
        parcel.writeString(_user)
        // Nested values carry no marker or class name, so the reader must call their creators at
        // exactly this position.
        amount.writeToParcel(parcel, 0)
        cashback.writeToParcel(parcel, 0)
        // Booleans travel as ints: true writes 1, and the reader turns any nonzero int back into
        // true.
        parcel.writeInt(if (cashbackRedeemed) 1 else 0)
        parcel.writeString(createdAt)
        parcel.writeString(iDate)
        parcel.writeString(iNumber)
        parcel.writeStringList(images)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(quantity)
        status.writeToParcel(parcel, 0)
        parcel.writeString(tyrePattern)
        parcel.writeString(tyreSize)
        parcel.writeString(updatedAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadInvoiceData> {
        override fun createFromParcel(parcel: Parcel): UploadInvoiceData {
            return UploadInvoiceData(parcel)
        }

        override fun newArray(size: Int): Array<UploadInvoiceData?> {
            return arrayOfNulls(size)
        }
    }
}
