/*
 * Parcelable invoice with its amount, cashback, date and number strings, quantity, image list,
 * status and tyre pattern and size details. No field has a default, so every value must be
 * supplied.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class InvoiceData(
    val _id: String,
    val amount: InvoiceAmount,
    val cashback: InvoiceCashback,
    val iDate: String,
    val iNumber: String,
    val quantity: String,
    val images: List<String>,
    val status: Status,
    val tyrePattern: TyrePatternDetails,
    val tyreSize: TyreSizeDetails
) : Parcelable
