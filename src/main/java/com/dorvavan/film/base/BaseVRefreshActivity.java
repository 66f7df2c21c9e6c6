/*
 * Activity base that pages a vlayout list: initView wires the refresh listeners, installs a
 * VirtualLayoutManager with a DelegateAdapter, then starts the first load. Subclasses supply
 * loadPage and add delegate adapters; clearAdapters empties the list before a reload.
 */
package com.dorvavan.film.base;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;

public abstract class BaseVRefreshActivity extends BaseRefreshActivity {

    public DelegateAdapter delegateAdapter;

    @Override
    public void initView() {
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to 0 and then pre-incrementing requests page 1; each load-more after that
            // asks for the next page, e.g. 2 after the first refresh.
            page = 0;
            loadPage(++page);
        });
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(++page));
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        mRvList.setLayoutManager(manager);
        delegateAdapter = new DelegateAdapter(manager, false);
        mRvList.setAdapter(delegateAdapter);
        // Runs after both listeners are set, so the refresh it triggers already reaches loadPage.
        refreshLayout.autoRefresh();
    }

    public abstract void loadPage(int page);

    public void clearAdapters() {
        delegateAdapter.clear();
        delegateAdapter.notifyDataSetChanged();
    }
}
