/*
 * Binds a HotWordAdapter.Holder to its layout. The constructor finds the required tv_name view,
 * stores it in the holder and makes a debounced click open MovieActivity for the holder's current
 * item. unbind clears the view and the click listener.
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
import com.dorvavan.film.activity.MovieActivity;

import app.util.StringDecoder;

public class HotWordAdapter$Holder_ViewBinding implements Unbinder {
    public HotWordAdapter.Holder target;

    public View view;

    @UiThread
    public HotWordAdapter$Holder_ViewBinding(final HotWordAdapter.Holder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_name, StringDecoder.decode(""));
        target.tvName = Utils.castView(view, R.id.tv_name, StringDecoder.decode(""), TextView.class);
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Reads target.item at click time, so the click always opens the item the holder
                // was last bound to.
                MovieActivity.start(target.adapter.context, target.item);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HotWordAdapter.Holder target = this.target;
        // unbind may run only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvName = null;

        view.setOnClickListener(null);
        view = null;
    }
}
