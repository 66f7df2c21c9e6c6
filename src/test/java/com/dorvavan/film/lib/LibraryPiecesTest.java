/*
 * Checks small library pieces on their own: the factory pools, a result receiver that survives
 * being written to a parcel, and the adapters that pass browser and player callbacks on to a
 * listener. Rec serves as the listener for all three callback interfaces. It writes each call as a
 * short token into one log, so a single string comparison checks both the order and the arguments
 * of every call.
 */
package com.dorvavan.film.lib;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.media.browser.BrowserCallback;
import app.media.browser.BrowserConnectionCallback;
import app.media.browser.ChildrenCallback;
import app.media.browser.ConnectionListener;
import app.media.parcel.ParcelableResultReceiver;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.PlayerStateChangedEvent;
import pool.factory.FactoryPools;
import pool.factory.StateVerifier;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class LibraryPiecesTest {
    /**
     * Pooled element whose verifier records whether it is released. The pool reaches that mark
     * through getVerifier, as the checks on state show.
     */
    static class Item implements FactoryPools.Poolable {
        final StateVerifier.DefaultStateVerifier state = new StateVerifier.DefaultStateVerifier();

        public StateVerifier getVerifier() {
            return state;
        }
    }

    static class Rec implements BrowserCallback, ConnectionListener, Player.EventListener {
        final StringBuilder log = new StringBuilder();

        public void onConnected() {
            log.append("c ");
        }

        public void onConnectionSuspended() {
            log.append("s ");
        }

        public void onConnectionFailed() {
            log.append("f ");
        }

        public void onChildrenLoaded(String id, List<MediaBrowser.MediaItem> l, Bundle o) {
            // Writes "l:", the parent id, the list size and the options' "k" value, then a space;
            // the test's call gives "l:p05 ".
            log.append("l:").append(id).append(l.size()).append(o.getInt("k")).append(' ');
        }

        public void onFailed(String id) {
            log.append("e:").append(id).append(' ');
        }

        public void onPlayerStateChanged(boolean play, int state) {
            // Adds no trailing space, so this token has to come last in the log.
            log.append(play).append(state);
        }
    }

    /** A pool makes an item when empty, reuses a released one, and marks its state. */
    @Test
    public void pools() {
        // Held in an array so the factory lambda can count its calls; each count is one new Item.
        int[] made = {0};
        Pools.Pool<Item> p = FactoryPools.threadSafe(2, () -> {
            made[0]++;
            return new Item();
        });
        Item a = p.acquire();
        assertFalse(a.state.isReleased);
        assertTrue(p.release(a));
        assertTrue(a.state.isReleased);
        // throwIfRecycled throws IllegalStateException while the item is marked released; fail()
        // runs only if it did not throw.
        try {
            a.state.throwIfRecycled();
            fail();
        } catch (IllegalStateException expected) {
        }
        // An acquire after a release hands back the same item and clears its mark. The pool is
        // then empty, so the next acquire makes a second item, bringing made to 2.
        assertSame(a, p.acquire());
        assertFalse(a.state.isReleased);
        assertNotSame(a, p.acquire());
        assertEquals(2, made[0]);
        Pools.Pool<List<String>> lists = FactoryPools.threadSafeList();
        List<String> l = lists.acquire();
        l.add("x");
        // Releasing a list empties it before it is kept, so the next acquire gets the same list
        // with no items in it.
        assertTrue(lists.release(l));
        assertTrue(l.isEmpty());
        assertSame(l, lists.acquire());
    }

    /** A result sent through a parcelled copy reaches the original receiver. */
    @Test
    public void resultThroughParcel() {
        Parcel empty = Parcel.obtain();
        Bundle[] got = new Bundle[1];
        int[] code = {0};
        ParcelableResultReceiver r = new ParcelableResultReceiver(empty) {
            @Override
            protected void onResult(int c, Bundle data) {
                code[0] = c;
                got[0] = data;
            }
        };
        Parcel p = Parcel.obtain();
        // The receiver is written out and the parcel is rewound to 0, because createFromParcel
        // reads from the current position, which after writing is the end.
        r.writeToParcel(p, 0);
        p.setDataPosition(0);
        Bundle data = new Bundle();
        data.putString("k", "v");
        // The copy read back from the parcel sends the result. The asserts right after it show the
        // result reached the original's onResult with code 7 and the bundle, with no looper run in
        // between.
        ParcelableResultReceiver.CREATOR.createFromParcel(p).sendResult(7, data);
        assertEquals(7, code[0]);
        assertEquals("v", got[0].getString("k"));
    }

    /** The browser callbacks and the player state event reach their listener. */
    @Test
    public void eventsReachListener() {
        Rec rec = new Rec();
        BrowserConnectionCallback<Rec> con = new BrowserConnectionCallback<>(rec);
        // Connection calls are forwarded one to one, giving "c s f ".
        con.onConnected();
        con.onConnectionSuspended();
        con.onConnectionFailed();
        ChildrenCallback<Rec> ch = new ChildrenCallback<>(rec);
        Bundle o = new Bundle();
        o.putInt("k", 5);
        ch.onChildrenLoaded("p", new ArrayList<>(), o);
        // onError with id q reaches the listener as onFailed("q"), and the options are dropped.
        ch.onError("q", o);
        // invoke calls onPlayerStateChanged with the event's two values, which adds "true3".
        new PlayerStateChangedEvent(true, 3).invoke(rec);
        assertEquals("c s f l:p05 e:q true3", rec.log.toString());
    }
}
