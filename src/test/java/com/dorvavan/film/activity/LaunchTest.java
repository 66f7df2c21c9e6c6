/*
 * Drives the launcher screen through a config request that keeps failing and checks the result
 * against wall-clock time, because the retry delays are real waits rather than looper time.
 * TestSupport.reset runs before the test so state left by earlier tests does not leak in.
 */
package com.dorvavan.film.activity;

import android.app.Activity;
import android.view.View;

import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test // shows loading; the config retries three times 2 s apart, then the host fails too: one toast, it stays
    public void failingConfigRetriesThenToasts() throws Exception {
        // Real elapsed time is measured. With three retries 2 s apart, the toast can come no
        // sooner than 3 × 2000 = 6000 ms after the start.
        long t0 = System.currentTimeMillis();
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1300, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, a.findViewById(R.id.fl_loading).getVisibility());
        // Polls in 100 ms steps until the first toast appears. The 20 s cap means a missing toast
        // ends in a failed count assertion instead of an endless loop.
        while (ShadowToast.shownToastCount() == 0 && System.currentTimeMillis() - t0 < 20000) {
            TestSupport.idle(100);
        }
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(System.currentTimeMillis() - t0 >= 6000);
        assertFalse(a.isFinishing());
        // A null here proves the failure neither moved on to another screen nor closed this one.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
