// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.listener;

public interface VideoWindowListener {
    void onCurrentIndex(int currentIndex, int windowCount);
}
