/*
 * A one-item vlayout section header that shows a title and, when moreType is non-zero, a "more"
 * link. The link opens TagActivity with the tag, moreType as a string, and the title. When
 * moreType is 0 the link is hidden and no listener is attached. The two constructors differ only
 * in whether a tag is supplied; the four-argument one leaves tag null, and null is what
 * TagActivity then receives.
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
import com.dorvavan.film.activity.TagActivity;

import com.alibaba.android.vlayout.LayoutHelper;

public class VTitleAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public String title;
    public String tag;
    /**
     * Zero means no "more" link. Any other value both enables the link and is forwarded as text,
     * so 3 becomes "3".
     */
    public int moreType;
    public LayoutHelper layoutHelper;

    public VTitleAdapter(Context context, String title,int moreType, LayoutHelper layoutHelper) {
        this.context = context;
        this.title = title;
        this.moreType = moreType;
        this.layoutHelper = layoutHelper;
    }

    public VTitleAdapter(Context context, String title,String tag,int moreType, LayoutHelper layoutHelper) {
        this.context = context;
        this.title = title;
        this.moreType = moreType;
        this.tag = tag;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_title, parent, false);
        return new TitleMoreViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TitleMoreViewHolder titleMoreViewHolder = (TitleMoreViewHolder) holder;
        titleMoreViewHolder.titleText.setText(title);
        // Visibility is set on both branches because holders are recycled, and a link shown for an
        // earlier bind must be hidden again when moreType is 0.
        titleMoreViewHolder.moreText.setVisibility(moreType == 0 ? View.GONE : View.VISIBLE);
        // With moreType 0 no listener is attached, and the view is gone, so it cannot be tapped.
        if (moreType != 0) {
            titleMoreViewHolder.moreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // tag, moreType and title are read when the tap happens, so changes to these
                    // public fields after binding apply on the next tap.
                    TagActivity.start(context, tag, String.valueOf(moreType), title);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public class TitleMoreViewHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView moreText;

        public TitleMoreViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_name);
            moreText = itemView.findViewById(R.id.tv_more);
        }
    }
}
