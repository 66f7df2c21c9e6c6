/*
 * Ignores cover image callbacks, for callers that must supply a cover listener.
 */
package app.video.player;

import android.widget.ImageView;

import chuangyuan.ycj.videolibrary.listener.OnCoverMapImageListener;

public final class NoopCoverMapListener implements OnCoverMapImageListener {
    @Override
    public void onCoverMap(ImageView imageView) {}
}
