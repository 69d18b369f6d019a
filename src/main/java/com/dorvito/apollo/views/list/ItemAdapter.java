/*
 * Shows any list of ListItem in a RecyclerView, letting each item choose its own layout.
 * getItemViewType returns the item's layout id and onCreateViewHolder inflates that id. The holder
 * then binds the item into the layout's data binding and forwards row taps to the ItemListener.
 */
package com.dorvito.apollo.views.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Adapter for a list of items
 */
public class ItemAdapter<T extends ListItem> extends RecyclerView.Adapter<ItemAdapter.ViewHolder<T>> {
    /**
     * Held by reference, not copied; after changing it the caller must notify the adapter.
     */
    private final List<T> items;
    private final ItemListener<T> listener;
    private LayoutInflater inflater;

    public ItemAdapter(List<T> items, ItemListener<T> listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ViewHolder<T> holder, int position) {
        holder.bind(items.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @Override
    public ViewHolder<T> onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        // Created from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // the view type is the layout resource to inflate
        return new ViewHolder<>(inflater.inflate(viewType, parent, false));
    }

    public static class ViewHolder<T> extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            // Each item layout must be a data binding layout, or bind has no binding to use.
            binding = DataBindingUtil.bind(itemView);
        }

        void bind(T item, ItemListener<T> listener) {
            // binding variable id 1 receives the item
            binding.setVariable(1, item);
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            binding.getRoot().setOnClickListener(v -> listener.onItemClick(item));
        }
    }
}
