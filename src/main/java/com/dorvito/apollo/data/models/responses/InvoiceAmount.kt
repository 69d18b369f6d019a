/*
 * Pairs an invoice amount's value with its units, both kept as strings, in a Parcelable value.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code; both fields are required and non-null.
 */
@Keep
@Parcelize
data class InvoiceAmount(
    val units: String,
    val value: String
) : Parcelable
