/*
 * Lists movies as cards. The adapter inflates one of two item layouts, chosen at construction.
 * Each Holder fills in the title, episode status, score and cover from a VideoInfoBean, and opens
 * MovieActivity for it when watch is called from its row click.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.R;
import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.base.BaseViewHolder;
import com.dorvavan.film.bean.VideoInfoBean;

public class MovieAdapter extends BaseAbstractAdapter {
    /**
     * Chooses item_movie2 when true and item_movie otherwise; the one-argument constructor leaves
     * it false.
     */
    public boolean useAltLayout;
    public MovieAdapter(Context context) {
        super(context);
    }

    @NonNull
    public Holder createHolder(@NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(useAltLayout ? R.layout.item_movie2 : R.layout.item_movie, parent, false), this);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public MovieAdapter(Context context, boolean useAltLayout) {
        super(context);
        this.useAltLayout = useAltLayout;
    }

    public static class Holder extends BaseViewHolder<VideoInfoBean> {
        public MovieAdapter adapter;
        /**
         * Set on each bind; watch opens this item.
         */
        public VideoInfoBean item;

        public ImageView ivCover;
        public TextView tvTitle;
        public TextView tvTag;
        public TextView tvScore;

        public Holder(View itemView, MovieAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        /**
         * Called from the row click in the view binding.
         */
        public void watch() {
            MovieActivity.start(adapter.context, item);
        }

        @Override
        public void bind(VideoInfoBean item) {
            this.item = item;
            tvTitle.setText(item.getTitle());
            tvTag.setText(item.getEpisode_statustext());
            tvScore.setText(item.getScorenum());
            // The cover is loaded through UiHelper from item.getCoverpic(), with default_img_bg
            // passed as its drawable argument.
            UiHelper.loadImage(adapter.context, item.getCoverpic(), ivCover, R.drawable.default_img_bg, null);
        }
    }
}
