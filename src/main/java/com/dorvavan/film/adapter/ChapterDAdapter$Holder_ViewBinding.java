package com.dorvavan.film.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.R;
import com.dorvavan.film.activity.MovieActivity$EpisodeDownloadCallback;

import app.util.StringDecoder;

public class ChapterDAdapter$Holder_ViewBinding implements Unbinder {
    public ChapterDAdapter.Holder target;

    public View view;

    @UiThread
    public ChapterDAdapter$Holder_ViewBinding(final ChapterDAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = d.c.c_2.a(source, R.id.tv_tag, StringDecoder.decode(""));
        target.tvTag = d.c.c_2.a(view, R.id.tv_tag, StringDecoder.decode(""), TextView.class);
        this.view = view;
        view.setOnClickListener(new d.c.b() {
            @Override
            public void a(View v) {
                if (ChapterDAdapter.getListener(target.adapter) != null) {
                    if (target.episode.isHasDownload()) {
                        UiHelper.showMessage(StringDecoder.decode(""));
                    } else {
                        target.episode.setHasDownload(true);
                        ((MovieActivity$EpisodeDownloadCallback) ChapterDAdapter.getListener(target.adapter)).startDownload(target.episode);
                        target.adapter.notifyItemChanged(target.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        ChapterDAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvTag = null;

        view.setOnClickListener(null);
        view = null;
    }
}
