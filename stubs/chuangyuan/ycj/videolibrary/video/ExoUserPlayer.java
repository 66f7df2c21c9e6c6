// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.video;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.listener.VideoWindowListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;

import java.io.IOException;

/**
 * Plays through an Android VideoView, so preparation, completion, errors and buffering all come
 * from MediaPlayer, whereas the library's player runs on ExoPlayer.
 */
public class ExoUserPlayer {
    private final VideoPlayerView view;
    private final VideoView videoView;
    private final VideoInfoListener infoListener;
    private String uri;
    private boolean resumePlaying;
    private int position;

    ExoUserPlayer(VideoPlayerView view, boolean gestureOnTouch, final VideoWindowListener windowListener, VideoInfoListener infoListener) {
        this.view = view;
        this.videoView = view.getVideoView();
        this.infoListener = infoListener;
        videoView.setOnPreparedListener(mp -> {
            view.getPreviewImage().setVisibility(View.GONE);
            if (windowListener != null) windowListener.onCurrentIndex(0, 1);
            if (infoListener != null) {
                infoListener.onPlayStart(videoView.getDuration());
                infoListener.isPlaying(true);
            }
        });
        videoView.setOnCompletionListener(mp -> {
            if (infoListener != null) {
                infoListener.onPlayEnd();
                infoListener.isPlaying(false);
            }
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            if (infoListener != null) infoListener.onPlayerError(ExoPlaybackException.createForSource(new IOException("MediaPlayer error " + what + "/" + extra)));
            return true;
        });
        videoView.setOnInfoListener((mp, what, extra) -> {
            if (infoListener != null && (what == MediaPlayer.MEDIA_INFO_BUFFERING_START || what == MediaPlayer.MEDIA_INFO_BUFFERING_END)) {
                infoListener.onLoadingChanged();
            }
            return false;
        });
        if (gestureOnTouch) view.setOnClickListener(x -> togglePlaying());
    }

    private void togglePlaying() {
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
        if (infoListener != null) infoListener.isPlaying(videoView.isPlaying());
    }

    public void setPlayUri(String uri) {
        this.uri = uri;
    }

    public void startPlayer() {
        videoView.setVideoURI(Uri.parse(uri));
        videoView.start();
    }

    /** True: nothing left to close, the activity may finish. */
    public boolean onBackPressed() {
        // Always true here, whereas the library's player returns false when the back press only
        // leaves full screen.
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
        view.getTitleView().setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? View.GONE : View.VISIBLE);
    }

    public void onPause() {
        resumePlaying = videoView.isPlaying();
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onResume() {
        if (resumePlaying) {
            videoView.seekTo(position);
            videoView.start();
        }
    }

    public void onDestroy() {
        videoView.stopPlayback();
    }

    public VideoPlayerView getVideoPlayerView() {
        return view;
    }
}
