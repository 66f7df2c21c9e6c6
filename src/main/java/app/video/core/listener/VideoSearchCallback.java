/*
 * Stores a received VideoListBean as the search activity's hotList and asks the activity to show
 * the hot words.
 */
package app.video.core.listener;

import com.dorvavan.film.activity.VideoSearchActivity;
import com.dorvavan.film.base.BaseRefreshActivity;
import com.dorvavan.film.bean.VideoListBean;

public class VideoSearchCallback extends BaseRefreshActivity.ResponseCallback {
    public final VideoSearchActivity activity;

    public VideoSearchCallback(VideoSearchActivity activity) {
        // A qualified super call is required here because ResponseCallback is an inner class that
        // needs an enclosing BaseRefreshActivity.
        activity.super();
        this.activity = activity;
    }

    @Override
    public void onNext(Object responseObject) {
        VideoListBean response = (VideoListBean) responseObject;
        this.activity.hotList = response;
        this.activity.showHotWords(response);
    }
}
