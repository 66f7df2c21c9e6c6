/*
 * A one-item vlayout section holding a search box. It binds no data, and tapping the search text
 * starts VideoSearchActivity with the stored context. The layout comes from the LayoutHelper given
 * at construction.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorvavan.film.R;
import com.dorvavan.film.activity.VideoSearchActivity;

import com.alibaba.android.vlayout.LayoutHelper;

public class VSearchAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public LayoutHelper layoutHelper;

    public VSearchAdapter(Context context, LayoutHelper layoutHelper) {
        this.context = context;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_search, parent, false);
        return new SearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) holder;
        // Only the text view is clickable, not the whole item. Resetting the listener on each bind
        // is harmless because it carries no per-position state.
        searchViewHolder.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoSearchActivity.start(context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Exactly one row whatever the data, since the section is only the search box.
        return 1;
    }

    public class SearchViewHolder extends RecyclerView.ViewHolder {

        public TextView searchText;

        public SearchViewHolder(View itemView) {
            super(itemView);
            searchText = itemView.findViewById(R.id.tv_search);
        }
    }
}
