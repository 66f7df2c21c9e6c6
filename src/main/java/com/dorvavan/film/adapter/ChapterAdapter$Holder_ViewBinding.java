/*
 * Binds a ChapterAdapter.Holder to its layout. The constructor looks up the required tv_tag view,
 * stores it in the holder and makes a debounced click on it select that episode; unbind reverses
 * this. A click reports the episode to the adapter's listener and moves the highlight by redrawing
 * the previously selected row and then the clicked row.
 */
package com.dorvavan.film.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class ChapterAdapter$Holder_ViewBinding implements Unbinder {
    public ChapterAdapter.Holder target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    public View view;

    @UiThread
    public ChapterAdapter$Holder_ViewBinding(final ChapterAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tag, StringDecoder.decode(""));
        target.tvTag = Utils.castView(view, R.id.tv_tag, StringDecoder.decode(""), TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // When the adapter has no listener, nothing happens and the highlight does not
                // move.
                if (ChapterAdapter.getListener(target.adapter) != null) {
                    ChapterAdapter.getListener(target.adapter).onChapterSelected(target.getAdapterPosition(), target.episode.getId());
                    // The old row is refreshed before selectedPosition changes, so it redraws
                    // unselected. For example, selecting row 4 while row 1 is selected refreshes
                    // row 1, sets 4, then refreshes row 4.
                    target.adapter.notifyItemChanged(target.adapter.selectedPosition);
                    target.adapter.selectedPosition = target.getLayoutPosition();
                    target.adapter.notifyItemChanged(target.adapter.selectedPosition);
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterAdapter.Holder target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvTag = null;

        view.setOnClickListener(null);
        view = null;
    }
}
