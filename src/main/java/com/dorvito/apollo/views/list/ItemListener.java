/*
 * Callback that ItemAdapter invokes with the bound item when its row is tapped.
 */
package com.dorvito.apollo.views.list;

public interface ItemListener<T> {
    void onItemClick(T item);
}
