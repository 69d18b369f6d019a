/*
 * Parcelable class with no properties, so it carries no data when parcelled.
 */
package com.dorvito.apollo.data.models.responses

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
class Link : Parcelable
