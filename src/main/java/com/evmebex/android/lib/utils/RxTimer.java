/*
 * Runs RxJava timers whose callbacks arrive on the main thread. The disposable field holds the
 * current subscription: start replaces it, completion clears it, and cancel disposes it.
 */
package com.evmebex.android.lib.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 主线程上的定时器；一个 RxTimer 同时只跑一个任务，新任务会先取消旧的
 */
public class RxTimer {

    /**
     * Both callbacks have empty defaults, so a caller overrides only the ones it needs.
     */
    public interface RxAction {
        default void next(long number) {
        }

        default void complete() {
        }
    }

    public Disposable disposable;

    /**
     * milliseconds 之后调用一次 next(0)，然后 complete()
     */
    public void delay(long milliseconds, RxAction action) {
        start(Observable.timer(milliseconds, TimeUnit.MILLISECONDS), action);
    }

    /**
     * 每隔 milliseconds 调用 next(n)，n 从 0 开始，直到 cancel()
     */
    public void interval(long milliseconds, RxAction action) {
        start(Observable.interval(milliseconds, TimeUnit.MILLISECONDS), action);
    }

    /**
     * 倒计时：立即 next(seconds)，之后每秒 next(剩余秒数) 直到 next(0)，然后 complete()
     */
    public void downtimer(final long seconds, RxAction action) {
        // intervalRange emits 0 through seconds, the first one at once, and each is mapped to
        // seconds - n; e.g. seconds 3 gives 3, 2, 1, 0.
        start(Observable.intervalRange(0, seconds + 1, 0, 1, TimeUnit.SECONDS).map(n -> seconds - n), action);
    }

    public void start(Observable<Long> observable, final RxAction action) {
        cancel();
        disposable = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(n -> {
                    if (action != null) action.next(n);
                }, LogUtils::showException, () -> {
                    // The field is cleared before complete() so that a new task started inside the
                    // callback keeps its fresh disposable.
                    disposable = null;
                    if (action != null) action.complete();
                });
    }

    public boolean isRunning() {
        return disposable != null && !disposable.isDisposed();
    }

    /**
     * This can be called whether or not a task is running, and afterward isRunning() is false.
     */
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
