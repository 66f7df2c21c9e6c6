/*
 * Extends the shared refresh-activity binding with VideoSearchActivity's search field and hot-word
 * list. The base constructor runs before these two views are looked up. unbind clears the two
 * fields before delegating to the base, and a second call throws.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseRefreshActivity_ViewBinding;

import butterknife.internal.Utils;

import app.util.StringDecoder;

public class VideoSearchActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    public VideoSearchActivity target;

    @UiThread
    public VideoSearchActivity_ViewBinding(VideoSearchActivity target, View source) {
        super(target, source);
        this.target = target;

        // Both lookups are required, so the layout must contain et_search and rv_hot or binding
        // fails. initView depends on both being set.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, StringDecoder.decode(""), EditText.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, StringDecoder.decode(""), RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        // Marking the binding unbound before clearing fields means the null check above catches
        // any repeated call.
        this.target = null;

        target.etSearch = null;
        target.rvHot = null;

        super.unbind();
    }
}
