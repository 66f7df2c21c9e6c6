/*
 * Extends the shared refresh-activity binding with TagActivity's title view. The base constructor
 * runs before tvTitle is looked up. unbind clears tvTitle, then delegates to the base.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseRefreshActivity_ViewBinding;

import butterknife.internal.Utils;

import app.util.StringDecoder;

public class TagActivity_ViewBinding extends BaseRefreshActivity_ViewBinding {
    public TagActivity target;

    @UiThread
    public TagActivity_ViewBinding(TagActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, StringDecoder.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
        TagActivity target = this.target;
        // A repeated unbind throws here, before the base binding is reached.
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        this.target = null;

        target.tvTitle = null;

        super.unbind();
    }
}
