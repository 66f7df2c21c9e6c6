/*
 * When the animation it is attached to ends, this listener looks up the held launcher activity's
 * loading view and makes it visible, so the lookup happens then, not at construction.
 */
package app.video.core.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.dorvavan.film.R;
import com.dorvavan.film.activity.LauncherActivity;

public class LaunchAnimListener extends AnimatorListenerAdapter {
    public final LauncherActivity activity;

    public LaunchAnimListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.activity.findViewById(R.id.fl_loading).setVisibility(View.VISIBLE);
    }
}
