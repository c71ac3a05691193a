/*
 * Wraps one shared Gson instance in a small builder. create or create(lifecycle) makes a fresh
 * object, and callbackInUI and data set its state. json and getSync then convert on the caller's
 * thread, while the callback overloads of json and get hand the same work to async. async runs the
 * work on RxJava's io scheduler, optionally observes on the Android main thread, binds the stream
 * through RxUtils.bindLifecycle and logs errors. Settings must be made before get or json is
 * called, because async reads them at that moment.
 */
package com.evmebex.android.lib.utils;

import com.evmebex.android.lib.framework.Callback;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Gson 的链式写法。同步：GSON.create().json(obj)、GSON.create().data(json).getSync(cls)，失败或内容为空时为 null。
 * 异步：get(cls, callback)、json(obj, callback) 在 io 线程上处理，回调也在 io 线程，callbackInUI() 时回调在主线程；
 * get 在内容为空时不回调。create(lifecycle) 传入 RxAppCompatActivity 或 RxFragment 时，其 DESTROY 之后不再回调。
 */
public class GSON {

    /**
     * Shared by every instance. Gson is thread-safe, so conversions on several io threads may use
     * it at once.
     */
    public static final Gson gson = new Gson();

    /**
     * Left null by create(); handed to RxUtils.bindLifecycle on every async call.
     */
    public Object lifecycle;
    public String data;
    public boolean callbackInUI;

    /**
     * 写成 callback(it) 的回调
     */
    public interface ResultCallback<T> extends Callback<T> {
        void callback(T it);

        @Override
        default void call(T t) {
            // Lets a lambda implement callback while code written against Callback still calls
            // call.
            callback(t);
        }
    }

    public static GSON create() {
        return new GSON();
    }

    public static GSON create(Object lifecycle) {
        GSON g = new GSON();
        g.lifecycle = lifecycle;
        return g;
    }

    public GSON callbackInUI() {
        this.callbackInUI = true;
        return this;
    }

    public GSON data(String data) {
        this.data = data;
        return this;
    }

    /**
     * 没有对象时为 null（不是文本 "null"），读的一方按没有处理；org.json 的 JSONArray、JSONObject 给它自己的 JSON 文本
     */
    public String json(Object object) {
        return object == null ? null : object instanceof org.json.JSONArray || object instanceof org.json.JSONObject ? object.toString() : gson.toJson(object);
    }

    public void json(final Object object, Callback<String> callback) {
        async(() -> json(object), callback);
    }

    public <T> T getSync(Class<T> cls) {
        return getSync((Type) cls);
    }

    public <T> T getSync(Type type) {
        if (StringUtils.isEmptyOrNullStr(data)) return null;
        try {
            // Malformed JSON or a type mismatch is logged and becomes null, which the async get
            // then delivers to its callback.
            return gson.fromJson(data, type);
        } catch (Exception e) {
            LogUtils.showException(e);
            return null;
        }
    }

    public <T> void get(Class<T> cls, Callback<T> callback) {
        get((Type) cls, callback);
    }

    public <T> void get(final Type type, Callback<T> callback) {
        if (StringUtils.isEmptyOrNullStr(data)) return;
        async(() -> this.<T>getSync(type), callback);
    }

    /**
     * 结果放在数组里传，null 也能交给回调
     */
    @SuppressWarnings("unchecked")
    public <T> void async(final Callable<T> work, final Callback<T> callback) {
        // Without a callback nothing is scheduled, so the work itself never runs.
        if (callback == null) return;
        Observable<Object[]> observable = Observable.fromCallable(() -> new Object[]{work.call()})
                .subscribeOn(Schedulers.io());
        if (callbackInUI) observable = observable.observeOn(AndroidSchedulers.mainThread());
        // An exception thrown by work goes to LogUtils.showException, and the callback is not
        // called.
        RxUtils.bindLifecycle(lifecycle, observable).subscribe(result -> callback.call((T) result[0]), LogUtils::showException);
    }
}
