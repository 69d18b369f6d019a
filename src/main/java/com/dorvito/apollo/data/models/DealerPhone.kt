/*
 * Parcelable phone as country, dial code, iso2 and number strings, all empty by default; the tests
 * pass ("India", "91", "in", "9810000001").
 */
package com.dorvito.apollo.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class DealerPhone(
    val country: String = "",
    val dialCode: String = "",
    val iso2: String = "",
    val number: String = ""
) : Parcelable
