/*
 * Provides the IM SDK with its HTTP endpoints, auth data, request signatures and file uploads.
 * Each of the four ApiRoot fields is built on first use from a fixed URL whose path is moved onto
 * the server address in the app settings. Each also gets host, app-key and client-info headers.
 * getIMToken uses the token root, the shared base params and a timestamp-signed header to fetch an
 * access token, which it parses with Gson. The MD5 signature joins method, path, time, app key,
 * secret and the sorted, re-encoded params. Image and voice uploads go through an OSS service
 * whose callbacks are forwarded to the caller's listener.
 */
package com.evmebex.android.im.http;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.evmebex.android.im.entity.IMToken;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.UrlEncodeUtils;
import com.evmebex.im.sdk.http.ApiRoot;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.http.HttpFactory;
import com.evmebex.im.sdk.http.HttpURL;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.IOssProgressCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;
import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.AbstractRequest;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import app.chat.support.KeyboardUtils2;
import app.config.AppConfig;
import app.config.UserSession;
import app.net.device.DeviceInfo;
import app.net.retrofit.HeaderInterceptor;
import app.velnedor.SystemUtils;
import listener.ProgressCallback;
import listener.ResultCallback;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IMHttpFactory implements HttpFactory {

    public static final String TAG = "IMHttpFactory";
    /**
     * Each endpoint field stays null until its getter builds it, and it is then reused; setting
     * one back to null makes the next getter call rebuild it from the current settings.
     */
    public ApiRoot apiRoot;
    public ApiRoot imApiRoot;
    public ApiRoot newImApiRoot;
    public ApiRoot tokenApiRoot;

    public IMHttpFactory() {
    }

    @Override
    public ApiRoot getApiRoot(){
        // The lazy build has no locking, so two first calls racing on different threads can each
        // create a root, and the later assignment wins.
        if (apiRoot == null) {
            // parseBaseUrl keeps only this URL's path and puts it on the configured service
            // address, so the Host header below names the configured server and not the fixed one.
            UrlAndHost uah = parseBaseUrl("https://gateway.chatapp.example/services/v2/appv2/imApi");
            apiRoot = new ApiRoot(uah.getUrl());
            String host = uah.getHost();
            if (host != null) {
                apiRoot.addHeaderParam(HOST, host);
            }
            apiRoot.addHeaderParam("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());
            apiRoot.addHeaderParam("Client-Info", DeviceInfo.getUserAgent());
        }
        return apiRoot;
    }


    @Override
    public String getAppKeyString() {
        return AppMaster.getInstance().getAppIdInLyg();
    }

    @Override
    public String getAppToken() {
        return UserSession.getHxUserToken();
    }

    @Override
    public List<NameValuePair> getBaseParams() {
        List<NameValuePair> extraParams = new ArrayList<>();
        extraParams.add(new NameValuePair("appfrom", AppMaster.getInstance().getChannel()));
        extraParams.add(new NameValuePair("time_zone", AppMaster.getInstance().getTimeZone()));
        extraParams.add(new NameValuePair("platform", "2"));
        extraParams.add(new NameValuePair("region", AppConfig.getInstance().getUrl()));
        extraParams.add(new NameValuePair("appver", "5.1.8"));
        extraParams.add(new NameValuePair("realVer", "5.1.8"));
        extraParams.add(new NameValuePair("version_code",
                KeyboardUtils2.getVersionCode() + ""));
        return extraParams;
    }

    /**
     * Fetches the access token asynchronously, and every outcome reaches the listener through
     * onSuccess or HttpExecutor.failure. No request is sent unless both the stored user id and
     * token are non-empty.
     */
    @Override
    public void getIMToken(final ResultCallback<String> listener) {
        final String caller = "getIMToken";
        final String message = "Get IM token";
        final String failureMessage = "Get IM token failure";
        final String userId = IMConfigToolkit.getUserId();
        final String token = IMConfigToolkit.getToken();
        if (!StringUtils.isEmpty(userId) && !StringUtils.isEmpty(token)) {
            // The token is masked in both logs; only the user id is written out.
            IMLogger.i("AUTHENTICATION_PREFIX: ", "getIMToken. userId: " + userId + ", token: ***");
            FileLogUtils.add("IM_SERVER", "getIMToken. userId: " + userId + ", token: ***");
            final ApiRoot apiRoot = getTokenApiRoot();
            String apiUrl = apiRoot.getUrl() + "/accessToken";
            HttpURL url = HttpExecutor.getInstance().getHttpURL(caller, HttpMethods.Get, false, apiUrl, message, listener);
            // Copies the token root's host, app-key and client-info headers onto this request.
            Map<String, String> headerParams = apiRoot.getHeaderParams();
            if (headerParams != null && !headerParams.isEmpty()) {
                url.addHeaderParams(headerParams);
            }
            StringRequest request = new StringRequest(url.getUrl());
            request.setMethod(url.getMethods());
            List<NameValuePair> nvs = new ArrayList<>();
            nvs.add(new NameValuePair("user_id", userId));
            nvs.add(new NameValuePair("token", token));
            List<NameValuePair> baseParams = getBaseParams();
            if (baseParams != null) {
                nvs.addAll(baseParams);
            }
            // The same millisecond value is sent as Auth-Timestamp and passed to signToken, so the
            // server can rebuild the signature from the header.
            long time = System.currentTimeMillis();
            request.addHeader("Auth-Timestamp", String.valueOf(time));
            // The string is built only so the logs can show whether it came out null; the header
            // uses signToken's result.
            String buildTokenString = HeaderInterceptor.buildTokenString(token, time);
            IMLogger.i("AUTHENTICATION_PREFIX: ", "Auth-Sign before: " + (buildTokenString == null ? null : "***"));
            FileLogUtils.add("IM_SERVER", "Auth-Sign before: " + (buildTokenString == null ? null : "***"));
            String sign = HeaderInterceptor.signToken(token, time);
            // An empty signature leaves the Auth-Sign header off, and the request is still sent.
            if (!StringUtils.isEmpty(sign)) {
                IMLogger.i("AUTHENTICATION_PREFIX: ", "Auth-Sign: after***");
                FileLogUtils.add("IM_SERVER", "Auth-Sign: after***");
                request.addHeader("Auth-Sign", sign);
            }
            request.addUrlParam(nvs);
            request.setHttpListener(new HttpListener<String>(true, false, false) {

                @Override
                public void onSuccess(String response, Response<String> response2) {
                    // The finished request is removed from the executor's registry before the body
                    // is parsed.
                    HttpExecutor.getInstance().removeOrCancelRequest(caller, false);
                    try {
                        Gson gson = new Gson();
                        IMToken ret = gson.fromJson(response, IMToken.class);
                        Integer errorCode = ret == null ? null : ret.getErrorCode();
                        // Any non-zero server error code is passed on with the server's message; a
                        // body that parses to null is reported as "No result.".
                        if (ret == null || 0 != errorCode) {
                            String errMsg = ret == null ? "No result." : ret.getErrorMessage();
                            HttpExecutor.getInstance().failure(caller, failureMessage, errorCode, errMsg, listener);
                        } else {
                            IMToken.TokenData data = ret.getData();
                            // A token that is null or only whitespace counts as a failure, so a
                            // successful listener call always carries visible text.
                            if (data != null && data.getAccessToken() != null && !data.getAccessToken().trim().isEmpty()) {
                                if (listener != null) {
                                    listener.onSuccess(data.getAccessToken());
                                }
                            } else {
                                HttpExecutor.getInstance().failure(caller, failureMessage, null, "Token empty.", listener);
                            }
                        }
                    } catch (Exception e) {
                        // JSON that cannot be parsed into IMToken ends here, and the exception's
                        // message is forwarded.
                        HttpExecutor.getInstance().failure(caller, failureMessage, null, e.getMessage(), listener);
                    }
                }

                @Override
                public void onFailure(HttpException e, Response<String> response2) {
                    // The HTTP status code is passed on only when the failed response carries one;
                    // otherwise the code is null.
                    Integer statusCode = null;
                    HttpStatus httpStatus = response2 == null ? null : response2.getHttpStatus();
                    if (httpStatus != null) {
                        statusCode = httpStatus.getCode();
                    }
                    HttpExecutor.getInstance().failure(caller, failureMessage, statusCode, e.getMessage(), listener);
                }
            });
            HttpExecutor.getInstance().executeRequest(caller, request, url);
        } else {
            HttpExecutor.getInstance().failure(caller, failureMessage, null, "User not logged in.", listener);
        }
    }

    @Override
    public ApiRoot getImApiRoot(){
        // Same lazy build as getApiRoot, against the core base URL.
        if (imApiRoot == null) {
            UrlAndHost uah = parseBaseUrl("http://core.chatapp.example");
            imApiRoot = new ApiRoot(uah.getUrl());
            String host = uah.getHost();
            if (host != null) {
                imApiRoot.addHeaderParam(HOST, host);
            }
            imApiRoot.addHeaderParam("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());
            imApiRoot.addHeaderParam("Client-Info", DeviceInfo.getUserAgent());
        }
        return imApiRoot;
    }

    @Override
    public ApiRoot getNewImApiRoot() {
        // Same lazy build, but onServer sends this URL's host prefix to the second configured
        // address.
        if (newImApiRoot == null) {
            UrlAndHost uah = parseBaseUrl("https://pluto.chatapp.example/api");
            newImApiRoot = new ApiRoot(uah.getUrl());
            String host = uah.getHost();
            if (host != null) {
                newImApiRoot.addHeaderParam(HOST, host);
            }
            newImApiRoot.addHeaderParam("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());
            newImApiRoot.addHeaderParam("Client-Info", DeviceInfo.getUserAgent());
        }
        return newImApiRoot;
    }

    // Signs "METHOD#path#time#appKey#omg#appSecret#" followed by the sorted, encoded params.
    @Override
    public synchronized String getSignString(List<NameValuePair> params, String url, long time, boolean isGet) {
        // Example: a GET to "<server>/x" at time 100 with params b=2 and a=1 gives
        // "GET#/x#100#<appKey>#omg#<secret>#a=1b=2", which is then MD5-hashed. Sorted pairs are
        // joined with no separator.
        StringBuilder builder = new StringBuilder();
        if (isGet) {
            builder.append("GET#");
        } else {
            builder.append("POST#");
        }
        // The two fixed hosts are stripped first. Then the configured server prefix, minus
        // trailing slashes, is stripped too, so the signed path is the same whichever base the URL
        // was built on.
        String path = url.replace("https://gateway.chatapp.example", "").replace("http://core.chatapp.example", "");
        String server = AppMaster.getInstance().getServiceAddr();
        server = server == null ? "" : server.replaceAll("/+$", "");
        // An empty or null service address leaves the path as it is.
        if (!server.isEmpty() && path.startsWith(server)) {
            path = path.substring(server.length());
        }
        builder.append(path + "#");
        builder.append(time + "#");
        builder.append(AppMaster.getInstance().getAppIdInLyg() + "#");
        builder.append("omg#");
        builder.append(AppMaster.getInstance().getAppSecret() + "#");
        ArrayList<String> sortList = getParamsList(params);
        if (sortList != null) {
            // Ordering is plain String.compareTo on whole "name=value" strings, so it is
            // case-sensitive and compares names first.
            Collections.sort(sortList, new Comparator<String>() {

                @Override
                public int compare(String o1, String o2) {
                    return o1.compareTo(o2);
                }
            });
            int size = sortList.size();
            for (int i = 0; i < size; i++) {
                builder.append(sortList.get(i));
            }
        }
        String sign = SystemUtils.md5Hex(builder.toString());
        return sign;
    }

    @Override
    public <T> AbstractRequest<?> uploadImage(String url, final String s, final ProgressCallback<T> listener) {
        uploadFile(UploadType.Image, url, listener);
        return null;
    }

    /**
     * Image uploads use the image bucket and "chat" folder. Any other type sets the voice file
     * type and uses the file bucket and "voice" folder.
     */
    private void uploadFile(UploadType type, String filePath, final ProgressCallback listener) {
        OssAsyncService service = new OssAsyncService(AppMaster.getInstance().getAppContext());
        service.setUploadManger(OssUploadManager.getOssUploadManager());
        if (type == UploadType.Image) {
            service.setParams("evmebex-im-img", "chat", filePath);
        } else {
            service.setmFileType(OssAsyncService.FILE_TYPE.VOICE);
            service.setParams("evmebex-im-file", "voice", filePath);
        }
        service.setCompletedCallback(new IOSSCompletedCallback() {
            @Override
            public void onFailure(String clientMsg, String serviceCode, String serviceMsg) {
                if (listener != null) {
                    listener.onFailure(-1, "fail");
                }
            }

            @Override
            public void onSuccess(String requestID) {
                if (listener != null) {
                    listener.onSuccess(requestID);
                }
            }

            @Override
            public void onSuccess(ArrayList<String> strings) {
            }
        });
        service.setProgressCallback(new IOssProgressCallback() {
            @Override
            public void onProgress(long count, long fileSize) {
                if (listener != null) {
                    listener.onProgressing(count, fileSize);
                }
            }
        });
        service.start();
    }

    /**
     * Multi-file version of uploadFile with the same bucket choice. It forwards both the
     * single-string and list success results, so a caller may receive either.
     */
    private void uploadFiles(UploadType type, List<String> files, final ProgressCallback listener) {
        OssAsyncService service = new OssAsyncService(AppMaster.getInstance().getAppContext());
        service.setUploadManger(OssUploadManager.getOssUploadManager());
        if (type == UploadType.Image) {
            service.setParams("evmebex-im-img", "chat", files);
        } else {
            service.setmFileType(OssAsyncService.FILE_TYPE.VOICE);
            service.setParams("evmebex-im-file", "voice", files);
        }
        service.setCompletedCallback(new IOSSCompletedCallback() {
            @Override
            public void onFailure(String clientMsg, String serviceCode, String serviceMsg) {
                if (listener != null) {
                    listener.onFailure(-1, "fail");
                }
            }

            @Override
            public void onSuccess(String url) {
                if (listener != null) {
                    listener.onSuccess(url);
                }
            }

            @Override
            public void onSuccess(ArrayList<String> urls) {
                if (listener != null) {
                    listener.onSuccess(urls);
                }
            }
        });
        service.setProgressCallback(new IOssProgressCallback() {
            @Override
            public void onProgress(long count, long fileSize) {
                if (listener != null) {
                    listener.onProgressing(count, fileSize);
                }
            }
        });
        service.start();
    }

    /**
     * Builds "name=value" strings for signing. A value that UrlEncodeUtils judges already encoded
     * is decoded first and then encoded again, so raw and pre-encoded values sign the same.
     */
    private ArrayList<String> getParamsList(List<NameValuePair> params) {
        ArrayList<String> list = new ArrayList<>();
        try {
            String value;
            for (NameValuePair pair : params) {
                value = pair.getValue();
                // Pairs with a null value are left out of the signature.
                if (value != null) {
                    try {
                        if (UrlEncodeUtils.isUtf8Url(value)) {
                            value = Uri.decode(value);
                        }
                    } catch (Exception e) {
                    }
                    if (value != null) {
                        list.add(pair.getName() + "=" +
                                UrlEncodeUtils.encode(value));
                    }
                }
            }
        } catch (Exception e) {
        }
        return list;
    }

    public enum UploadType {
        Image,
        Voice
    }

    /**
     * The header name under which each endpoint carries the host parsed from its rewritten URL.
     */
    public static final String HOST = "host";

    /**
     * Immutable pair of a rewritten base URL and its host name; the host may be null.
     */
    public static class UrlAndHost implements Parcelable {
        public final String url;
        public final String host;

        public UrlAndHost(String url, String host) {
            this.url = url;
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Parcel fields are written url then host, and the Parcel constructor must read them
            // in that same order.
            dest.writeString(this.url);
            dest.writeString(this.host);
        }

        public UrlAndHost(Parcel in) {
            this.url = in.readString();
            this.host = in.readString();
        }

        public static final Creator<UrlAndHost> CREATOR = new Creator<UrlAndHost>() {
            @Override
            public UrlAndHost createFromParcel(Parcel source) {
                return new UrlAndHost(source);
            }

            @Override
            public UrlAndHost[] newArray(int size) {
                return new UrlAndHost[size];
            }
        };
    }

    /**
     * Any failure while rewriting or parsing the URL is printed and turned into a null result.
     */
    private UrlAndHost parseBaseUrl(String baseUrlStr) {
        try {
            baseUrlStr = onServer(baseUrlStr);
            URL baseUrl = new URL(baseUrlStr);
            return new UrlAndHost(baseUrlStr, baseUrl.getHost());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The IM API's path on the server that the app's settings name: Pluto's on the Pluto address, the
     * gateway's and core's on the service address.
     */
    static String onServer(String fixedUrl) throws java.net.MalformedURLException {
        URL url = new URL(fixedUrl);
        // A null address from the settings throws here, and parseBaseUrl then returns null.
        String server = url.getHost().startsWith("pluto.") ? AppMaster.getInstance().getServicePlutoAddr()
                : AppMaster.getInstance().getServiceAddr();
        // Trailing slashes are cut before the path is added, so a configured "S/" with the path
        // "/services/v2/appv2/imApi" gives "S/services/v2/appv2/imApi" and not a double slash.
        return server.replaceAll("/+$", "") + url.getPath();
    }

    @Override
    public ApiRoot getTokenApiRoot() {
        // Same lazy build, used by getIMToken for the accessToken call.
        if (tokenApiRoot == null) {
            UrlAndHost uah = parseBaseUrl("https://gateway.chatapp.example/services/v2/appv2/imApiToken");
            tokenApiRoot = new ApiRoot(uah.getUrl());
            String host = uah.getHost();
            if (host != null) {
                tokenApiRoot.addHeaderParam(HOST, host);
            }
            tokenApiRoot.addHeaderParam("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());
            tokenApiRoot.addHeaderParam("Client-Info", DeviceInfo.getUserAgent());
        }
        return tokenApiRoot;
    }

    @Override
    public <T> AbstractRequest<?> uploadVoice(List<String> files, final ProgressCallback<T> listener) {
        // Asynchronous like uploadImage, so the return is null; results arrive through the
        // listener.
        uploadFiles(UploadType.Voice, files, listener);
        return null;
    }

    @Override
    public <T> AbstractRequest<?> uploadVoice(String filePath, final ProgressCallback<T> listener) {
        uploadFile(UploadType.Voice, filePath, listener);
        return null;
    }

    @Override
    public String getSignString(long timestamp) {
        return buildNewSha1(timestamp);
    }

    // SHA-1 of "LYG:<userId>:TOKEN:<token>:CT:<timestamp>".
    public static String buildNewSha1(long timestamp) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", UserSession.getHxUserId());
        params.put("AuthTimestamp", timestamp + "");
        params.put("token", UserSession.getHxUserToken());
        String result1 = "LYG:" + params.get("userId") + ":TOKEN:" + params.get("token") + ":CT:" + params.get("AuthTimestamp");
        return SystemUtils.sha1Hex(result1);
    }
}
