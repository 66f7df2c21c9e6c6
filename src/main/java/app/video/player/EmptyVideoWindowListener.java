/*
 * Ignores window index changes, for callers that must supply a window listener.
 */
package app.video.player;

import chuangyuan.ycj.videolibrary.listener.VideoWindowListener;

public final class EmptyVideoWindowListener implements VideoWindowListener {
    @Override
    public void onCurrentIndex(int currentIndex, int windowCount) {}
}
