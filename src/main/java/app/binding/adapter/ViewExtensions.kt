/*
 * Sets VISIBLE only for true; false and null both give GONE.
 */
@file:JvmName("ViewExtensionsKt")

package app.binding.adapter

import android.view.View

fun View.setVisibleIf(isVisible: Boolean?) {
        visibility = if (isVisible == true) View.VISIBLE else View.GONE
}
