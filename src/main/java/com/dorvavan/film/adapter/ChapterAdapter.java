/*
 * Lists a video's episodes as tags in a single-selection list. Each Holder shows an episode's play
 * name and colours it by whether its row is the selected one. Clicks, handled by the holder's view
 * binding, update selectedPosition and notify the listener set through setListener. Holders read
 * the selection and the listener back from the adapter, which is why each keeps an adapter
 * reference.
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

public class ChapterAdapter extends BaseAbstractAdapter {

    /**
     * Layout position of the highlighted episode; it starts at 0, so the first episode is
     * highlighted until another is clicked.
     */
    public int selectedPosition = 0;
    public OnChapterSelectListener listener;

    public ChapterAdapter(Context context) {
        super(context);
    }

    /**
     * Static accessor used by the holder's click handler; it returns null when no listener has
     * been set.
     */
    public static OnChapterSelectListener getListener(ChapterAdapter adapter) {
        return adapter.listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent);
    }

    public void setListener(OnChapterSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    public BaseViewHolder createHolder(@NonNull ViewGroup parent) {
        // The holder receives this adapter so that bind and the click handler can read
        // selectedPosition and listener.
        return new Holder(inflater.inflate(R.layout.item_movie_chapter, parent, false), this);
    }

    public interface OnChapterSelectListener {
        /**
         * Receives the clicked row's adapter position and the episode id.
         */
        void onChapterSelected(int position, int id);
    }

    public static class Holder extends BaseViewHolder {
        public ChapterAdapter adapter;
        /**
         * Set by bind and read by the click handler, which passes its id to the listener.
         */
        public VideoDetailBean.DataBean.RowBean.EpisodeBean episode;

        public TextView tvTag;

        public Holder(View itemView, ChapterAdapter adapter) {
            super(itemView);
            this.adapter = adapter;
        }

        @Override
        public void bind(Object object) {
            episode = (VideoDetailBean.DataBean.RowBean.EpisodeBean) object;

            tvTag.setText(episode.getPlay_name());
            // The colour is picked by comparing the row's layout position with selectedPosition,
            // so only the row at that position gets the selected colour.
            tvTag.setTextColor(Color.parseColor(adapter.selectedPosition == getLayoutPosition() ? StringDecoder.decode("") : StringDecoder.decode("")));
        }
    }
}
