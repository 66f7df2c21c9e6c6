package com.dorvavan.film.fragment;

import android.os.Bundle;

import compat.app.common.base.util.UiHelper;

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

import module.view.recycler.delegate.layout.TitleLayoutHelper;
import module.view.recycler.delegate.layout.GridSpanLayoutHelper;
import module.view.recycler.delegate.layout.SpacingLayoutHelper;
import module.view.recycler.delegate.layout.SingleItemLayoutHelper;
import module.view.recycler.delegate.layout.SearchBarLayoutHelper;
import f.d.a.network.RetrofitClient;

public class HomeTypeFragment extends BaseVRefreshFragment {
    public int type;

    // Called by the data callback once the page data has arrived.
    public static void renderBean(HomeTypeFragment fragment, HomeTypeBean bean) {
        fragment.renderHome(bean);
    }

    public final void renderHome(HomeTypeBean bean) {
        SearchBarLayoutHelper searchLayoutHelper = new SearchBarLayoutHelper();
        VSearchAdapter searchAdapter = new VSearchAdapter(getContext(), searchLayoutHelper);
        delegateAdapter.addAdapter(searchAdapter);

        SpacingLayoutHelper layoutHelper = new SingleItemLayoutHelper();
        layoutHelper.marginLeft = 0;
        layoutHelper.marginRight = 0;
        layoutHelper.marginTop = 0;
        layoutHelper.marginBottom = 0;
        BannerAdapter bannerAdapter = new BannerAdapter(getContext(), layoutHelper, bean.getData());
        delegateAdapter.addAdapter(bannerAdapter);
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
            TitleLayoutHelper titleLayoutHelper = new TitleLayoutHelper();
            VTitleAdapter titleAdapter = new VTitleAdapter(getContext(), tagBean.getTitle(), String.valueOf(type), tagBean.getId(), titleLayoutHelper);
            delegateAdapter.addAdapter(titleAdapter);

            GridSpanLayoutHelper gridLayoutHelper = new GridSpanLayoutHelper(3);
            gridLayoutHelper.setMargins(15, 0, 15, 0);
            gridLayoutHelper.setHorizontalGap(15);
            gridLayoutHelper.setVerticalGap(15);
            gridLayoutHelper.autoExpand = false;
            VMovieAdapter movieAdapter = new VMovieAdapter(this, tagBean.getList(), gridLayoutHelper);
            delegateAdapter.addAdapter(movieAdapter);
        }
        refreshLayout.e(false);
    }

    @Override
    public void initData() {
        type = getArguments().getInt(StringDecoder.decode(""));
    }

    @Override
    public void loadPage(int pageNum) {
        subscribe(
        RetrofitClient.getService().getHomeType(type), new HomeTypeDataCallback(this));
        delegateAdapter.clear();
    }

    public static HomeTypeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(StringDecoder.decode(""), type);
        HomeTypeFragment fragment = new HomeTypeFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
