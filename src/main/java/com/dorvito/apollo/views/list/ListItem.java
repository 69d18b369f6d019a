package com.dorvito.apollo.views.list;

/**
 * Item shown by {@link ItemAdapter}; its view type is the layout to inflate.
 */
public interface ListItem {
    /**
     * Must return a layout resource id; the adapter inflates it as-is.
     */
    int viewType();
}
