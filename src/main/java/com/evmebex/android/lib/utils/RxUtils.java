package com.evmebex.android.lib.utils;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 在后台线程执行 RxSimpleTask.doSth，结果在主线程交给 onNext。
 * lifecycle 是 RxLifecycle 的 LifecycleProvider（如 RxAppCompatActivity）时随其生命周期结束，其它值（含 null）不绑定。
 */
public class RxUtils {

    public static abstract class RxSimpleTask<T> extends DisposableObserver<T> {

        public abstract T doSth(Object... params);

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
            LogUtils.showException(t);
        }

        @Override
        public void onComplete() {
        }
    }

    public static <T> RxSimpleTask<T> io(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        return subscribe(lifecycle, task, Schedulers.io(), params);
    }

    public static <T> RxSimpleTask<T> computation(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        return subscribe(lifecycle, task, Schedulers.computation(), params);
    }

    public static <T> RxSimpleTask<T> newThread(Object lifecycle, RxSimpleTask<T> task, Object... params) {
        return subscribe(lifecycle, task, Schedulers.newThread(), params);
    }

    public static <T> RxSimpleTask<T> subscribe(Object lifecycle, final RxSimpleTask<T> task, Scheduler scheduler, final Object... params) {
        Observable<T> observable = Observable.create(emitter -> {
            T result = task.doSth(params);
            if (result == null) result = task.getDefault();
            if (result != null) emitter.onNext(result);
            emitter.onComplete();
        });
        observable = observable.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
        if (lifecycle instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) lifecycle).<T>bindToLifecycle());
        }
        observable.subscribe(task);
        return task;
    }
}
