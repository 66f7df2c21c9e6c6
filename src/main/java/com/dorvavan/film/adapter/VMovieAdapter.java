/*
 * Supplies one vlayout section of movie cards: each VideoInfoBean in the list becomes one item
 * showing title, cover, score and episode status text, and tapping a card opens MovieActivity for
 * that video. The section's layout is the LayoutHelper passed in, returned unchanged by
 * onCreateLayoutHelper. The constructor used decides how covers load: with a Fragment, Glide is
 * tied to that fragment and shows a placeholder, and with an Activity, UiHelper does the loading.
 */
package com.dorvavan.film.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import common.app.ui.util.helper.UiHelper;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorvavan.film.R;
import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.bean.VideoInfoBean;

import com.alibaba.android.vlayout.LayoutHelper;
import com.bumptech.glide.Glide;

import java.util.List;

public class VMovieAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public Fragment fragment;
    /**
     * Held by reference and read directly for the count and binding, so the owner must send a
     * notify call after changing it for the change to show.
     */
    public List<VideoInfoBean> videos;
    public LayoutHelper layoutHelper;

    public VMovieAdapter(Activity activity, List<VideoInfoBean> videos, LayoutHelper layoutHelper) {
        this.context = activity;
        this.videos = videos;
        this.layoutHelper = layoutHelper;
    }

    /**
     * getContext() returns null while the fragment is not attached, and the value taken here is
     * the one later used for click handling.
     */
    public VMovieAdapter(Fragment fragment, List<VideoInfoBean> videos, LayoutHelper layoutHelper) {
        this.fragment = fragment;
        this.context = fragment.getContext();
        this.videos = videos;
        this.layoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_v_movie, parent, false);
        return new MovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MovieViewHolder.
        MovieViewHolder movieHolder = (MovieViewHolder) holder;
        final VideoInfoBean video = videos.get(position);
        movieHolder.title.setText(video.getTitle());
        // fragment is non-null only when the Fragment constructor was used, so that constructor
        // choice also selects the image loader.
        if (fragment != null) {
            Glide.with(fragment).load(video.getCoverpic()).placeholder(R.drawable.default_img_bg).into(movieHolder.cover);
        } else {
            UiHelper.loadImage(video.getCoverpic(), movieHolder.cover);
        }
        // String.valueOf makes sure setText receives a CharSequence and not a number.
        movieHolder.score.setText(String.valueOf(video.getScorenum()));
        movieHolder.tag.setText(video.getEpisode_statustext());
        // A new listener replaces the one left from the holder's previous position on every bind,
        // and video is final so the listener captures this position's item.
        movieHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MovieActivity.start(context, video);
            }
        });
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Finds the four views once per inflated item, so binding does not search the view tree again.
     */
    public class MovieViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;
        public TextView tag;
        public TextView title;
        public TextView score;

        public MovieViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_img);
            tag = itemView.findViewById(R.id.tv_tag);
            title = itemView.findViewById(R.id.tv_title);
            score = itemView.findViewById(R.id.tv_score);
        }
    }
}
