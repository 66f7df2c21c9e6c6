/*
 * Click handler for a dialog button that opens the stored URL from MainActivity through UiHelper.
 * The dialog is dismissed first unless keepOpen is true, in which case it stays visible after the
 * link opens.
 */
package app.video.core.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.app.ui.util.helper.UiHelper;

import com.dorvavan.film.activity.MainActivity;

public class ActionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final boolean keepOpen;
    public final AlertDialog dialog;
    public final String url;

    public ActionClickListener(MainActivity activity, boolean keepOpen, AlertDialog dialog, String url) {
        this.activity = activity;
        this.keepOpen = keepOpen;
        this.dialog = dialog;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        if (!this.keepOpen) {
            this.dialog.dismiss();
        }
        UiHelper.openUrl(this.activity, this.url);
    }
}
