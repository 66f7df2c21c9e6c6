/*
 * A list screen with pull-to-refresh and load-more. Both gestures call loadPage with a page number
 * starting at 1: refresh resets to 1 and load-more advances by one. The first visible load calls
 * autoRefresh, so initial data comes through the same path as a manual refresh. DataObserver ends
 * both animations when a request finishes, and on error it steps page back so the failed page is
 * requested again.
 */
package com.dorvavan.film.base;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.util.StringDecoder;
import app.video.player.PlayerHelper;

import rx.Subscriber;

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
        refreshLayout.setOnRefreshListener(layout -> {
            // Resetting to 0 and then pre-incrementing makes a refresh always request page 1.
            page = 0;
            loadPage(++page);
        });
        // Example: after page 1 has loaded, load-more requests page 2.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(++page));

        mRvList.setLayoutManager(createLayoutManager());
        adapter = createAdapter();
        // a rebuilt view gets a new, empty adapter, so its data is loaded again
        dataLoaded = false;

        mRvList.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        refreshLayout.autoRefresh();
    }

    public abstract void loadPage(int page);

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    public abstract BaseAbstractAdapter createAdapter();

    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    public void finishLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    public abstract class DataObserver<T> extends Subscriber<T> {
        @Override
        public void onError(Throwable throwable) {
            StringDecoder.decode("");
            throwable.getMessage();
            PlayerHelper.release();
            // Undoes the increment made before loadPage. A failed page 3 leaves page at 2, so the
            // next load-more asks for 3 again.
            page--;
            // Both finish calls are made because the observer does not know which gesture started
            // the request.
            finishRefresh(false);
            finishLoadMore(false);
        }

        @Override
        public void onCompleted() {
            finishRefresh(true);
            finishLoadMore(true);
        }
    }
}
