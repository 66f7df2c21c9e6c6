/*
 * Covers the tag screen's paging and the history screen's list. The tag test holds requests on a
 * TestScheduler so the test decides when they run, and it feeds LoadCallback results directly.
 * History rows come from MovieActivity.start, which records each movie in VideoInfoStore. open
 * clears earlier started intents so that only the intent from its own click is checked.
 */
package com.dorvavan.film.activity;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;
import com.dorvavan.film.base.BaseAbstractAdapter;
import com.dorvavan.film.bean.VideoInfoBean;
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

import app.video.player.VideoInfoStore;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import rx.schedulers.TestScheduler;

import static com.dorvavan.film.TestSupport.lay;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TagAndHistoryTest {
    final Gson g = new Gson();
    final Application app = RuntimeEnvironment.getApplication();
    Activity host;

    @Before
    public void setUp() {
        TestSupport.reset();
        // create() alone, without resume, gives a context that can start the screens under test.
        host = Robolectric.buildActivity(Activity.class).create().get();
    }

    static String title(RecyclerView v, int pos) {
        // Needs a laid-out list: findViewHolderForAdapterPosition returns null for a row that is
        // not bound, which would throw here.
        return ((TextView) v.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_title)).getText().toString();
    }

    void open(RecyclerView v, int pos, int id) {
        // Without clearing, an intent left over from an earlier start would be read instead of the
        // one from this click.
        shadowOf(app).clearNextStartedActivities();
        lay(v).findViewHolderForAdapterPosition(pos).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(MovieActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(id, VideoInfoStore.getInstance().infos.get(0).id);
    }

    @Test // id, type and name share one hidden extra key, so all three read the name; a failed load ends the refresh and is asked for again; pages add grids, page 1 clears
    public void tagPages() throws Exception {
        // Requests wait on this scheduler until triggerActions, so page numbers can be read while
        // a load is still in flight.
        TestScheduler io = TestSupport.holdRequests();
        TagActivity.start(host, "7", "3", "Action");
        TagActivity a = Robolectric.buildActivity(TagActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The looper idles and the real-time wait let the first load start; page is 1 from then
        // on.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        TestSupport.idle(1500);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Action", a.tvTitle.getText().toString());
        assertEquals("Action", a.tagId);
        assertEquals("Action", a.tagType);
        assertEquals(1, a.page);
        // Running the held request fails it, which must roll page back to 0 and end the refresh.
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(0, a.page);
        assertEquals(RefreshState.None, a.refreshLayout.getState());
        // Worked case: from page 2, a load-more asks for page 3, and its failure moves page back
        // to 2.
        a.page = 2;
        a.refreshLayout.autoLoadMore();
        TestSupport.idle(500);
        assertEquals(3, a.page);
        io.triggerActions();
        ShadowLooper.idleMainLooper();
        assertEquals(2, a.page); // the failed page is asked for again
        VideoListBean b = g.fromJson("{data:{list:[{id:4,title:'T1'},{id:5,title:'T2'}]}}", VideoListBean.class);
        // Two items give the rows T1 and T2, so row 1 is id 5.
        new LoadCallback(a).onNext(b);
        RecyclerView rv = lay(a.mRvList);
        assertEquals("T2", title(rv, 1));
        open(rv, 1, 5);
        // Results for page 2 add one more grid, giving 2 adapters. loadPage(1) clears them at
        // once, before any answer arrives, so the count is 0.
        a.loadPage(2);
        new LoadCallback(a).onNext(b);
        assertEquals(2, a.delegateAdapter.getAdaptersCount());
        a.loadPage(1);
        assertEquals(0, a.delegateAdapter.getAdaptersCount());
    }

    @Test // history lists the recorded movies newest first; a click opens that movie and moves it to the front; rows added later are inserted
    public void history() {
        for (int i = 1; i <= 3; i++) MovieActivity.start(host, g.fromJson("{id:" + i + ",title:H" + i + "}", VideoInfoBean.class));
        HistoryActivity h = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView rv = lay(h.rvList);
        // Three recorded movies are listed newest first: H3 in row 0 and H1 in row 2.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("H3", title(rv, 0));
        assertEquals("H1", title(rv, 2));
        // Clicking H1 starts its movie and puts id 1 at the front of the store.
        open(rv, 2, 1);
        int[] inserted = new int[2];
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted[0] = start;
                inserted[1] = count;
            }
        });
        ((BaseAbstractAdapter<VideoInfoBean>) rv.getAdapter()).addItems(Arrays.asList(new VideoInfoBean(), new VideoInfoBean()));
        // Two items appended after the three existing rows are announced as one insertion,
        // starting at position 3 with count 2.
        assertArrayEquals(new int[]{3, 2}, inserted);
    }
}
