/*
 * Finds the launcher screen's views inside a source view, stores them in the target activity's
 * fields, and routes clicks on the cover image and the count text to the activity's onViewClicked.
 * The constructor does all of the binding. unbind undoes it by clearing those fields and detaching
 * both click listeners, and it can succeed only once per binding.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dorvavan.film.R;
import com.dorvavan.film.widget.RatioImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.util.StringDecoder;

public class LauncherActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the activity's fields can be cleared later; null afterwards marks this
   * binding as released.
   */
  public LauncherActivity target;

  /**
   * A separate reference to the cover view, so unbind can still remove its listener after the
   * activity's field is cleared.
   */
  public View viewIvCover;

  public View viewTvCount;

  @UiThread
  public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or has an incompatible type,
    // so a layout mismatch fails at bind time rather than on later use.
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, StringDecoder.decode(""), RatioImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cover, StringDecoder.decode(""));
    target.ivCover = Utils.castView(view, R.id.iv_cover, StringDecoder.decode(""), ImageView.class);
    viewIvCover = view;
    // Both clickable views share one handler, so onViewClicked must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_count, StringDecoder.decode(""));
    target.tvCount = Utils.castView(view, R.id.tv_count, StringDecoder.decode(""), TextView.class);
    viewTvCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fl_loading id is cast to LinearLayout here, so that view must be a LinearLayout in the
    // layout or binding throws.
    target.llLoading = Utils.findRequiredViewAsType(source, R.id.fl_loading, StringDecoder.decode(""), LinearLayout.class);
    target.flAd = Utils.findRequiredViewAsType(source, R.id.fl_ad, StringDecoder.decode(""), FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LauncherActivity target = this.target;
    // A second unbind finds the target already null and throws here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.ivLogo = null;
    target.ivCover = null;
    target.tvCount = null;
    target.llLoading = null;
    target.flAd = null;

    viewIvCover.setOnClickListener(null);
    viewIvCover = null;
    viewTvCount.setOnClickListener(null);
    viewTvCount = null;
  }
}
