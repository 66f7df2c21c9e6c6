/*
 * Tests call reset first, then optionally holdRequests to freeze io-scheduled work until they
 * trigger it, idle to let real threads deliver to the main looper, and lay followed by item to
 * reach a row's view.
 */
package com.dorvavan.film;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.shadows.ShadowLooper;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import app.video.core.download.DownloadManager;
import app.video.player.AppConfig;
import app.video.player.PrefsHelper;
import app.video.player.VideoCacheStore;
import app.video.player.VideoInfoStore;
import f.d.a.network.RetrofitClient;

/** Shared by the tests: resets the app's static singletons and runs the main looper in real time. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Robolectric keeps statics between tests; call first in each test's setUp. */
    public static void reset() {
        PrefsHelper.instance = null;
        VideoInfoStore.instance = null;
        VideoCacheStore.instance = null;
        RetrofitClient.instance = null;
        DownloadManager.instance = null;
        App.config = null;
        // Port 9 on loopback is the discard port, normally with no listener, so requests fail at
        // once instead of reaching a real host.
        AppConfig.userToken = "http://127.0.0.1:9/";
        // Clears any scheduler hook an earlier test installed, including the one from
        // holdRequests.
        RxJavaHooks.reset();
    }

    /** Holds what is subscribed on Schedulers.io(), the requests, until the returned scheduler is triggered. */
    public static TestScheduler holdRequests() {
        TestScheduler io = new TestScheduler();
        // Every Schedulers.io() lookup now gets this one scheduler until reset, and nothing queued
        // on it runs until triggerActions or advanceTimeBy.
        RxJavaHooks.setOnIOScheduler(s -> io);
        return io;
    }

    /** Idles the main looper for about millis of real time, so io-thread results arrive. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // A do-while, so idle(0) still flushes the looper once.
        do {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        } while (System.currentTimeMillis() < end);
    }

    /** Lays a list out on a tall screen, so that its rows have holders. */
    public static RecyclerView lay(RecyclerView v) {
        // An exact 1080 by 6000 pixel size, so every row fitting in that height is laid out and
        // gets a holder.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
        return v;
    }

    public static View item(RecyclerView v, int pos) {
        // The holder is null for a position not laid out, e.g. before lay or beyond the screen,
        // and then this throws NullPointerException.
        return v.findViewHolderForAdapterPosition(pos).itemView;
    }
}
