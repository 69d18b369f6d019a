/*
 * Parcelable holder of one user name, empty by default; signup passes Name("Ravi").
 */
package com.dorvito.apollo.data.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class Name(
    val userName: String = ""
) : Parcelable
