/*
 * Boots the app under Robolectric, launches whichever activity the manifest marks as launcher,
 * lets the main looper run for about ten seconds, then prints the activity in front, all visible
 * text and the latest toast. main runs this same test through JUnitCore so it works as a plain
 * program, printing each failure's trace and exiting 0 on success or 1 on failure.
 */
package com.dorvavan.film;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import app.video.player.AppConfig;

import static org.robolectric.Shadows.shadowOf;

/** The start: does the host's part under Robolectric. Run: mvn -q test-compile exec:java@start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // Port 0 asks the OS for a free port; the socket closes at the end of the try, so nothing
        // listens there and connections are refused unless something else takes the port.
        try (ServerSocket socket = new ServerSocket(0)) {
            // a fresh install has no host setting: point it at this machine
            AppConfig.userToken = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity class comes from the package's launch intent rather than a fixed name, so
        // renaming the launcher needs no change here.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 rounds of 100 ms give about ten seconds of real time for background threads, with
        // main-looper tasks flushed after each round.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        // If the launched activity started another, that one is named, else the launched one; only
        // the first queued start is read.
        Intent next = shadowOf(app).getNextStartedActivity();
        System.out.println("activity in front: " + (next != null ? next.getComponent().getClassName() : activity.getClass().getName()));
        StringBuilder text = new StringBuilder();
        // Text comes from the launched activity's views even when another activity was started.
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("text shown: [" + text + "]");
        System.out.println("toast: " + (ShadowToast.shownToastCount() > 0 ? "[" + ShadowToast.getTextOfLatestToast() + "]" : "none"));
    }

    private static void collect(View view, StringBuilder text) {
        // Invisible or gone views are skipped with their whole subtree; each TextView, buttons
        // included, adds a space and its text.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) text.append(' ').append(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
