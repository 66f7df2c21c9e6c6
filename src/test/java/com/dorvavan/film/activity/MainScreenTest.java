/*
 * Opens the main screen with a chosen config and checks the bottom tabs, the update dialog and the
 * Me page. open stores the config in the static App.config before the activity is built, so the
 * activity sees it during setup. next pops the started intents, and click idles the main looper so
 * posted work runs before the asserts.
 */
package com.dorvavan.film.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorvavan.film.App;
import com.dorvavan.film.R;
import com.dorvavan.film.TestSupport;
import com.dorvavan.film.bean.ConfigBean;
import com.dorvavan.film.fragment.MeFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    @Before
    public void setUp() {
        TestSupport.reset();
    }

    private MainActivity open(String data) {
        // The fragment is wrapped as the data field, and Gson's fromJson reads unquoted keys and
        // single-quoted strings leniently. Passing null leaves App.config as reset left it.
        if (data != null) App.config = new Gson().fromJson("{data:" + data + "}", ConfigBean.class);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private Intent next() {
        // Returns null when nothing more was started, which the tests use to prove that a click
        // opened no screen.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test // the bottom tabs move the pager; a config no newer than the app shows no update
    public void tabsMovePager() {
        MainActivity a = open("{versionNo:1}");
        // ids and pages are paired by index, so each tab is checked against the page it must show.
        // Home comes last, which checks movement back to page 0.
        int[] ids = {R.id.navigation_drama, R.id.navigation_class, R.id.navigation_me, R.id.navigation_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < ids.length; i++) {
            a.navigation.setSelectedItemId(ids[i]);
            assertEquals(pages[i], a.viewPager.getCurrentItem());
        }
        assertNull(ShadowDialog.getLatestDialog());
        // The fragment list is indexed like the pager, so index 3 is the Me page.
        assertEquals(View.GONE, ((MeFragment) a.fragments.get(3)).tvUpdate.getVisibility());
    }

    @Test // a newer version shows its notice; confirm opens the download URL and closes, cancel closes
    public void updateDialog() {
        MainActivity a = open("{versionNo:2,version:'2.0',notice:'N',downloadUrl:'http://h/a.apk'}");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("N", ((TextView) d.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.VISIBLE, d.findViewById(R.id.view_divide).getVisibility());
        // Confirm must fire an ACTION_VIEW intent carrying downloadUrl and then dismiss the
        // dialog.
        click(d.findViewById(R.id.tv_confirm));
        Intent i = next();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("http://h/a.apk", i.getDataString());
        assertFalse(d.isShowing());
        // The same dialog instance is shown again so cancel can be tested; cancel must dismiss it
        // without starting anything.
        d.show();
        click(d.findViewById(R.id.tv_cancel));
        assertFalse(d.isShowing());
        assertNull(next());
        MeFragment me = (MeFragment) a.fragments.get(3);
        // After the dialog closes, the Me page still shows the update label, carrying the config's
        // version string.
        assertEquals(View.VISIBLE, me.tvUpdate.getVisibility());
        assertEquals("2.0", me.tvUpdate.getText().toString());
    }

    @Test // a forced update hides cancel and the divider and stays open after confirm
    public void forcedUpdate() {
        open("{versionNo:5,force:true,downloadUrl:'http://h/b.apk'}");
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, d.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.view_divide).getVisibility());
        click(d.findViewById(R.id.tv_confirm));
        assertEquals("http://h/b.apk", next().getDataString());
        // With force set, the dialog is still showing after confirm, even though the download
        // intent was fired.
        assertTrue(d.isShowing());
    }

    @Test // Me shows name and version; share without text toasts; download and history open their screens
    public void meRows() {
        MainActivity a = open("{versionNo:1}");
        a.navigation.setSelectedItemId(R.id.navigation_me);
        MeFragment me = (MeFragment) a.fragments.get(3);
        assertEquals("Film1.0", me.tvName.getText().toString());
        View root = me.getView();
        // Share, with no share text in this config, toasts once and starts no activity.
        click(root.findViewById(R.id.tv_share));
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(next());
        click(root.findViewById(R.id.tv_download));
        assertEquals(DownloadActivity.class.getName(), next().getComponent().getClassName());
        click(root.findViewById(R.id.tv_history));
        assertEquals(HistoryActivity.class.getName(), next().getComponent().getClassName());
    }
}
