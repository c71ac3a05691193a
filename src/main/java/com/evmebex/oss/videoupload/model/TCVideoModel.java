/*
 * Wraps two upload-service requests in one shared model. Each request method builds a JSON body
 * with jsonRequest(), gets UploadService through ServiceHolder, maps the response through
 * HttpResultFunc, and passes the stream to makeSubscribe along with the caller's LifecycleProvider
 * and Observer. getInstance creates the shared instance lazily, and setInstanceNull drops it so
 * the next getInstance builds a new one.
 */
package com.evmebex.oss.videoupload.model;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.upload.VideoUploadKey;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;
import app.upload.core.UploadService;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class TCVideoModel extends BaseModel {

    public static TCVideoModel instance;

    public TCVideoModel() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * stored instance unchanged.
     */
    public synchronized static TCVideoModel getInstance() {
        instance = (instance == null) ? new TCVideoModel() : instance;
        return instance;
    }

    /**
     * Looks the service up again on every request rather than caching it in a field.
     */
    private synchronized UploadService getService() {
        return ServiceHolder.getInstance().m(UploadService.class);
    }

    public static void setInstanceNull() {
        instance = null;
    }

    public void getVideoSine(LifecycleProvider lifecycleProvider, int tid, Observer<VideoUploadKey> observer) {
        makeSubscribe(
                lifecycleProvider,
                getService().getSign(jsonRequest()
                        .p("tid", tid)
                        .body())
                        .map(new HttpResultFunc<VideoUploadKey>()),
                observer);
    }

    /**
     * Uses the same pipeline as getVideoSine, with key added to the body after tid; the observer
     * receives a String instead of a VideoUploadKey.
     */
    public void uploadQiNiuKey(LifecycleProvider lifecycleProvider, int tid, String key, Observer<String> observer) {
        makeSubscribe(lifecycleProvider,
                getService().uploadVideoKey(jsonRequest()
                        .p("tid", tid)
                        .p("key", key)
                        .body())
                        .map(new HttpResultFunc<String>()),
                observer);
    }
}
