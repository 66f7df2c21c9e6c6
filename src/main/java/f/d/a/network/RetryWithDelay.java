/*
 * A function for RxJava's retryWhen that maps the stream of errors through RetryHandler, which
 * retries up to maxRetries times, each after delayMillis.
 */
package f.d.a.network;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1 {
    public final int maxRetries;
    public final int delayMillis;
    public int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;

        this.delayMillis = delayMillis;
    }

    @Override
    public Object call(Object t) {
        // Each call makes a new RetryHandler, but all of them share this instance's retryCount.
        return ((Observable<? extends Throwable>) t)
                .flatMap(new RetryHandler(this));
    }

    public static int getDelay(RetryWithDelay owner) {
        return owner.delayMillis;
    }

}
