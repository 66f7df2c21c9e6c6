/*
 * Exercises the movie screen, the viewing-history store, local playback and the banner adapter.
 * Screens are started from a plain host activity, and the started intent is fed back into
 * Robolectric to build the target screen, so the intent's extras are what the screen reads.
 * PlayUrlCallback is driven directly with Gson-built beans, and the video view's shadow shows
 * which URI was set and whether playback started.
 */
package com.dorvavan.film.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.TestSupport;
import com.dorvavan.film.adapter.BannerAdapter;
import com.dorvavan.film.bean.HomeTypeBean;
import com.dorvavan.film.bean.PlayUrlBean;
import com.dorvavan.film.bean.VideoDetailBean;
import com.dorvavan.film.bean.VideoInfoBean;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.video.core.listener.PlayUrlCallback;
import app.video.player.VideoInfoStore;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovieTest {
    private Application app;
    private Activity host;

    @Before
    public void setUp() {
        TestSupport.reset();
        app = RuntimeEnvironment.getApplication();
        // A bare Activity run through setup is enough as the context that starts the screens under
        // test.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Only id and title are set. The title "m" + id lets tests tell which entry a store or view
     * holds.
     */
    private VideoInfoBean info(int id) {
        VideoInfoBean b = new VideoInfoBean();
        b.id = id;
        b.title = "m" + id;
        return b;
    }

    private MovieActivity open(int id) {
        // start both records the bean in VideoInfoStore and starts the screen, which is why open
        // can check the store's front entry afterwards.
        MovieActivity.start(host, info(id));
        Intent i = shadowOf(host).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(MovieActivity.class, i).setup().get();
    }

    private ShadowVideoView video(MovieActivity a) {
        // The player view's inner view is cast to VideoView so its Robolectric shadow can report
        // the set URI and the play state.
        return shadowOf((VideoView) MovieActivity.getPlayer(a).getVideoPlayerView().getVideoView());
    }

    private PlayUrlBean url(String u) {
        // Wraps u as data.play_url; an empty u yields an empty string rather than a missing field.
        return new Gson().fromJson("{\"data\":{\"play_url\":\"" + u + "\"}}", PlayUrlBean.class);
    }

    /** Opening a movie hands its id to the screen; a play URL goes to its player and starts it. */
    @Test
    public void openAndPlay() {
        MovieActivity a = open(7);
        assertEquals(7, a.movieId);
        assertEquals("m7", VideoInfoStore.getInstance().infos.get(0).title);
        new PlayUrlCallback(a).onNext(url("http://127.0.0.1/v.m3u8"));
        assertEquals("http://127.0.0.1/v.m3u8", video(a).getVideoURIString());
        assertEquals(ShadowVideoView.START, video(a).getCurrentVideoState());
    }

    /** An empty play URL or a failed request shows a toast and plays nothing. */
    @Test
    public void emptyUrlToasts() {
        MovieActivity a = open(1);
        // Counts are taken relative to n so that any toast shown while opening does not affect the
        // two expected here.
        int n = ShadowToast.shownToastCount();
        new PlayUrlCallback(a).onNext(url(""));
        assertEquals(n + 1, ShadowToast.shownToastCount());
        new PlayUrlCallback(a).onError(new IOException());
        assertEquals(n + 2, ShadowToast.shownToastCount());
        assertNull(video(a).getVideoURIString());
    }

    /** A title without episodes still shows its detail, and nothing is asked to play. */
    @Test
    public void detailWithoutEpisodes() {
        MovieActivity a = open(3);
        // Lenient Gson parses the single-quoted detail. The episode, tag and similar lists are
        // empty rather than absent.
        a.renderDetail(new Gson().fromJson("{data:{row:{title:'T',episode:[],actor_tags:[],director_tags:[]},similar:[]}}", VideoDetailBean.class));
        assertEquals("T", a.tvTitle.getText().toString());
        assertNull(video(a).getVideoURIString());
    }

    /** History: newest first, a reopened id moves to the front once, at most 50, and it is stored. */
    @Test
    public void history() {
        // Worked trace: ids 1 to 51 are opened, so the 50-entry cap drops id 1 and the list runs
        // from 51 down to 2. Reopening 30 moves it to the front, giving 30, 51, 50, …, 31, 29, …,
        // 2, and the size stays 50.
        for (int id = 1; id <= 51; id++) MovieActivity.start(host, info(id));
        MovieActivity.start(host, info(30));
        // Clearing the singleton makes getInstance build a new store, so the list checked is the
        // one read back from storage.
        VideoInfoStore.instance = null;
        List<VideoInfoBean> l = VideoInfoStore.getInstance().infos;
        assertEquals(50, l.size());
        int[] ids = {30, 51, 50};
        for (int i = 0; i < 3; i++) assertEquals(ids[i], l.get(i).id);
        assertEquals(2, l.get(49).id);
        int c = 0;
        // A second entry with id 30 would mean the reopen added an entry instead of moving the old
        // one.
        for (VideoInfoBean b : l) if (b.id == 30) c++;
        assertEquals(1, c);
    }

    /** Path and title share one extra key: the title is what really gets played and shown. */
    @Test
    public void localPlay() {
        LocalPlayActivity.start(host, "/sdcard/v/local.m3u8", "Ep 1");
        Intent i = shadowOf(host).getNextStartedActivity();
        LocalPlayActivity a = Robolectric.buildActivity(LocalPlayActivity.class, i).setup().get();
        ShadowVideoView v = shadowOf((VideoView) a.player.getVideoPlayerView().getVideoView());
        assertEquals("Ep 1", v.getVideoURIString());
        assertEquals(ShadowVideoView.START, v.getCurrentVideoState());
        assertEquals("Ep 1", a.player.getVideoPlayerView().getTitleView().getText().toString());
    }

    /** The banner loads each image through BannerImageLoader and reports the clicked page. */
    @Test
    public void banner() throws Exception {
        // A local MockWebServer answers the image requests, and each recorded request path proves
        // that the loader fetched that page's image.
        MockWebServer server = new MockWebServer();
        server.start();
        HomeTypeBean.DataBean d = new HomeTypeBean.DataBean();
        d.banner = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            VideoInfoBean b = info(i);
            b.coverpic_row = server.url("/p" + i + ".png").toString();
            d.banner.add(b);
        }
        // The adapter is used outside a RecyclerView. Its view holder is created by hand, added to
        // a parent attached to the host, and bound at position 0.
        BannerAdapter ad = new BannerAdapter(app, null, d);
        int[] clicked = {-1};
        ad.setOnBannerItemClickListener(p -> clicked[0] = p);
        FrameLayout parent = new FrameLayout(host);
        host.setContentView(parent);
        RecyclerView.ViewHolder h = ad.onCreateViewHolder(parent, 0);
        parent.addView(h.itemView);
        ad.onBindViewHolder(h, 0);
        // Idling the main looper lets the banner build its pages and start the image loads before
        // the children are counted.
        ShadowLooper.idleMainLooper();
        Banner banner = (Banner) h.itemView;
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        // Child 0 of the banner is the page container and child 1 is the title, which shows the
        // first item's title.
        assertEquals("m0", ((TextView) banner.getChildAt(1)).getText().toString());
        assertEquals(2, pager.getChildCount());
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            assertTrue(pager.getChildAt(i) instanceof ImageView);
            // takeRequest waits up to 10 s per request. The loads may arrive in either order, so
            // the paths are compared afterwards without regard to order.
            paths.add(server.takeRequest(10, java.util.concurrent.TimeUnit.SECONDS).getPath());
        }
        assertTrue(paths.contains("/p0.png") && paths.contains("/p1.png"));
        pager.getChildAt(1).performClick();
        // clicked starts at -1, so a listener that never fired fails here; clicking page index 1
        // must report 1.
        assertEquals(1, clicked[0]);
        server.shutdown();
    }
}
