/*
 * Drives the download list screen and the VideoDownloader it starts through App.instance. Entries
 * are saved to VideoCacheStore before the screen is built, so the screen reads them back from
 * storage. The list is measured and laid out by hand so its rows exist and can be clicked. One
 * downloader runs at a time: getDownload returns it while it runs and null once it is paused,
 * finished, failed or deleted, and the bottom bar follows it.
 */
package com.dorvavan.film.download;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;
import com.dorvavan.film.activity.DownloadActivity;
import com.dorvavan.film.activity.LocalPlayActivity;
import com.dorvavan.film.bean.VideoCacheBean;
import com.dorvavan.film.bean.VideoDetailBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import app.video.core.download.DownloadUrlCallback;
import app.video.core.download.VideoDownloader;
import app.video.player.VideoCacheStore;
import f.d.a.g.download.Tag;
import f.d.a.g.download.Tracks;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    private DownloadActivity act;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    static VideoCacheBean bean(int id) {
        // Each entry is built from a parsed episode with id and play_name "E" + id under the title
        // "T", so rows read "T E1". Calling bean(1) twice gives the same md5, which lets the tests
        // compare entries by md5 rather than by instance.
        return new VideoCacheBean(new Gson().fromJson("{\"id\":" + id + ",\"play_name\":\"E" + id + "\"}",
                VideoDetailBean.DataBean.RowBean.EpisodeBean.class), "T");
    }

    private void open(VideoCacheBean... beans) {
        VideoCacheStore s = VideoCacheStore.getInstance();
        s.caches.addAll(Arrays.asList(beans));
        s.save();
        // Clearing the singleton after saving makes the activity load a fresh store from what was
        // saved.
        VideoCacheStore.instance = null;
        act = Robolectric.buildActivity(DownloadActivity.class).setup().get();
    }

    private View row(int pos) {
        RecyclerView rv = act.findViewById(R.id.rv_list);
        // A fixed 1080 × 1920 measure and layout gives the RecyclerView real bounds; without it no
        // child views exist. getChildAt matches the adapter position only while every row fits and
        // the list is not scrolled.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.getChildAt(pos);
    }

    private void click(int pos, int id) {
        row(pos).findViewById(id).performClick();
        // Idling runs whatever the click posted to the main thread before the test asserts.
        ShadowLooper.idleMainLooper();
    }

    private int shown(int id) {
        return act.findViewById(id).getVisibility();
    }

    private static List<VideoCacheBean> stored() {
        // Clearing the singleton rereads the saved list, so assertions see what was persisted.
        VideoCacheStore.instance = null;
        return VideoCacheStore.getInstance().caches;
    }

    @Test // empty store: the hint, no bar
    public void emptyShowsHint() {
        open();
        assertEquals(View.VISIBLE, shown(R.id.tv_hint));
        assertEquals(View.GONE, shown(R.id.rl_down));
    }

    @Test // stored list; one download at a time; pause; a finished one plays locally
    public void clickStartsOnePauseStops() {
        VideoCacheBean done = bean(2);
        // Entry 2 is marked finished before saving, so clicking it plays the file instead of
        // downloading.
        done.downloadFinish = true;
        open(bean(1), done);
        assertEquals(View.GONE, shown(R.id.tv_hint));
        assertEquals("T E1", ((TextView) row(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("T E2", ((TextView) row(1).findViewById(R.id.tv_name)).getText().toString());
        click(0, R.id.ll_root);
        VideoDownloader d = App.instance.getDownload();
        // Clicking row 0 must create the downloader for that entry, set it running and show the
        // bar.
        assertEquals(bean(1).md5, d.cacheBean.md5);
        assertTrue(d.downloading);
        assertEquals(View.VISIBLE, shown(R.id.rl_down));
        click(0, R.id.ll_root);
        // A second click while a download runs only toasts and keeps the same downloader.
        assertEquals(1, ShadowToast.shownToastCount());
        assertSame(d, App.instance.getDownload());
        // Pause is clicked without idling, so dropping the downloader and hiding the bar must
        // happen synchronously.
        act.findViewById(R.id.iv_pause).performClick();
        assertNull(App.instance.getDownload());
        assertFalse(d.downloading);
        assertEquals(View.GONE, shown(R.id.rl_down));
        ShadowLooper.idleMainLooper();
        // A finished entry opens LocalPlayActivity and starts no new download.
        click(1, R.id.ll_root);
        assertEquals(LocalPlayActivity.class.getName(),
                shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        assertNull(App.instance.getDownload());
    }

    @Test // delete stops its running download, removes playlist, segment folder and stored entry
    public void deleteRemovesFilesAndEntry() throws Exception {
        VideoCacheBean a = bean(1);
        // A playlist file at cachePath and a segment at tempPath/0.ts are created so the removal
        // of both can be seen.
        assertTrue(new File(a.cachePath).createNewFile());
        File seg = new File(a.tempPath, "0.ts");
        assertTrue(seg.getParentFile().mkdirs() && seg.createNewFile());
        open(a, bean(2));
        click(0, R.id.ll_root);
        App.instance.getDownload().cacheBean.url = "http://127.0.0.1/a.m3u8";
        // Deleting row 0 must stop its download, remove both paths, and leave only entry 2, both
        // in storage and in the list.
        click(0, R.id.iv_delete);
        assertNull(App.instance.getDownload());
        assertFalse(new File(a.cachePath).exists());
        assertFalse(new File(a.tempPath).exists());
        List<VideoCacheBean> left = stored();
        assertEquals(1, left.size());
        assertEquals(bean(2).md5, left.get(0).md5);
        assertEquals(1, ((RecyclerView) act.findViewById(R.id.rv_list)).getAdapter().getItemCount());
    }

    @Test // handler progress reaches the bar; completion stores it finished and hides the bar
    public void progressThenComplete() {
        open(bean(1));
        click(0, R.id.ll_root);
        VideoDownloader d = App.instance.getDownload();
        // The counts are static fields on VideoDownloader, set directly. With 1 of 4 segments
        // done, handling message 1002 puts 1 × 100 / 4 = 25 on the progress bar.
        VideoDownloader.totalCount = 4;
        VideoDownloader.completedCount = 1;
        d.handler.sendEmptyMessage(1002);
        ShadowLooper.idleMainLooper();
        assertEquals(25, ((ProgressBar) act.findViewById(R.id.progress)).getProgress());
        // Message 1003 ends the download: the downloader is released, the bar hides, the stored
        // entry is marked finished and its state text turns colorAccent.
        d.handler.sendEmptyMessage(1003);
        ShadowLooper.idleMainLooper();
        assertNull(App.instance.getDownload());
        assertEquals(View.GONE, shown(R.id.rl_down));
        assertTrue(stored().get(0).downloadFinish);
        assertEquals(ContextCompat.getColor(act, R.color.colorAccent),
                ((TextView) row(0).findViewById(R.id.tv_state)).getCurrentTextColor());
    }

    @Test // a failed play-URL request stops the download and hides the bar
    public void urlFailureStops() {
        open(bean(1));
        click(0, R.id.ll_root);
        // The play-URL callback is given the running downloader, and its onError must stop that
        // downloader as well.
        new DownloadUrlCallback(App.instance.getDownload()).onError(new IOException("timeout"));
        ShadowLooper.idleMainLooper();
        assertNull(App.instance.getDownload());
        assertEquals(View.GONE, shown(R.id.rl_down));
    }

    @Test // encrypted tracks whose key can't be fetched stop with the error instead of fetching segments
    public void keyFailureStops() throws Exception {
        open(bean(1));
        click(0, R.id.ll_root);
        VideoDownloader d = App.instance.getDownload();
        MockWebServer server = new MockWebServer();
        // The server is started only to obtain real URLs and is shut down before use, so fetching
        // the key at t.key fails with a connection error.
        server.start();
        Tracks t = new Tracks();
        t.encrypted = true;
        t.key = server.url("/k.key").toString();
        t.baseUrl = server.url("/").toString();
        t.addItem(new Tag("a.ts", 1));
        server.shutdown();
        // With the key unavailable, downloadFiles must end with no executor, release the
        // downloader and show the exception text on the speed line.
        d.downloadFiles(t);
        ShadowLooper.idleMainLooper();
        assertNull(d.executor);
        assertNull(App.instance.getDownload());
        assertTrue(((TextView) act.findViewById(R.id.tv_speed)).getText().toString().contains("Exception"));
    }

    @Test // an error stops the download and shows on the bar's speed line
    public void errorShows() {
        open(bean(1));
        click(0, R.id.ll_root);
        App.instance.getDownload().onError(new Throwable("x"));
        ShadowLooper.idleMainLooper();
        assertNull(App.instance.getDownload());
        assertEquals(View.GONE, shown(R.id.rl_down));
        // The speed line shows the Throwable's toString, which is the class name followed by the
        // message.
        assertEquals("java.lang.Throwable: x", ((TextView) act.findViewById(R.id.tv_speed)).getText().toString());
    }
}
