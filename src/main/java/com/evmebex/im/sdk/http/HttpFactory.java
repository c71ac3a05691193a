package com.evmebex.im.sdk.http;

import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.request.AbstractRequest;

import listener.ProgressCallback;
import listener.ResultCallback;

import java.util.List;

/**
 * Supplies the credentials, request signing and API roots used by the IM SDK's HTTP calls.
 */
public interface HttpFactory {

    /**
     * app key string
     */
    public String getAppKeyString();

    /**
     * app token
     */
    public String getAppToken();

    /**
     * get base request params
     */
    public List<NameValuePair> getBaseParams();

    /**
     * user sign
     */
    public String getSignString(long currentMillis);

    /**
     * user sign
     * @param currentMillis current time in millis
     */
    public String getSignString(List<NameValuePair> params, String urlPath, long currentMillis, boolean needSign);

    /**
     * request IM token
     */
    public void getIMToken(ResultCallback<String> resultCallback);

    /**
     * get api root
     */
    public ApiRoot getApiRoot();

    /**
     * get IM api root
     */
    public ApiRoot getImApiRoot();


    /**
     * Has no doc, unlike its neighbours. It returns the root used for token requests.
     */
    public ApiRoot getTokenApiRoot();

    /**
     * get new IM api root
     */
    public ApiRoot getNewImApiRoot();

    /**
     * upload image
     * @param path file path
     * @param requestPath upload path
     * @param imLoadListenerProxy Callback
     */
    public <T> AbstractRequest<?> uploadImage(String path, String requestPath, ProgressCallback<T> imLoadListenerProxy);

    /**
     * upload voice
     * @param path file path
     * @param imLoadListenerProxy Callback
     */
    public <T> AbstractRequest<?> uploadVoice(String path, final ProgressCallback<T> imLoadListenerProxy);

    /**
     * 上传语音
     * @param path      文件集合
     * @param imLoadListenerProxy   回调
     */
    <T> AbstractRequest<?> uploadVoice(List<String> path, final ProgressCallback<T> imLoadListenerProxy);
}
