/*
 * Describes one redeem record with its user, amounts, cashback, status, tyre details and image
 * list; every field is required.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RedeemData(
    val _id: String,
    val _user: User,
    val paytm: Paytm,
    val updatedAt:String,
    val amount: Amount,
    val cashback: Cashback,
    val cashbackRedeemed: Boolean,
    val createdAt:String,
    val iDate: String,
    val iNumber: String,
    val images: List<String>,
    val quantity: Int,
    val status: Status,
    val tyrePattern: TyrePattern,
    val tyreSize: TyreSize
): Parcelable
