package com.dorvito.apollo.views.list

/**
 * Item shown by [ItemAdapter]; its view type is the layout to inflate.
 */
interface ListItem {
    /**
     * Must return a layout resource id; the adapter inflates it as-is.
     */
    val layoutId: Int
}
