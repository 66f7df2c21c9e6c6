/*
 * Lets the banner widget load each image by passing the path, cast to String, and the view, cast
 * to ImageView, to UiHelper.
 */
package app.video.player;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import common.app.ui.util.helper.UiHelper;

import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader  extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, View imageView) {
        UiHelper.loadImage((String) path, (ImageView) imageView);
    }
}
