/*
 * Shows a page of film sections built from one HomeTypeBean: a full-width banner, then a title row
 * and a three-column film grid for each tag class. loadPage starts the request and clears the old
 * sections. The reply comes back through DramaDataCallback and renderBean into renderHome, which
 * only appends adapters to delegateAdapter.
 */
package com.dorvavan.film.fragment;

import common.app.ui.util.helper.UiHelper;

import app.util.StringDecoder;

import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.adapter.BannerAdapter;
import com.dorvavan.film.adapter.VMovieAdapter;
import com.dorvavan.film.adapter.VTitleAdapter;
import com.dorvavan.film.base.BaseVRefreshFragment;
import com.dorvavan.film.bean.HomeTypeBean;
import com.dorvavan.film.bean.VideoInfoBean;

import java.util.List;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.MarginLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import f.d.a.network.RetrofitClient;

public class DramaFragment extends BaseVRefreshFragment {

  // Called by the data callback once the page data has arrived.
  public static void renderBean(DramaFragment fragment, HomeTypeBean bean) {
      fragment.renderHome(bean);
  }

  public final void renderHome(HomeTypeBean bean) {

      // Zero margins on every side let the banner span the full width.
      MarginLayoutHelper layoutHelper = new SingleLayoutHelper();
      layoutHelper.setMarginLeft(0);
      layoutHelper.setMarginRight(0);
      layoutHelper.setMarginTop(0);
      layoutHelper.setMarginBottom(0);

    BannerAdapter bannerAdapter = new BannerAdapter(getContext(), layoutHelper, bean.getData());
    delegateAdapter.addAdapter(bannerAdapter);
    // The tapped entry is read from the bean's banner list by position. Ad entries open a link,
    // and other entries open MovieActivity for that video.
    bannerAdapter.setOnBannerItemClickListener(position -> {
        VideoInfoBean bannerBean = bean.getData().getBanner().get(position);
        if (bannerBean.isAd()) {
          UiHelper.openUrl(getContext(), StringDecoder.decode(""));
        } else {
          MovieActivity.start(getContext(), bannerBean);
        }
    });

    List<HomeTypeBean.DataBean.TagClassBean> tagBeans = bean.getData().getTagClass();

    // Each tag class adds two sections, so a bean with 4 tag classes gives 1 + 4 × 2 = 9 adapters.
    for (HomeTypeBean.DataBean.TagClassBean tagBean : tagBeans) {
        SingleLayoutHelper titleLayoutHelper = new SingleLayoutHelper();
      VTitleAdapter titleAdapter = new VTitleAdapter(getContext(), tagBean.getTitle(), tagBean.getAreaid(), titleLayoutHelper);
      delegateAdapter.addAdapter(titleAdapter);

        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
      gridLayoutHelper.setMargin(15, 0, 15, 0);
      gridLayoutHelper.setHGap(15);
      gridLayoutHelper.setVGap(15);
      // With auto-expand off, a short last row is not stretched. For example, 7 films fill rows of
      // 3, 3 and 1, and the single film keeps one column's width.
      gridLayoutHelper.setAutoExpand(false);
      VMovieAdapter movieAdapter = new VMovieAdapter(this, tagBean.getList(), gridLayoutHelper);
      delegateAdapter.addAdapter(movieAdapter);
    }
    // All sections come from one response, so load-more is turned off.
    refreshLayout.setEnableLoadMore(false);
  }

  @Override
  public void loadPage(int pageNum) {
      subscribeObservable(
        RetrofitClient.getService().getHomeTypes(), new DramaDataCallback(this));
      // renderHome only appends, so clearing here keeps a reload from stacking a second copy of
      // every section.
      delegateAdapter.clear();
  }
}
