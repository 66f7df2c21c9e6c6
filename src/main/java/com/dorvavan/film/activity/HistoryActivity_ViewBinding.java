/*
 * Binds HistoryActivity's single list view from the given root and clears it on unbind; unbinding
 * twice throws IllegalStateException because the target is already null.
 */
package com.dorvavan.film.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorvavan.film.R;

import butterknife.internal.Utils;

import app.util.StringDecoder;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  @UiThread
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks rv_list or that view is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, StringDecoder.decode(""), RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.rvList = null;
  }
}
