package com.dorvavan.film.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorvavan.film.R;

import app.util.StringDecoder;

public class MovieAdapter$Holder_ViewBinding implements Unbinder {
    public MovieAdapter.Holder target;

    public View view;

    @UiThread
    public MovieAdapter$Holder_ViewBinding(final MovieAdapter.Holder target, View source) {
        this.target = target;

        View view;
        target.tvTitle = d.c.c_2.b(source, R.id.tv_title, StringDecoder.decode(""), TextView.class);
        target.tvTag = d.c.c_2.b(source, R.id.tv_tag, StringDecoder.decode(""), TextView.class);
        target.tvScore = d.c.c_2.b(source, R.id.tv_score, StringDecoder.decode(""), TextView.class);
        target.ivCover = d.c.c_2.b(source, R.id.iv_img, StringDecoder.decode(""), ImageView.class);
        view = d.c.c_2.a(source, R.id.ll_root, StringDecoder.decode(""));
        this.view = view;
        view.setOnClickListener(new d.c.b() {
            @Override
            public void a(View v) {
                target.watch();
            }
        });
    }

    @Override
    @CallSuper
    public void a() {
        MovieAdapter.Holder target = this.target;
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
