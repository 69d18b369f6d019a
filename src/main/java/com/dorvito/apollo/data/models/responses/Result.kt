/*
 * Holds eight string fields of a payment result and parcels them by hand: writeToParcel writes
 * them in declaration order, and createFromParcel reads them back by position in that same order.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class Result(
	val amount: String,
	val beneficiaryName: String,
	val commissionAmount: String,
	val mid: String ,
	val orderId: String ,
	val paytmOrderId: String ,
	val rrn: String,
	val tax: String
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(amount)
		parcel.writeString(beneficiaryName)
		parcel.writeString(commissionAmount)
		parcel.writeString(mid)
		parcel.writeString(orderId)
		parcel.writeString(paytmOrderId)
		parcel.writeString(rrn)
		parcel.writeString(tax)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Result> {
		override fun createFromParcel(parcel: Parcel): Result {
			// Reads go by position, so adding or reordering a field must also be done in
			// writeToParcel. A null string in the parcel fails the !! check with a
			// NullPointerException.
			return Result(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<Result?> {
			return arrayOfNulls(size)
		}
	}
}
