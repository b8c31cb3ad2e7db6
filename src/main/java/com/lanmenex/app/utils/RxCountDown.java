/*
 * Builds a countdown on RxJava's interval timer and delivers each value on the Android main
 * thread.
 */
package com.lanmenex.app.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class RxCountDown {

    /**
     * Emits seconds, seconds-1, ..., 0 one second apart on the main thread, then completes.
     */
    public static Observable<Integer> countDown(final int seconds) {
        // interval's first tick is 0 and arrives at once, so take(seconds + 1) covers ticks 0 to
        // seconds. Example: 3 emits 3, 2, 1, 0 over three seconds, then completes.
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(seconds + 1)
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long tick) {
                        return seconds - tick.intValue();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
