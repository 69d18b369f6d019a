/*
 * Pairs an invoice cashback's value with its units as strings, parcelable through the generated
 * Parcelize code.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * Both fields are required and non-null, with no numeric parsing.
 */
@Keep
@Parcelize
data class InvoiceCashback(
    val units: String,
    val value: String
) : Parcelable
