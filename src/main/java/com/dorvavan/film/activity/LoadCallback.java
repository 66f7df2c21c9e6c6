/*
 * Receives each page of tag-filtered results for TagActivity and appends it to the activity's list
 * as a new three-column grid section. A failed request steps the activity's page counter back by
 * one.
 */
package com.dorvavan.film.activity;

import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.base.BaseRefreshActivity;
import com.dorvavan.film.bean.VideoListBean;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;

public class LoadCallback extends BaseRefreshActivity.ResponseCallback {
    public final TagActivity activity;

    public LoadCallback(TagActivity activity) {
        // ResponseCallback is an inner class of BaseRefreshActivity, so its superclass constructor
        // must be called on the enclosing activity instance.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object bean) {
        VideoListBean videoListBean = (VideoListBean) bean;
        GridLayoutHelper helper = new GridLayoutHelper(3);
        helper.setPadding(15, 0, 15, 0);
        helper.setVGap(15);
        helper.setHGap(15);
        // With auto-expand off, a short last row keeps the column width and does not stretch to
        // fill the row.
        helper.setAutoExpand(false);
        TagActivity.getAdapter(activity).addAdapter(new VMovieAdapter(activity, videoListBean.getData().getList(), helper));
    }

    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        activity.page--;
    }
}
