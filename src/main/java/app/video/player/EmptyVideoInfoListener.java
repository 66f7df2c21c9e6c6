/*
 * Answers the player's loading, play-state, error, start and end callbacks with empty bodies, so a
 * caller can pass a listener that ignores them all.
 */
package app.video.player;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;

import com.google.android.exoplayer2.ExoPlaybackException;

public final class EmptyVideoInfoListener implements VideoInfoListener {
    @Override
    public void onLoadingChanged() {}

    @Override
    public void isPlaying(boolean playing) {}

    @Override
    public void onPlayerError(ExoPlaybackException error) {}

    @Override
    public void onPlayStart(long duration) {}

    @Override
    public void onPlayEnd() {}
}
