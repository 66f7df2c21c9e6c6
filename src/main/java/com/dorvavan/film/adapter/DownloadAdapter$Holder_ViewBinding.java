/*
 * Binds a DownloadAdapter.Holder to its item layout. The constructor resolves the name, time and
 * state text views, and wires debounced clicks on the whole row and on the delete icon to the
 * holder's onViewClicked. It also reads two colours from resources for bind to use. The holder
 * tells the two clicks apart by view id, so they share one handler, and unbind clears the views
 * and both listeners.
 */
package com.dorvavan.film.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class DownloadAdapter$Holder_ViewBinding implements Unbinder {
    public DownloadAdapter.Holder target;

    /**
     * Row root; its click is routed to onViewClicked.
     */
    public View view;

    /**
     * Delete icon, also routed to onViewClicked; kept so unbind can remove its listener.
     */
    public View view2;

    @UiThread
    public DownloadAdapter$Holder_ViewBinding(final DownloadAdapter.Holder target, View source) {
        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, StringDecoder.decode(""), TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, StringDecoder.decode(""), TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, StringDecoder.decode(""), TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_root, StringDecoder.decode(""));
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, StringDecoder.decode(""));
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Colours are resolved once per holder from the item view's context, so bind can set the
        // state colour without resource lookups.
        Context context = source.getContext();
        target.greyColor = ContextCompat.getColor(context, R.color.basic_third_text);
        target.colorAccent = ContextCompat.getColor(context, R.color.colorAccent);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadAdapter.Holder target = this.target;
        // A repeated unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvName = null;
        target.tvTime = null;
        target.tvState = null;

        view.setOnClickListener(null);
        view = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
