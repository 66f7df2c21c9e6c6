package app.video.player;

import app.player.event.v;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

public final class EmptyVideoInfoListener implements VideoInfoListener {
    @Override
    public void onLoadingChanged() {}

    @Override
    public void isPlaying(boolean z) {}

    @Override
    public void onPlayerError(v error) {}

    @Override
    public void onPlayStart(long j) {}

    @Override
    public void onPlayEnd() {}
}
