/*
 * Drives the main screen's tab fragments under Robolectric and checks what each one builds from
 * server data and where its views lead. Each test starts from a fresh MainActivity whose network
 * work is held on the io scheduler. A test can therefore read a page counter while a request is
 * pending, run the request with io.triggerActions, and see how a failure rolls the counter back.
 * Server answers are parsed by Gson and fed straight into the fragments' callbacks, and the
 * resulting RecyclerView rows are laid out and read by position. Each click is followed by
 * draining the main looper, after which next() names the activity that was started.
 */
package com.dorvavan.film.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;
import com.dorvavan.film.activity.MainActivity;
import com.dorvavan.film.activity.MovieActivity;
import com.dorvavan.film.activity.TagActivity;
import com.dorvavan.film.activity.VideoSearchActivity;
import com.dorvavan.film.base.BaseViewPagerAdapter;
import com.dorvavan.film.bean.HomeTypeBean;
import com.dorvavan.film.bean.TagsBean;
import com.dorvavan.film.bean.VideoListBean;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.video.player.VideoInfoStore;
import rx.schedulers.TestScheduler;

import static com.dorvavan.film.TestSupport.item;
import static com.dorvavan.film.TestSupport.lay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {
    /**
     * Two-section home answer: one banner (id 7), then Hot (id 11, areaid 3, videos M1 and M2) and
     * New (id 12, no areaid, video M3). The names are unquoted and the strings single-quoted,
     * which Gson's lenient reading accepts. The areaid difference lets the drama test see "more"
     * shown for Hot and hidden for New.
     */
    static final String HOME = "{data:{banner:[{id:7,title:'Ban',type:'1'}],tagClass:["
            + "{id:11,title:'Hot',areaid:3,list:[{id:1,title:'M1'},{id:2,title:'M2'}]},{id:12,title:'New',list:[{id:3,title:'M3'}]}]}}";
    final Gson g = new Gson();
    /**
     * Built through setup(), so it is created, started and resumed before each test. Its fragments
     * list holds home at 0, drama at 1 and class at 2, as the casts below rely on.
     */
    MainActivity a;
    /**
     * Scheduler on which requests are held; nothing queued on it runs until a test calls
     * io.triggerActions.
     */
    TestScheduler io;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Taken before the activity is built, so every request its fragments start is queued on io
        // from the first one.
        io = TestSupport.holdRequests();
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Takes the oldest activity start Robolectric recorded, so each call checks one start. If
     * nothing was started, getNextStartedActivity gives null and this throws a
     * NullPointerException.
     */
    static String next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * The idle runs whatever the click posted to the main thread, so a start made from posted work
     * is recorded before next() looks.
     */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first, pre-order search: returns v itself if it has type c, otherwise the first match
     * among its children in child order, or null. It is used on the banner, whose inner views
     * carry no ids to look up.
     */
    static View first(View v, Class<?> c) {
        if (c.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = first(((ViewGroup) v).getChildAt(i), c);
            if (f != null) return f;
        }
        return null;
    }

    @Test // four home pages of types 2-5; a page's data shows search bar, banner, title + grid per section; more, banner and search open their screens
    public void home() throws Exception {
        HomeFragment h = (HomeFragment) a.fragments.get(0);
        BaseViewPagerAdapter pa = (BaseViewPagerAdapter) h.mViewPager.getAdapter();
        // The home fragment's pager holds one HomeTypeFragment per tab; the loop checks that their
        // types run 2, 3, 4, 5 in tab order.
        assertEquals(4, h.mTabLayout.getTabCount());
        for (int i = 0; i < 4; i++) assertEquals(i + 2, ((HomeTypeFragment) pa.fragments.get(i)).type);
        HomeTypeFragment f = (HomeTypeFragment) pa.fragments.get(0);
        // After this wait the first tab has begun its first load, as rebuiltPageReloads shows with
        // page 1; that request stays held on io and is never run here.
        TestSupport.idle(300);
        // Feeds the parsed answer straight into the page's data callback, so the rows below come
        // from HOME and not from the held request.
        new HomeTypeDataCallback(f).onNext(g.fromJson(HOME, HomeTypeBean.class));
        // Six adapters: the search bar, the banner, then a title and a grid for each of the two
        // sections.
        assertEquals(6, f.delegateAdapter.getAdaptersCount());
        RecyclerView rv = lay(f.mRvList);
        // Seven rows: search bar 0, banner 1, Hot title 2, M1 3, M2 4, New title 5, M3 6. The
        // asserts below read them by these positions.
        assertEquals(7, f.delegateAdapter.getItemCount());
        assertEquals("Hot", text(item(rv, 2), R.id.tv_name));
        assertEquals("M1", text(item(rv, 3), R.id.tv_title));
        assertEquals("M2", text(item(rv, 4), R.id.tv_title));
        assertEquals("New", text(item(rv, 5), R.id.tv_name));
        assertEquals("M3", text(item(rv, 6), R.id.tv_title));
        // Hot has an areaid, so its "more" link is live and leads to TagActivity.
        click(item(rv, 2).findViewById(R.id.tv_more));
        assertEquals(TagActivity.class.getName(), next());
        click(item(rv, 0));
        assertEquals(VideoSearchActivity.class.getName(), next());
        // Inside the banner row, the first TextView is the title strip and the first ImageView is
        // the current page.
        View banner = item(rv, 1);
        assertEquals("Ban", ((TextView) first(banner, TextView.class)).getText().toString());
        click(first(banner, android.widget.ImageView.class));
        // A banner click opens MovieActivity and puts the banner's id 7 first in VideoInfoStore;
        // the grid click below replaces it with M2's id 2.
        assertEquals(MovieActivity.class.getName(), next());
        assertEquals(7, VideoInfoStore.getInstance().infos.get(0).id);
        click(item(lay(rv), 4));
        assertEquals(MovieActivity.class.getName(), next());
        assertEquals(2, VideoInfoStore.getInstance().infos.get(0).id);
    }

    @Test // a failed first page rolls back; a page whose view is rebuilt, as on return from the back stack, loads again
    public void rebuiltPageReloads() throws Exception {
        HomeFragment h = (HomeFragment) a.fragments.get(0);
        HomeTypeFragment f = (HomeTypeFragment) ((BaseViewPagerAdapter) h.mViewPager.getAdapter()).fragments.get(0);
        TestSupport.idle(300);
        // Page 1 means the first load has started and its request is waiting on io.
        assertEquals(1, f.page);
        // Running the held request ends it in failure, and the page falls back to 0 so the same
        // page is asked for again later.
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(0, f.page);
        // Detaching destroys the page's view but keeps the fragment, as a move to the back stack
        // does; commitNow applies this at once.
        h.getChildFragmentManager().beginTransaction().detach(f).commitNow();
        assertNull(f.getView());
        // Reattaching builds a new view, and after the wait the page has started loading page 1
        // again.
        h.getChildFragmentManager().beginTransaction().attach(f).commitNow();
        TestSupport.idle(300);
        assertEquals(1, f.page);
    }

    @Test // drama: banner, title + grid per section; "more" only for a section with an area, and it opens TagActivity
    public void drama() {
        // Drama has no search row, so it has 5 adapters: the banner plus a title and a grid per
        // section. Its rows are banner 0, Hot 1, M1 2, M2 3, New 4 and M3 5.
        DramaFragment f = (DramaFragment) a.fragments.get(1);
        new DramaDataCallback(f).onNext(g.fromJson(HOME, HomeTypeBean.class));
        assertEquals(5, f.delegateAdapter.getAdaptersCount());
        RecyclerView rv = lay(f.mRvList);
        assertEquals("Hot", text(item(rv, 1), R.id.tv_name));
        assertEquals("M2", text(item(rv, 3), R.id.tv_title));
        assertEquals("New", text(item(rv, 4), R.id.tv_name));
        // New carries no areaid, so its "more" link is hidden.
        assertEquals(View.GONE, item(rv, 4).findViewById(R.id.tv_more).getVisibility());
        click(item(rv, 1).findViewById(R.id.tv_more));
        assertEquals(TagActivity.class.getName(), next());
        click(first(item(rv, 0), android.widget.ImageView.class));
        assertEquals(MovieActivity.class.getName(), next());
        // Row 5 is M3, whose id 3 becomes the store's first entry.
        click(item(lay(rv), 5));
        assertEquals(3, VideoInfoStore.getInstance().infos.get(0).id);
    }

    @Test // class: no filter tabs are built; a page adds a 3-column grid, page 1 clears; a failed next page is asked again; the search icon opens search
    public void classPages() throws Exception {
        // Selecting the class item in the bottom navigation brings up ClassFragment; after the
        // wait its first load has set page to 1.
        a.navigation.setSelectedItemId(R.id.navigation_class);
        ClassFragment f = (ClassFragment) a.fragments.get(2);
        TestSupport.idle(300);
        assertEquals(1, f.page);
        // This runs and ends the first request. tab1 stays empty for the whole test, as the check
        // further down shows.
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        // Acts as if two pages were loaded. Loading more then asks for page 3; when that request
        // fails the counter returns to 2, so the next load asks for page 3 again.
        f.page = 2;
        f.refreshLayout.autoLoadMore();
        TestSupport.idle(500);
        assertEquals(3, f.page);
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(2, f.page);
        assertEquals(0, f.tab1.getTabCount());
        // Four videos, of which only the first and last have titles. In a 3-column grid, rows 0 to
        // 2 share one top and row 3 starts a second line.
        VideoListBean b = g.fromJson("{data:{list:[{id:4,title:'C1'},{id:5},{id:6},{id:8,title:'C4'}]}}", VideoListBean.class);
        f.new VideoListCallback().onNext(b);
        RecyclerView rv = lay(f.mRvList);
        assertEquals("C1", text(item(rv, 0), R.id.tv_title));
        assertEquals(item(rv, 0).getTop(), item(rv, 2).getTop());
        assertTrue(item(rv, 3).getTop() > item(rv, 2).getTop());
        // Row 3 is the video with id 8.
        click(item(rv, 3));
        assertEquals(MovieActivity.class.getName(), next());
        assertEquals(8, VideoInfoStore.getInstance().infos.get(0).id);
        // Loading page 2 and then delivering a list appends a second grid to the one already
        // shown, giving 2 adapters. Loading page 1 clears them all at once, before any answer
        // arrives.
        f.loadPage(2);
        f.new VideoListCallback().onNext(b);
        assertEquals(2, f.delegateAdapter.getAdaptersCount());
        f.loadPage(1);
        assertEquals(0, f.delegateAdapter.getAdaptersCount());
        click(f.getView().findViewById(R.id.iv_search));
        assertEquals(VideoSearchActivity.class.getName(), next());
    }

    @Test // a filter tab of each kind sets its filter and refreshes from page 1; a tab without a known tag does nothing
    public void filterTabs() throws Exception {
        a.navigation.setSelectedItemId(R.id.navigation_class);
        ClassFragment f = (ClassFragment) a.fragments.get(2);
        // The first load is started and run to its end, so no request is pending when tabs are
        // selected.
        TestSupport.idle(300);
        io.triggerActions();
        TestSupport.idle(300);
        // One entry per filter kind, with the ids a to e; the ids are unquoted strings, which Gson
        // reads leniently.
        TagsBean.DataBean d = g.fromJson("{cates:[{cate_id:a}],areas:[{areaid:b}],years:[{yearid:c}],langs:[{langvoiceid:d}],tags:[{tagid:e}]}", TagsBean.DataBean.class);
        Object[] tags = {d.cates.get(0), d.areas.get(0), d.years.get(0), d.langs.get(0), d.tags.get(0)};
        for (int i = 0; i < 5; i++) {
            // Page 9 stands for a list paged deep. A selected tab resets it to 1, which shows a
            // refresh from the first page. The held request is then run so that the next round
            // starts with nothing pending.
            f.page = 9;
            f.tabListener.onTabSelected(f.tab1.newTab().setTag(tags[i]));
            TestSupport.idle(300);
            assertEquals(1, f.page);
            io.triggerActions();
            TestSupport.idle(300);
        }
        // Each kind writes its id to its own slot, in the order cates, areas, years, langs, tags.
        assertArrayEquals(new String[]{"a", "b", "c", "d", "e"}, f.filters);
        f.page = 9;
        // A tab with no tag and a tab whose tag is a plain String are both ignored, so the page
        // stays at 9.
        f.tabListener.onTabSelected(f.tab1.newTab());
        f.tabListener.onTabSelected(f.tab1.newTab().setTag("x"));
        TestSupport.idle(300);
        assertEquals(9, f.page);
    }
}
