/*
 * Finds the bottom navigation bar and the pager in a source view and stores them in MainActivity's
 * fields. unbind clears both fields and throws if it is called again after a successful unbind.
 */
package com.dorvavan.film.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorvavan.film.R;
import com.dorvavan.film.widget.CustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import butterknife.internal.Utils;

import app.util.StringDecoder;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // The find call throws if the id is absent or has the wrong type, so the layout must contain
    // both views.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, StringDecoder.decode(""), BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, StringDecoder.decode(""), CustomViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // After the first unbind the target is null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.navigation = null;
    target.viewPager = null;
  }
}
