/*
 * Runs a task's work on a background scheduler and delivers its single result on the main thread,
 * optionally stopping at an activity's or fragment's destruction. The RxSimpleTask is both the
 * work (doSth, getDefault) and the observer that receives the result. The io, computation and
 * newThread entries only choose a scheduler and delay. subscribe builds the Observable, applies
 * bindLifecycle and subscribes the task, then returns it so the caller can dispose it.
 */
package com.evmebex.android.lib.utils;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台线程执行 RxSimpleTask.doSth，结果在主线程交给 onNext。
 * lifecycle 是 RxAppCompatActivity 或 RxFragment 时到其 DESTROY 为止，其它值（含 null）不绑定。
 */
public class RxUtils {

    /**
     * As a DisposableObserver, an instance is meant for a single subscription, so pass a new task
     * to each call.
     */
    public static abstract class RxSimpleTask<T> extends DisposableObserver<T> {

        /**
         * 后台线程上的工作；不重写时直接交出 getDefault()
         */
        public T doSth(Object... params) {
            return getDefault();
        }

        /**
         * doSth 返回 null 时交给 onNext 的值；也为 null 时不调用 onNext
         */
        public T getDefault() {
            return null;
        }

        @Override
        public void onNext(T t) {
        }

        @Override
        public void onError(Throwable t) {
            // Exceptions thrown by doSth end up here on the main thread and are logged, not
            // rethrown.
            LogUtils.showException(t);
        }

        @Override
        public void onComplete() {
        }
    }

    public static <T> RxSimpleTask<T> io(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        // io suits blocking work such as files or network.
        return subscribe(lifecycle, task, Schedulers.io(), 0L, params);
    }

    public static <T> RxSimpleTask<T> computation(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        // computation uses a pool bounded by the CPU count, for CPU-bound work.
        return subscribe(lifecycle, task, Schedulers.computation(), 0L, params);
    }

    public static <T> RxSimpleTask<T> newThread(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        // newThread starts a fresh thread for each run.
        return subscribe(lifecycle, task, Schedulers.newThread(), 0L, params);
    }

    /**
     * delayMillis 毫秒后在新线程执行
     */
    public static <T> RxSimpleTask<T> newThread(Object lifecycle, long delayMillis, RxSimpleTask<T> task, Object... params) {
        return subscribe(lifecycle, task, Schedulers.newThread(), delayMillis, params);
    }

    public static <T> RxSimpleTask<T> subscribe(Object lifecycle, final RxSimpleTask<T> task, Scheduler scheduler, long delayMillis, final Object... params) {
        Observable<T> observable = Observable.create(emitter -> {
            // Runs on the scheduler's thread with the same params array the entry method received.
            T result = task.doSth(params);
            if (result == null) result = task.getDefault();
            // At most one value is emitted. If both doSth and getDefault give null, only
            // onComplete arrives, since RxJava does not allow null items.
            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        });
        // 延时到了再在 scheduler 上订阅，doSth 不在延时的定时任务里执行：定时器的 Disposable 交出晚于触发时，
        // 订阅线程会 dispose 这个定时任务并中断它所在的线程
        observable = observable.subscribeOn(scheduler).delaySubscription(delayMillis, TimeUnit.MILLISECONDS, scheduler)
                .observeOn(AndroidSchedulers.mainThread());
        // When the stream is bound, the lifecycle's DESTROY ends it early and the task then sees
        // onComplete.
        bindLifecycle(lifecycle, observable).subscribe(task);
        return task;
    }

    /**
     * 绑定到 RxAppCompatActivity、RxFragment 的 DESTROY；其它 lifecycle 原样返回
     */
    public static <T> Observable<T> bindLifecycle(Object lifecycle, Observable<T> observable) {
        if (lifecycle instanceof RxAppCompatActivity) {
            return observable.compose(((RxAppCompatActivity) lifecycle).<T>bindUntilEvent(ActivityEvent.DESTROY));
        } else if (lifecycle instanceof RxFragment) {
            return observable.compose(((RxFragment) lifecycle).<T>bindUntilEvent(FragmentEvent.DESTROY));
        }
        return observable;
    }
}
