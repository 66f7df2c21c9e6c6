/*
 * Binds a MovieAdapter.Holder to its item layout. The constructor resolves the title, tag, score
 * and cover views into the holder and routes a debounced click on the row root to Holder.watch.
 * unbind nulls those views and removes the listener. Every lookup here is required, so both item
 * layouts MovieAdapter can inflate need these ids.
 */
package com.dorvavan.film.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class MovieAdapter$Holder_ViewBinding implements Unbinder {
    public MovieAdapter.Holder target;

    public View view;

    @UiThread
    public MovieAdapter$Holder_ViewBinding(final MovieAdapter.Holder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, StringDecoder.decode(""), TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, StringDecoder.decode(""), TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, StringDecoder.decode(""), TextView.class);
        target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_img, StringDecoder.decode(""), ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_root, StringDecoder.decode(""));
        // Kept so unbind can detach the row's listener.
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Delegates to the holder, so the click uses its most recently bound item.
                target.watch();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MovieAdapter.Holder target = this.target;
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvTitle = null;
        target.tvTag = null;
        target.tvScore = null;
        target.ivCover = null;

        view.setOnClickListener(null);
        view = null;
    }
}
