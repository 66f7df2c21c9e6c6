/*
 * Binds MeFragment's name label, update label and history list to its fields. It routes taps on
 * the update, download, history and share views to onViewClicked, which tells them apart by id. It
 * implements Butterknife's Unbinder directly, so there is no base binding to chain to. unbind
 * reverses every step the constructor took.
 */
package com.dorvavan.film.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorvavan.film.R;

import app.util.StringDecoder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MeFragment_ViewBinding implements Unbinder {
  public MeFragment target;

  public View viewUpdate;

  public View viewDownload;

  public View viewHistory;

  public View viewShare;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, StringDecoder.decode(""), TextView.class);
    // The local view is reused for each clickable lookup, and each result is also kept in a field
    // so unbind can detach its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_update, StringDecoder.decode(""));
    // tv_update is looked up once and used twice: cast to TextView for tvUpdate, and kept as a
    // clickable view.
    target.tvUpdate = Utils.castView(view, R.id.tv_update, StringDecoder.decode(""), TextView.class);
    viewUpdate = view;
    // The debouncing listener ignores a tap that arrives before the previous one was handled. All
    // four listeners pass the view on, and its id picks the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Lookups throw if the id is missing or the view has the wrong type, so the layout and the
    // fields must match.
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, StringDecoder.decode(""), RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, StringDecoder.decode(""));
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_history, StringDecoder.decode(""));
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, StringDecoder.decode(""));
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) {
      // Throws on a second call, since the first call set target to null.
      throw new IllegalStateException(StringDecoder.decode(""));
    }
    this.target = null;

    target.tvName = null;
    target.tvUpdate = null;
    target.rvHistory = null;

    // Each listener captures target, so detaching them drops the views' hold on the fragment.
    viewUpdate.setOnClickListener(null);
    viewUpdate = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
