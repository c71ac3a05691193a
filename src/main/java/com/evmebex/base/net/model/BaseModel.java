/*
 * Helpers shared by network models: they run an RxJava observable on the io scheduler, deliver
 * results on the Android main thread and, when given an RxLifecycle activity or fragment, end the
 * stream at that component's DESTROY event. JsonMap is a raw HashMap that callers fill through the
 * chainable p method. It becomes a JSON RequestBody through jsonRequestBody, either directly or
 * through RxUtils.computation with a callback. A JsonMap made by jsonRequest(provider) keeps that
 * provider, which the callback form of body passes on to the asynchronous build.
 */
package com.evmebex.base.net.model;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.RxUtils;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle3.components.support.RxFragment;

import lifecycle.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BaseModel {

    /**
     * Binds the observable to the provider's lifecycle so it ends on destroy.
     */
    public <T> Observable<T> lifecycle(LifecycleProvider provider, Observable<T> observable) {
        // Only RxAppCompatActivity and RxFragment get a binding; any other provider, including
        // null, falls through and the observable is returned unchanged, so it is not ended by a
        // lifecycle event.
        if (provider instanceof RxAppCompatActivity) {
            observable = observable.compose(provider.bindUntilEvent(ActivityEvent.DESTROY));
        } else if (provider instanceof RxFragment) {
            observable = observable.compose(provider.bindUntilEvent(FragmentEvent.DESTROY));
        }
        return observable;
    }

    @Deprecated
    public <T> void makeSubscribe(Observable<T> observable, Observer<T> observer) {
        // A null observer means nothing subscribes, so the observable is never started.
        if (observer == null) {
            return;
        }
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public <T> void makeSubscribe(LifecycleProvider provider, Observable<T> observable, Observer<T> observer) {
        if (observer == null) {
            return;
        }
        // The lifecycle binding is composed after observeOn, so the DESTROY cut-off wraps the
        // already thread-switched stream before the observer subscribes.
        lifecycle(provider, observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()))
                .subscribe(observer);
    }


    public static RequestBody jsonRequestBody(Map map) {

        // A null or empty map gives an empty string body that still carries the JSON media type,
        // not "{}".
        if (null == map || map.size() <= 0) {
            return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
        }

        Gson gson = new GsonBuilder().create();
        // Gson writes the raw map's entries by their runtime types in HashMap iteration order,
        // e.g. "id"→7 and "page"→2 give {"id":7,"page":2} or the same pair in the other order.
        String strEntity = gson.toJson(map);

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), strEntity);
    }


    public JsonMap jsonRequest() {
        return new JsonMap();
    }

    public JsonMap jsonRequest(LifecycleProvider provider) {
        return new JsonMap(provider);
    }

    public static class JsonMap extends HashMap {

        /**
         * Null when built with the no-arg constructor; the callback form of body hands it as-is to
         * RxUtils.computation.
         */
        public LifecycleProvider provider;

        public JsonMap() {
        }

        public JsonMap(LifecycleProvider provider) {
            this.provider = provider;
        }

        public RequestBody body() {
            return BaseModel.jsonRequestBody(this);
        }

        /**
         * Builds the request body on a computation thread and hands it to the callback.
         */
        public void body(final Callback<RequestBody> bodyCallback) {
            RxUtils.computation(provider, new RxUtils.RxSimpleTask<RequestBody>() {
                @Override
                public void onNext(RequestBody body) {
                    // super.onNext runs first; the callback is then skipped when it is null.
                    super.onNext(body);
                    if (null != bodyCallback) {
                        bodyCallback.call(body);
                    }
                }

                @NonNull
                @Override
                public RequestBody doSth(Object... params) {
                    return JsonMap.this.body();
                }

                @Override
                public RequestBody getDefault() {
                    // Supplies an empty JSON body, the same shape jsonRequestBody returns for an
                    // empty map, as the task's default value.
                    return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), "");
                }
            });
        }

        public JsonMap p(Object key, Object value) {
            // Pairs with a null key or value are dropped, so p("a", null).p("b", 1) holds only b,
            // and a chain of only null values leaves the map empty and yields the empty body.
            if (null != key && null != value) {
                put(key, value);
            }
            return this;
        }

    }
}
