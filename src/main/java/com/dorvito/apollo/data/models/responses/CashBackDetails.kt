/*
 * Parcelable pair of required strings, type and value, with no defaults set.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class CashBackDetails(
    val type: String,
    val value: String
):Parcelable
