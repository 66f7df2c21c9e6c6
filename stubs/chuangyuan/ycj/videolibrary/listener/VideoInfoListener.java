// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.listener;

import com.google.android.exoplayer2.ExoPlaybackException;

public interface VideoInfoListener {
    void onLoadingChanged();

    void isPlaying(boolean playing);

    void onPlayerError(ExoPlaybackException error);

    void onPlayStart(long duration);

    void onPlayEnd();
}
