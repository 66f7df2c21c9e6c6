/*
 * Binds BaseRefreshActivity's list and refresh layout: the constructor finds both views in source
 * by id and assigns them to the target, failing if either is missing or of the wrong class. unbind
 * clears both fields.
 */
package com.dorvavan.film.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorvavan.film.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import butterknife.internal.Utils;

import app.util.StringDecoder;

public class BaseRefreshActivity_ViewBinding implements Unbinder {
  public BaseRefreshActivity target;

  @UiThread
  public BaseRefreshActivity_ViewBinding(BaseRefreshActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class, and
    // the string argument is the description used in that error.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, StringDecoder.decode(""), RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, StringDecoder.decode(""), SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
    this.target = null;

    target.mRvList = null;
    target.refreshLayout = null;
  }
}
