package f.d.a.network;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1 {
    public final int maxRetries;
    public final int delaySeconds;
    public int retryCount;

    public RetryWithDelay(int maxRetries, int delaySeconds) {
        this.maxRetries = maxRetries;

        this.delaySeconds = delaySeconds;
    }

    @Override
    public Object call(Object t) {
        return ((Observable<? extends Throwable>) t)
                .flatMap(new RetryHandler(this));
    }

    public static int getDelay(RetryWithDelay owner) {
        return owner.delaySeconds;
    }

}
