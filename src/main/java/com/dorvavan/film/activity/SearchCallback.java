/*
 * Handles one page of search results for VideoSearchActivity. When the request was for page 1, it
 * first clears the old result sections, and every page then appends its groups. A failure steps
 * the activity's page counter back by one.
 */
package com.dorvavan.film.activity;

import com.dorvavan.film.base.BaseRefreshActivity;
import com.dorvavan.film.bean.SearchResultBean;

public class SearchCallback extends BaseRefreshActivity.ResponseCallback {

    public final VideoSearchActivity activity;

    /**
     * This is the page this particular request asked for, fixed at construction, as opposed to the
     * activity's counter, which keeps changing.
     */
    public final int page;

    public SearchCallback(VideoSearchActivity activity, int page) {
        activity.super();
        this.activity = activity;
        this.page = page;
    }

    @Override
    public void onNext(Object bean) {
        SearchResultBean resultBean = (SearchResultBean) bean;
        if (page == 1) {
            VideoSearchActivity.refresh(activity);
        }
        VideoSearchActivity.showSearchResult(activity, resultBean);
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        activity.page--;
    }
}
