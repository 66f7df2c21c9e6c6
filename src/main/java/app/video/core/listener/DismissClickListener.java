/*
 * Click handler that only dismisses the given dialog; the MainActivity passed to the constructor
 * is not kept.
 */
package app.video.core.listener;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorvavan.film.activity.MainActivity;

public class DismissClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener(MainActivity activity, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
