/*
 * Carries one page of redeem history and parcels it by hand: writeToParcel writes the fields in a
 * fixed order, and CREATOR.createFromParcel reads them back in that same order. The list goes in
 * as a count followed by each element's own parcel form.
 */
package com.dorvito.apollo.data.models.responses

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class RedeemHistoryResponse(
	val currentPage: Int,
	val data: List<RedeemData>,
	val message: String,
	val status: Boolean,
	val totalDocuments: Int,
	val totalPages: Int
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(currentPage)
		// The count tells createFromParcel how many RedeemData records to read back, so three
		// items write 3 and then three records.
		parcel.writeInt(data.size)
		data.forEach {
			it.writeToParcel(parcel,0)
		}
		parcel.writeString(message)
		parcel.writeInt(if(status) 1 else 0)
		parcel.writeInt(totalDocuments)
		parcel.writeInt(totalPages)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<RedeemHistoryResponse> {
		override fun createFromParcel(parcel: Parcel): RedeemHistoryResponse {
			val page = parcel.readInt()
			val dataSize = parcel.readInt()
			val dataList = ArrayList<RedeemData>(dataSize)
			for (i in 0 until dataSize) {
				dataList.add(parcelableCreator<RedeemData>().createFromParcel(parcel) as RedeemData)
			}
			val msg = parcel.readString()!!
			// Arguments are evaluated left to right, so the three readInt calls return status,
			// totalDocuments and totalPages in the order they were written.
			return RedeemHistoryResponse(
				page,
				dataList,
				msg,
				parcel.readInt()!=0,
				parcel.readInt(),
				parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<RedeemHistoryResponse?> {
			return arrayOfNulls(size)
		}
	}
}
