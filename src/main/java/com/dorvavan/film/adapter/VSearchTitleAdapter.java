/*
 * A one-item vlayout section that shows a single heading string in the item_v_title3 layout, with
 * no click handling. The heading is read from the title field each time the row is bound.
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

import com.alibaba.android.vlayout.LayoutHelper;

public class VSearchTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public String title;
    public LayoutHelper layoutHelper;

    public VSearchTitleAdapter(Context context, String title, LayoutHelper layoutHelper) {
        this.title = title;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_title3, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
        // title is read on every bind, so a newly assigned title appears once the row is rebound,
        // for example through notifyItemChanged(0).
        titleViewHolder.titleText.setText(title);
    }

    @Override
    public int getItemCount() {
        // One heading row regardless of the title's content, including null or empty text.
        return 1;
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TitleViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_name);
        }
    }
}
