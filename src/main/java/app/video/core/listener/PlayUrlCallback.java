package app.video.core.listener;

import android.text.TextUtils;

import c.a.a.b.g.e;

import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.bean.PlayUrlBean;

import app.util.StringDecoder;
import app.video.player.PlayerHelper;

import k.l;

public class PlayUrlCallback extends l {
    public final MovieActivity activity;

    public PlayUrlCallback(MovieActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c() {
    }

    @Override
    public void a(Throwable error) {
        e.i(StringDecoder.decode(""));
    }

    @Override
    public void a(Object responseObject) {
        PlayUrlBean response = (PlayUrlBean) responseObject;
        if (TextUtils.isEmpty(response.getData().getPlay_url())) {
            e.i(StringDecoder.decode(""));
        } else {
            String data = StringDecoder.decode("");
            response.getData().getPlay_url();
            PlayerHelper.release();
            MovieActivity.getPlayer(this.activity).setPlayUri(response.getData().getPlay_url());
            MovieActivity.getPlayer(this.activity).startPlayer();
        }

    }
}
