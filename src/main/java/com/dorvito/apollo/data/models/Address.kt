package com.dorvito.apollo.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

/**
 * geo holds longitude first, then latitude.
 */
@Keep
@Parcelize
data class Address(
    val country: String = "",
    val formattedAddress: String = "",
    val geo: List<Double> = listOf(),
    val locality: String = "",
    val postalCode: String = "",
    val region: String = "",
    val streetAddress: String = "",
    val subLocality: String = ""
) : Parcelable
