/*
 * Binds a ChapterDAdapter.Holder to its layout. The constructor finds the required tv_tag view,
 * stores it in the holder and attaches a debounced click that requests a download for that
 * episode; unbind undoes the binding. The episode's download flag keeps the same episode from
 * being requested twice.
 */
package com.dorvavan.film.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class ChapterDAdapter$Holder_ViewBinding implements Unbinder {
    public ChapterDAdapter.Holder target;

    public View view;

    @UiThread
    public ChapterDAdapter$Holder_ViewBinding(final ChapterDAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_tag, StringDecoder.decode(""));
        target.tvTag = Utils.castView(view, R.id.tv_tag, StringDecoder.decode(""), TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // With no listener set, clicks do nothing and the flag stays unchanged.
                if (ChapterDAdapter.getListener(target.adapter) != null) {
                    // An episode already flagged shows a toast instead of being requested again.
                    if (target.episode.isHasDownload()) {
                        UiHelper.showToast(StringDecoder.decode(""));
                    } else {
                        // The flag is set before the listener runs and the row is refreshed
                        // afterwards, so bind redraws the tag with the downloaded colour.
                        target.episode.setHasDownload(true);
                        ChapterDAdapter.getListener(target.adapter).onChapterDownload(target.episode);
                        target.adapter.notifyItemChanged(target.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterDAdapter.Holder target = this.target;
        // Calling unbind twice throws, since the first call clears target.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvTag = null;

        view.setOnClickListener(null);
        view = null;
    }
}
