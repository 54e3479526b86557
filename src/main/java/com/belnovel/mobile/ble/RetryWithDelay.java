/*
 * Plugged into retryWhen, it turns each upstream error into either a delayed retry signal or a
 * final error.
 */
package com.belnovel.mobile.ble;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

// Retries with a delay that grows linearly with the number of attempts, up to maxRetries.
class RetryWithDelay implements
        Function<Observable<? extends Throwable>, Observable<?>> {

    private final int maxRetries;
    private final long retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(final int maxRetries, final long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> apply(Observable<? extends Throwable> attempts) {
        return attempts
                .flatMap((Function<Throwable, Observable<?>>) throwable -> {
                    // retryCount lives on the instance and is never reset, so one instance counts
                    // every error it sees. With maxRetries 2 and a 100 ms delay, the retries wait
                    // 100 ms and then 200 ms, and the third error is passed on.
                    if (++retryCount <= maxRetries) {
                        return Observable.timer(retryDelayMillis * retryCount,
                                TimeUnit.MILLISECONDS);
                    }
                    return Observable.error(throwable);
                });
    }
}
