// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.listener;

import app.player.event.v;

public interface VideoInfoListener {
    void onLoadingChanged();

    void isPlaying(boolean playing);

    void onPlayerError(v error);

    void onPlayStart(long duration);

    void onPlayEnd();
}
