/*
 * Binds and releases the two views of BaseViewPagerFragment: the constructor looks up view_pager
 * and tab_layout in the given root view and stores them on the target, and unbind clears them
 * again. Each binding object can be unbound once, because a second call finds target already null
 * and throws IllegalStateException.
 */
package com.dorvavan.film.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvavan.film.R;
import com.dorvavan.film.widget.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

import app.util.StringDecoder;

public class BaseViewPagerFragment_ViewBinding implements Unbinder {
    public BaseViewPagerFragment target;

    @UiThread
    public BaseViewPagerFragment_ViewBinding(BaseViewPagerFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view has another type, so a
        // layout without these ids cannot be bound.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringDecoder.decode(""), CustomViewPager.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, StringDecoder.decode(""), TabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseViewPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        // target is cleared before the view fields, so any repeated call stops at the check above.
        this.target = null;

        target.mViewPager = null;
        target.mTabLayout = null;
    }
}
