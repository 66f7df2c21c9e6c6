/*
 * Handles the play-URL response for MovieActivity. A stream error or an empty URL only shows a
 * toast. Otherwise the current player is released, and the activity's player is given the new URL
 * and started.
 */
package app.video.core.listener;

import android.text.TextUtils;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.bean.PlayUrlBean;

import app.util.StringDecoder;
import app.video.player.PlayerHelper;

import rx.Subscriber;

public class PlayUrlCallback extends Subscriber {
    public final MovieActivity activity;

    public PlayUrlCallback(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable error) {
        UiHelper.showToast(StringDecoder.decode(""));
    }

    @Override
    public void onNext(Object responseObject) {
        PlayUrlBean response = (PlayUrlBean) responseObject;
        // TextUtils.isEmpty treats null and zero length alike, so both show the toast.
        if (TextUtils.isEmpty(response.getData().getPlay_url())) {
            UiHelper.showToast(StringDecoder.decode(""));
        } else {
            String data = StringDecoder.decode("");
            response.getData().getPlay_url();
            PlayerHelper.release();
            MovieActivity.getPlayer(this.activity).setPlayUri(response.getData().getPlay_url());
            MovieActivity.getPlayer(this.activity).startPlayer();
        }

    }
}
