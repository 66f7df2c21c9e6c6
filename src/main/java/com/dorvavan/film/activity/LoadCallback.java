package com.dorvavan.film.activity;

import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.base.BaseRefreshActivity;
import com.dorvavan.film.bean.VideoListBean;

import f.a.a.a.m.g_2;

public class LoadCallback extends BaseRefreshActivity.ResponseCallback {
    public final TagActivity activity;

    public LoadCallback(TagActivity activity) {
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object bean) {
        VideoListBean videoListBean = (VideoListBean) bean;
        g_2 helper = new g_2(3);
        helper.a(15, 0, 15, 0);
        helper.d(15);
        helper.c(15);
        helper.s = false;
        TagActivity.getAdapter(activity).a(new VMovieAdapter(activity, videoListBean.getData().getList(), helper));
    }
}
