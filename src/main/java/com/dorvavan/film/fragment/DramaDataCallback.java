/*
 * Passes the response of a DramaFragment request, cast to HomeTypeBean, to that fragment's
 * renderBean.
 */
package com.dorvavan.film.fragment;

import com.dorvavan.film.base.BaseRefreshFragment;
import com.dorvavan.film.bean.HomeTypeBean;

public class DramaDataCallback extends  BaseRefreshFragment.DataObserver{
    public final DramaFragment owner;

    public DramaDataCallback(DramaFragment owner) {
        // owner.super() makes the given fragment the enclosing instance of this inner
        // DataObserver.
        owner.super();
        this.owner = owner;
    }

    @Override
    public void onNext(Object response) {
        DramaFragment.renderBean(owner, (HomeTypeBean) response);
    }


}
