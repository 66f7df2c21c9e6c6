// Plain stand-in for the video player library chuangyuan.ycj.videolibrary (ExoUserPlayer), no registry serves it.
package chuangyuan.ycj.videolibrary.listener;

import android.widget.ImageView;

public interface OnCoverMapImageListener {
    void onCoverMap(ImageView imageView);
}
