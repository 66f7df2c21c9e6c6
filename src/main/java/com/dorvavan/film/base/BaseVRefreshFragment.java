/*
 * Fragment base that pages a list through a vlayout DelegateAdapter instead of a single adapter.
 * delegateAdapter is created only in createLayoutManager, around the manager returned from it, so
 * that call must come before initView's setAdapter and before clearAdapters.
 */
package com.dorvavan.film.base;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseVRefreshFragment extends BaseRefreshFragment {

    public DelegateAdapter delegateAdapter;

    @Override
    public void initView() {
        super.initView();
        mRvList.setAdapter(delegateAdapter);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        VirtualLayoutManager manager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(manager, false);
        return manager;
    }

    @Override
    public BaseAbstractAdapter createAdapter() {
        // null because rows come from delegateAdapter, installed in initView.
        return null;
    }

    public void clearAdapters() {
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }
}
