/*
 * Base for activities that show a list inside a pull-to-refresh layout; subclasses must assign
 * mRvList and refreshLayout before anything uses them, and page holds the last requested page.
 * ResponseCallback is an inner, non-static Rx subscriber, so it reaches the enclosing activity's
 * refreshLayout: an error ends both the refresh and load-more animations as failed, completion
 * ends both as successful.
 */
package com.dorvavan.film.base;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import rx.Subscriber;

public abstract class BaseRefreshActivity extends BaseActivity {

    public RecyclerView mRvList;
    public SmartRefreshLayout refreshLayout;
    public int page = 0;

    public void finishRefresh(boolean success) {
        refreshLayout.finishRefresh(success);
    }

    public void finishLoadMore(boolean success) {
        refreshLayout.finishLoadMore(success);
    }

    public abstract class ResponseCallback<T> extends Subscriber<T> {
        @Override
        public void onError(Throwable throwable) {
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
