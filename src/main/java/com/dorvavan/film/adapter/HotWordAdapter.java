/*
 * Supplies a vlayout section of hot search entries. Items come from the list given to the
 * constructor, and each row is bound by its Holder, which shows the entry's position and title. A
 * click, handled by the holder's view binding, opens that movie. The layout helper passed in is
 * returned as the section's layout.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseViewHolder;
import com.dorvavan.film.bean.VideoInfoBean;

import com.alibaba.android.vlayout.LayoutHelper;

import app.util.StringDecoder;

import java.util.List;

public class HotWordAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * The list is held by reference, so its size drives getItemCount and its elements feed binding
     * directly.
     */
    public List<VideoInfoBean> items;
    public LayoutHelper layoutHelper;

    public HotWordAdapter(Context context, List<VideoInfoBean> items, LayoutHelper layoutHelper) {
        this.context = context;
        this.items = items;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((Holder) holder).bind(items.get(position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps this adapter so its click handler can use the adapter's context.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hot_word, parent, false), this);
    }

    public static class Holder extends BaseViewHolder<VideoInfoBean> {
        /**
         * Last bound entry; the click handler opens this item.
         */
        public VideoInfoBean item;

        public HotWordAdapter adapter;
        public TextView tvName;

        public Holder(View itemView, HotWordAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bind(VideoInfoBean item) {
            this.item = item;
            // The text is formatted from the zero-based adapter position and the title; for
            // example, the third entry is formatted with position 2.
            tvName.setText(String.format(StringDecoder.decode(""), getAdapterPosition(), item.getTitle()));
        }
    }
}
