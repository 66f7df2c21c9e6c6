/*
 * The per-error step of RetryWithDelay. For each error it either emits a timer, after which
 * retryWhen resubscribes, or passes the error on once the retries are used up.
 */
package f.d.a.network;

import app.util.StringDecoder;
import app.video.player.PlayerHelper;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryHandler implements Func1 {
    public final RetryWithDelay owner;

    public RetryHandler(RetryWithDelay owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object t) {
        Throwable throwable = (Throwable) t;
        Observable retryObservable;
        // The counter lives on the owner and is not reset here; with maxRetries 3, errors one to
        // three each retry, and the fourth ends the stream.
        if (++owner.retryCount <= owner.maxRetries) {
            String stat = StringDecoder.decode("")
                    + RetryWithDelay.getDelay(owner)
                    + StringDecoder.decode("")
                    + owner.retryCount;
            PlayerHelper.prepare();
            retryObservable = Observable.timer(RetryWithDelay.getDelay(owner), TimeUnit.MILLISECONDS);
        } else {
            retryObservable = Observable.error(throwable);
        }
        return retryObservable;
    }

}
