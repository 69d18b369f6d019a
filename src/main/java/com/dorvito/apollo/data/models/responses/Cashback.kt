/*
 * Parcelable pair of required strings, units and value, with no defaults.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Cashback(
    val units: String,
    val value: String
):Parcelable
