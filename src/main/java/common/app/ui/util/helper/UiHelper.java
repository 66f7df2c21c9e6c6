/*
 * Static helpers: Glide image loading tied to a view or context, short toasts through the
 * application instance, opening a URL with whatever handles ACTION_VIEW, reading the installed
 * version code, and recursive file deletion.
 */
package common.app.ui.util.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.dorvavan.film.App;

import java.io.File;

public class UiHelper {

    public static void loadImage(String url, ImageView view) {
        Glide.with(view).load(url).into(view);
    }

    public static void loadImage(Context context, String url, ImageView view, int placeholderRes, RequestListener<Drawable> listener) {
        Glide.with(context).load(url).placeholder(placeholderRes).listener(listener).into(view);
    }

    public static void showToast(String text) {
        // Uses App.instance, so it works from any context but throws NullPointerException if that
        // is unset.
        Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show();
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Starting an activity from a non-Activity context, such as the application, requires
        // FLAG_ACTIVITY_NEW_TASK or Android throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    /** Removes a file, or a folder with its contents. */
    public static void deleteFile(File file) {
        // listFiles gives null for a plain file or an unreadable folder, so only folders recurse;
        // children go first because a folder must be empty before it can be deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
