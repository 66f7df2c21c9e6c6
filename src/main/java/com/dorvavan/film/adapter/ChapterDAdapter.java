/*
 * Lists a video's episodes for download selection. Each Holder shows the episode name coloured by
 * its download flag, and its view binding turns a click into a one-time onChapterDownload call on
 * the listener from setListener. Unlike ChapterAdapter, it keeps no selection state. The flag
 * lives on the episode object itself, so it persists as long as that object does.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.base.BaseViewHolder;
import com.dorvavan.film.bean.VideoDetailBean;

import app.util.StringDecoder;

public class ChapterDAdapter extends BaseAbstractAdapter {
    public OnChapterDownloadListener listener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public ChapterDAdapter(Context context) {
        super(context);
    }

    /**
     * Static accessor used by the holder's click handler; it is null until setListener is called.
     */
    public static OnChapterDownloadListener getListener(ChapterDAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnChapterDownloadListener listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent) {
        // Uses the same item layout as ChapterAdapter.
        return new Holder(inflater.inflate(R.layout.item_movie_chapter, parent, false), this);
    }

    public interface OnChapterDownloadListener {
        /**
         * Receives the episode object itself, already flagged as downloaded.
         */
        void onChapterDownload(VideoDetailBean.DataBean.RowBean.EpisodeBean chapter);
    }

    public static class Holder extends BaseViewHolder {
        public ChapterDAdapter adapter;
        /**
         * Set by bind; the click handler reads and changes its download flag.
         */
        public VideoDetailBean.DataBean.RowBean.EpisodeBean episode;

        public TextView tvTag;

        public Holder(View itemView, ChapterDAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bind(Object object) {
            episode = (VideoDetailBean.DataBean.RowBean.EpisodeBean) object;

            tvTag.setText(episode.getPlay_name());
            // The colour depends only on the episode's download flag, not on its position.
            tvTag.setTextColor(Color.parseColor(StringDecoder.decode(episode.isHasDownload() ? "" : "")));
        }
    }
}
