// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;

import chuangyuan.ycj.videolibrary.listener.OnCoverMapImageListener;
import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.listener.VideoWindowListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class VideoPlayerManager {
    public static class Builder {
        private final VideoPlayerView view;
        private boolean gestureOnTouch;
        private VideoWindowListener windowListener;
        private VideoInfoListener infoListener;
        private OnCoverMapImageListener coverListener;

        /** The type (1: a user-set URI) is the only kind this stand-in plays. */
        public Builder(int type, VideoPlayerView view) {
            this.view = view;
        }

        public Builder(Activity activity, int type, int viewId) {
            this(type, (VideoPlayerView) activity.findViewById(viewId));
        }

        public Builder setPlayerGestureOnTouch(boolean gestureOnTouch) {
            this.gestureOnTouch = gestureOnTouch;
            return this;
        }

        public Builder addOnWindowListener(VideoWindowListener windowListener) {
            this.windowListener = windowListener;
            return this;
        }

        public Builder addVideoInfoListener(VideoInfoListener infoListener) {
            this.infoListener = infoListener;
            return this;
        }

        public Builder setOnCoverMapImage(OnCoverMapImageListener coverListener) {
            this.coverListener = coverListener;
            return this;
        }

        public ExoUserPlayer create() {
            if (coverListener != null) coverListener.onCoverMap(view.getPreviewImage());
            return new ExoUserPlayer(view, gestureOnTouch, windowListener, infoListener);
        }
    }
}
