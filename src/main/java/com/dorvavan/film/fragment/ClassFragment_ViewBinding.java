/*
 * Binds ClassFragment's five tab strips and its search icon to the fragment, sends taps on the
 * icon to onViewClicked, and undoes both in unbind. The constructor lets the base binding bind the
 * shared refresh views first. unbind clears this class's bindings before handing over to the base,
 * so each layer releases only what it set.
 */
package com.dorvavan.film.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.dorvavan.film.R;
import com.dorvavan.film.base.BaseRefreshFragment_ViewBinding;
import com.google.android.material.tabs.TabLayout;

import app.util.StringDecoder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ClassFragment_ViewBinding extends BaseRefreshFragment_ViewBinding {
  public ClassFragment target;

  public View viewSearch;

  @UiThread
  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each tab lookup throws if the id is missing or the view is not a TabLayout, so a layout
    // without all five tabs fails as soon as it is bound.
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, StringDecoder.decode(""), TabLayout.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, StringDecoder.decode(""), TabLayout.class);
    target.tab3 = Utils.findRequiredViewAsType(source, R.id.tab3, StringDecoder.decode(""), TabLayout.class);
    target.tab4 = Utils.findRequiredViewAsType(source, R.id.tab4, StringDecoder.decode(""), TabLayout.class);
    target.tab5 = Utils.findRequiredViewAsType(source, R.id.tab5, StringDecoder.decode(""), TabLayout.class);
    viewSearch = Utils.findRequiredView(source, R.id.iv_search, StringDecoder.decode(""));
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap does not run onViewClicked twice.
    viewSearch.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    this.target = null;

    target.tab1 = null;
    target.tab2 = null;
    target.tab3 = null;
    target.tab4 = null;
    target.tab5 = null;

    // The anonymous listener captures target, so detaching it means the view no longer holds the
    // fragment.
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    super.unbind();
  }
}
