/*
 * Parcelable pair of strings, units and value, both empty unless given.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Amount(
    val units: String = "",
    val value: String = ""
) : Parcelable
