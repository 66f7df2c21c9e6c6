package com.dorvavan.film.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dorvavan.film.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.c.c_2;

import app.util.d_2;

public class BaseRefreshFragment_ViewBinding implements Unbinder {
  public BaseRefreshFragment target;

  @UiThread
  public BaseRefreshFragment_ViewBinding(BaseRefreshFragment target, View source) {
    this.target = target;

    target.mRvList = c_2.b(source, R.id.rv_list, d_2.a(""), RecyclerView.class);
    target.refreshLayout = c_2.b(source, R.id.refreshLayout, d_2.a(""), SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRefreshFragment target = this.target;
    if (target == null) throw new IllegalStateException(d_2.a(""));
    this.target = null;

    target.mRvList = null;
    target.refreshLayout = null;
  }
}
