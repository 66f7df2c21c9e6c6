package com.dorvavan.film.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.video.player.g_2;
import f.g.a.a.i.b;
import f.g.a.a.i.d_2;

import k.l;

public abstract class BaseRefreshFragment extends BaseFragment {

    public RecyclerView mRvList;
    public SmartRefreshLayout refreshLayout;

    public BaseAbstractAdapter adapter;
    public int page = 0;

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_recycler;
    }

    @Override
    public void initView() {
        refreshLayout.a((d_2) layout -> {
            page = 0;
            loadPage(++page);
        });
        refreshLayout.a((b) layout -> loadPage(++page));

        mRvList.setLayoutManager(createLayoutManager());
        adapter = createAdapter();

        mRvList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        refreshLayout.a();
    }

    public abstract void loadPage(int page);

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public abstract BaseAbstractAdapter createAdapter();

    public void finishRefresh(boolean success) {
        refreshLayout.b(success);
    }

    public void finishLoadMore(boolean success) {
        refreshLayout.c(success);
    }

    public abstract class DataObserver<T> extends l<T> {
        @Override
        public void a(Throwable throwable) {
            f.d.a.d_2.a("");
            throwable.getMessage();
            g_2.b();
            finishRefresh(false);
            finishLoadMore(false);
        }

        @Override
        public void c() {
            finishRefresh(true);
            finishLoadMore(true);
        }
    }
}
