/*
 * Renders one home tab whose content depends on an integer type. newInstance stores the type in
 * the arguments, initData reads it back into the type field, and loadPage asks the service for
 * that type's home data. The reply comes through HomeTypeDataCallback into renderHome. renderHome
 * appends a search bar and a full-width banner, then a title row and a three-column film grid for
 * each tag class.
 */
package com.dorvavan.film.fragment;

import android.os.Bundle;

import common.app.ui.util.helper.UiHelper;

import app.util.StringDecoder;

import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.adapter.BannerAdapter;
import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.adapter.VSearchAdapter;
import com.dorvavan.film.adapter.VTitleAdapter;
import com.dorvavan.film.base.BaseVRefreshFragment;
import com.dorvavan.film.bean.HomeTypeBean;
import com.dorvavan.film.bean.VideoInfoBean;

import java.util.List;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import f.d.a.network.RetrofitClient;

public class HomeTypeFragment extends BaseVRefreshFragment {
    /**
     * The field stays 0 until initData has read it from the arguments. loadPage and every title
     * row use it.
     */
    public int type;

    // Called by the data callback once the page data has arrived.
    public static void renderBean(HomeTypeFragment fragment, HomeTypeBean bean) {
        fragment.renderHome(bean);
    }

    public final void renderHome(HomeTypeBean bean) {
        // The search bar comes first, so with 3 tag classes the list holds 1 + 1 + 3 × 2 = 8
        // sections.
        SingleLayoutHelper searchLayoutHelper = new SingleLayoutHelper();
        VSearchAdapter searchAdapter = new VSearchAdapter(getContext(), searchLayoutHelper);
        delegateAdapter.addAdapter(searchAdapter);

        MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
        layoutHelper.setMarginLeft(0);
        layoutHelper.setMarginRight(0);
        layoutHelper.setMarginTop(0);
        layoutHelper.setMarginBottom(0);
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), layoutHelper, bean.getData());
        delegateAdapter.addAdapter(bannerAdapter);
        // Ad entries open the entry's own URL, and other entries open MovieActivity with the
        // tapped video.
        bannerAdapter.setOnBannerItemClickListener(position -> {
            VideoInfoBean bannerBean = bean.getData().getBanner().get(position);
            if (bannerBean.isAd()) {
                UiHelper.openUrl(getContext(), bannerBean.getUrl());
            } else {
                MovieActivity.start(getContext(), bannerBean);
            }
        });

        List<HomeTypeBean.DataBean.TagClassBean> tagBeans = bean.getData().getTagClass();

        for (HomeTypeBean.DataBean.TagClassBean tagBean : tagBeans) {
            SingleLayoutHelper titleLayoutHelper = new SingleLayoutHelper();
            // The title row gets the tab's type as text together with the tag's id. For example,
            // type 3 is passed as "3".
            VTitleAdapter titleAdapter = new VTitleAdapter(getContext(), tagBean.getTitle(), String.valueOf(type), tagBean.getId(), titleLayoutHelper);
            delegateAdapter.addAdapter(titleAdapter);

            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setMargin(15, 0, 15, 0);
            gridLayoutHelper.setHGap(15);
            gridLayoutHelper.setVGap(15);
            gridLayoutHelper.setAutoExpand(false);
            VMovieAdapter movieAdapter = new VMovieAdapter(this, tagBean.getList(), gridLayoutHelper);
            delegateAdapter.addAdapter(movieAdapter);
        }
        // Every section arrives in one response, so load-more is switched off.
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initData() {
        // Reads the value under the same key that newInstance writes, so the fragment relies on
        // arguments set by newInstance.
        type = getArguments().getInt(StringDecoder.decode(""));
    }

    @Override
    public void loadPage(int pageNum) {
        subscribeObservable(
        RetrofitClient.getService().getHome(type), new HomeTypeDataCallback(this));
        // renderHome only appends, so clearing here keeps a reload from adding a second copy of
        // each section.
        delegateAdapter.clear();
    }

    /**
     * The type goes into a Bundle because Android restores a fragment's arguments when it
     * recreates the fragment, but not its fields.
     */
    public static HomeTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(""), type);
        HomeTypeFragment fragment = new HomeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
