/*
 * Passes the response of a HomeTypeFragment request, cast to HomeTypeBean, to that fragment's
 * renderBean.
 */
package com.dorvavan.film.fragment;

import com.dorvavan.film.base.BaseRefreshFragment;
import com.dorvavan.film.bean.HomeTypeBean;

public class HomeTypeDataCallback extends  BaseRefreshFragment.DataObserver{
    public final HomeTypeFragment owner;

    public HomeTypeDataCallback(HomeTypeFragment owner) {
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(Object response) {
        // A response of any other type fails here with a ClassCastException.
        HomeTypeFragment.renderBean(owner, (HomeTypeBean) response);
    }


}
