/*
 * A generic RecyclerView adapter base that owns an item list and keeps the view in step with it.
 * Each mutator checks its index, changes items, and then sends the matching fine-grained notify
 * call. Binding hands each holder the item at its position through getItem, and subclasses supply
 * holder creation.
 */
package com.dorvavan.film.base;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAbstractAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>>  {
    public List<T> items = new ArrayList<>();
    public final Context context;
    public final LayoutInflater inflater;

    public BaseAbstractAdapter(Context context) {
        getClass().getSimpleName();
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Nullable
    public T getItem(int position) {
        // An out-of-range position gives null instead of throwing, so bind can receive null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void removeItem(int position) {
        if (position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // items is public and non-final, so this guards against the list having been reassigned to
        // null.
        return items == null ? 0 : items.size();
    }

    public void clear() {
        // The size is captured before clearing because notifyItemRangeRemoved needs the number of
        // rows that were removed.
        final int size = items.size();
        if (size > 0) {
            items.clear();
            notifyItemRangeRemoved(0, size);
        }
    }

    public void insertItems(@Nullable List<T> items, int position) {
        // position may equal the size, which appends. A null or empty list, or a position outside
        // that range, is ignored with no notify. Example: inserting 2 items at 1 into a list of 3
        // gives 5 items and notifies the range (1, 2).
        if (position >= 0 && position <= this.items.size() && items != null && items.size() > 0) {
            this.items.addAll(position, items);
            notifyItemRangeInserted(position, items.size());
        }
    }

    public void addItems(@Nullable List<T> items) {
        insertItems(items, this.items.size());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        holder.bind(getItem(position));
    }
}
