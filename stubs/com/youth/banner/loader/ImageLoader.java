// Plain stand-in for Banner 1.x (com.youth.banner:banner), no registry serves it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public abstract class ImageLoader {
    /**
     * Banner 1.x takes an ImageView here, not View.
     */
    public abstract void displayImage(Context context, Object path, View imageView);
}
