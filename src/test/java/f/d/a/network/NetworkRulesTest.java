/*
 * Tests the retry rule used on requests, and the cached service client. A TestScheduler replaces
 * the computation scheduler, so the delays RetryWithDelay waits between tries pass only when a
 * test moves clock. tries counts every subscription, and the tests move the clock in steps and
 * check how many tries have run. The hook is reset after each test so later tests get the usual
 * scheduler.
 */
package f.d.a.network;

import com.dorvavan.film.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.observers.TestSubscriber;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    private final TestScheduler clock = new TestScheduler();
    private final AtomicInteger tries = new AtomicInteger();

    @Before
    public void setUp() {
        TestSupport.reset();
        RxJavaHooks.setOnComputationScheduler(s -> clock);
    }

    @After
    public void tearDown() {
        RxJavaHooks.reset();
    }

    private TestSubscriber<String> run(int failures, int max) {
        TestSubscriber<String> sub = new TestSubscriber<>();
        // defer builds a new source on every subscription, so each retry raises tries by one. The
        // first "failures" attempts fail with "e" plus their number, and any later attempt emits
        // "ok".
        Observable.defer(() -> tries.incrementAndGet() <= failures
                ? Observable.<String>error(new IllegalStateException("e" + tries.get())) : Observable.just("ok"))
                .retryWhen(new RetryWithDelay(max, 2000)).subscribe(sub);
        return sub;
    }

    @Test // three retries 2 s apart, then the last error ends the stream
    public void retriesThenFails() {
        // Nine failures outlast three retries. Try 1 runs at once and try 2 exactly at 2000 ms; by
        // the 60 s step tries 3 and 4 have also failed. No fifth try follows, and the error from
        // try 4 ends the stream.
        TestSubscriber<String> sub = run(9, 3);
        clock.advanceTimeBy(1999, TimeUnit.MILLISECONDS);
        assertEquals(1, tries.get());
        clock.advanceTimeBy(1, TimeUnit.MILLISECONDS);
        assertEquals(2, tries.get());
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertEquals(4, tries.get());
        sub.assertNoValues();
        assertEquals("e4", sub.getOnErrorEvents().get(0).getMessage());
    }

    @Test // a retry that succeeds delivers the value and no error
    public void retrySucceeds() {
        TestSubscriber<String> sub = run(2, 3);
        // Two failures, then success: tries at 0, 2 and 4 s, with the third giving "ok", so 4 s of
        // clock is just enough.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        sub.assertValue("ok");
        sub.assertNoErrors();
        sub.assertCompleted();
    }

    @Test // one service until clearInstance, then a new one
    public void serviceKeptUntilCleared() {
        // getService returns the same object until clearInstance. After that a new one is built
        // and kept in RetrofitClient.instance.service.
        ApiService s = RetrofitClient.getService();
        assertSame(s, RetrofitClient.getService());
        RetrofitClient.clearInstance();
        ApiService t = RetrofitClient.getService();
        assertNotSame(s, t);
        assertSame(t, RetrofitClient.instance.service);
    }
}
