/*
 * View binder for DownloadActivity. The constructor finds each required view under the given root,
 * writes it into the activity's fields and wires the pause icon to DownloadActivity.pause through
 * a debouncing click listener. unbind nulls those fields and removes the listener; calling it a
 * second time throws IllegalStateException because the target has already been cleared.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorvavan.film.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.StringDecoder;

public class DownloadActivity_ViewBinding implements Unbinder {

    private DownloadActivity target;

    /**
     * Kept only so unbind can remove the click listener it set.
     */
    private View pauseView;

    @UiThread
    public DownloadActivity_ViewBinding(DownloadActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so the layout must
        // contain all of these views.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, StringDecoder.decode(""), RecyclerView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, StringDecoder.decode(""), TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, StringDecoder.decode(""), TextView.class);
        target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, StringDecoder.decode(""), TextView.class);
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, StringDecoder.decode(""), ProgressBar.class);
        target.rlDown = Utils.findRequiredViewAsType(source, R.id.rl_down, StringDecoder.decode(""), RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pause, StringDecoder.decode(""));
        pauseView = view;
        // Debouncing drops rapid repeat taps, so one double tap does not run pause twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pause();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadActivity target = this.target;
        // A second call finds the target already cleared and fails here.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.rvList = null;
        target.tvHint = null;
        target.tvName = null;
        target.tvSpeed = null;
        target.progress = null;
        target.rlDown = null;

        pauseView.setOnClickListener(null);
        pauseView = null;
    }
}
