/*
 * Issues the two UploadService requests of the upload flow. requestSign posts the business id to
 * get an upload token, and uploadQiNiuKey posts the id with a stored key. Each body is built with
 * jsonRequest and each result is unwrapped by HttpResultFunc. Each subscription is attached to the
 * caller's Observer through makeSubscribe, with an optional lifecycle provider.
 */
package app.upload.core;

import com.evmebex.android.lib.retrofit.HttpResultFunc;
import com.evmebex.android.upload.VideoUploadKey;
import com.evmebex.base.net.model.BaseModel;
import com.evmebex.base.net.service.ServiceHolder;

import lifecycle.LifecycleProvider;

import io.reactivex.Observer;

public class VideoUploadModel extends BaseModel {


    public static VideoUploadModel instance;

    /**
     * Synchronized on the class, so concurrent first calls create a single instance.
     */
    public synchronized static VideoUploadModel getInstance() {
        if (null == instance) {
            instance = new VideoUploadModel();
        }
        return instance;
    }


    /**
     * 获取视频key
     *
     * @param tid 业务id
     */
    public void requestSign(LifecycleProvider lifecycleProvider, int tid, Observer<VideoUploadKey> callback) {
        makeSubscribe(lifecycleProvider, getService().getSign(jsonRequest().p("tid", tid).body()).map(new HttpResultFunc<>()), callback);

    }

    /**
     * Fetches the service from ServiceHolder on every call instead of keeping it in a field.
     */
    public final synchronized UploadService getService() {
        ServiceHolder holder = ServiceHolder.getInstance();
        UploadService service = holder.m(UploadService.class);
        return service;
    }


    /**
     * 七牛key上传后台记录
     *
     * @param tid       业务类型
     * @param key       存储空间 key
     */
    public void uploadQiNiuKey(LifecycleProvider lifecycleProvider, int tid, String key, Observer<String> callback) {
        makeSubscribe(lifecycleProvider, getService().uploadVideoKey(jsonRequest().p("tid", tid).p("key", key).body()).map(new HttpResultFunc<>()), callback);
    }


}
