/*
 * Checks the search screen: the hot-word list shown before any search, keyword handling on the IME
 * search action, and how grouped results build adapters page by page. Callbacks are called
 * directly with Gson-built beans. open checks both that a row starts MovieActivity and that the
 * clicked id reached the front of the viewing history.
 */
package com.dorvavan.film.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;
import com.dorvavan.film.bean.SearchResultBean;
import com.dorvavan.film.bean.VideoListBean;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.video.core.listener.VideoSearchCallback;
import app.video.player.VideoInfoStore;

import static com.dorvavan.film.TestSupport.item;
import static com.dorvavan.film.TestSupport.lay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    final Gson g = new Gson();
    VideoSearchActivity a;

    @Before
    public void setUp() {
        TestSupport.reset();
        a = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
    }

    static void open(View v, int id) {
        // Clicking and then idling lets the row's listener run before the started intent and
        // VideoInfoStore are read.
        v.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MovieActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, VideoInfoStore.getInstance().infos.get(0).id);
    }

    @Test // the hot list shows a title without "more" and a row per hot word; a hot word opens its movie
    public void hotWords() {
        assertEquals(View.VISIBLE, a.rvHot.getVisibility());
        assertEquals(View.GONE, a.refreshLayout.getVisibility());
        new VideoSearchCallback(a).onNext(g.fromJson("{data:{list:[{id:1,title:'H1'},{id:2,title:'H2'}]}}", VideoListBean.class));
        assertNotNull(a.hotList);
        RecyclerView rv = lay(a.rvHot);
        // Two hot words give three rows: a title row first, then one row per word.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, item(rv, 0).findViewById(R.id.tv_more).getVisibility());
        // Row 2 is the second word, id 2. The list is laid out again before row 1, the first word
        // with id 1, is clicked.
        open(item(rv, 2), 2);
        open(item(lay(rv), 1), 1);
    }

    @Test // an empty keyword starts no search; a keyword is trimmed and starts the refresh (it stops at the hidden service name)
    public void keyword() throws Exception {
        // Whitespace alone trims to an empty keyword. The search action must then leave keyword,
        // page and refresh state unchanged and keep the hot list on screen.
        a.etSearch.setText("  ");
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits 300 ms so that any refresh posted by the action would have begun before the
        // checks.
        TestSupport.idle(300);
        assertEquals("", a.keyword);
        assertEquals(0, a.page);
        assertEquals(RefreshState.None, a.refreshLayout.getState());
        assertEquals(View.VISIBLE, a.rvHot.getVisibility());
        a.etSearch.setText(" kw ");
        // " kw " trims to "kw" and moves the refresh layout out of None at once, without any
        // idling.
        a.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("kw", a.keyword);
        assertNotEquals(RefreshState.None, a.refreshLayout.getState());
    }

    @Test // results add a title and grid per non-empty group; page 1 replaces the old ones, later pages add
    public void results() {
        SearchResultBean b = g.fromJson("{data:{list:[{name:'Films',list:[{id:4,title:'S1'},{id:5,title:'S2'}]},{name:'None',list:[]}]}}", SearchResultBean.class);
        // The second argument is the page number; page 1 replaces any earlier results.
        new SearchCallback(a, 1).onNext(b);
        // Only the Films group has items, so it adds a title adapter and a grid adapter, 2 in all.
        // The empty None group adds none.
        assertEquals(2, a.delegateAdapter.getAdaptersCount());
        RecyclerView rv = lay(a.mRvList);
        // There are three rows, the group title followed by S1 and S2, so row 2 is S2 with id 5.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("Films", ((TextView) item(rv, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("S2", ((TextView) item(rv, 2).findViewById(R.id.tv_title)).getText().toString());
        open(item(rv, 2), 5);
        new SearchCallback(a, 2).onNext(b);
        // Page 2 appends another title and grid, 2 + 2 = 4. Page 1 again drops the count back to
        // 2.
        assertEquals(4, a.delegateAdapter.getAdaptersCount());
        new SearchCallback(a, 1).onNext(b);
        assertEquals(2, a.delegateAdapter.getAdaptersCount());
    }
}
