/*
 * Supplies a shared OSS client whose credentials come from the app server on demand. getOss
 * creates the static federation credential provider and the static OSSClient on first use. When
 * the SDK asks the provider for a token, it picks the HTTPS or the HTTP fetch by the scheme of the
 * ApiRoot URL. Both fetches build a GET URL from the subclass's params and makeParams, add the
 * signed headers and the ApiRoot header params, and read an STS token from the JSON reply. Because
 * oss and credetialProvider are static, the context and endpoint used by the first getOss call
 * stay in effect for every later instance.
 */
package com.evmebex.oss.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.oss.http.ApiRoot;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.device.DeviceInfo;
import app.net.retrofit.HeaderInterceptor;
import app.config2.CdnUrls;
import app.velnedor.SystemUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONObject;

/**
 * <p>Description: Android 上传功能的初始</p>
 */
public abstract class BaseUploadManger {
    public static final String KEY_STORE_TYPE_P12 = "PKCS12";
    public static final String KEY_STORE_TYPE_BKS = "BKS";
    public static final String TLS = "TLS";
    //获取STS token
    public final String METHOD = "/services/v2/appv2/setting/requestToken";


    public Context context;
    /**
     * Static, so one provider serves every instance; initProvider creates it the first time getOss
     * finds it null.
     */
    public static OSSCredentialProvider credetialProvider;
    public SSLSocketFactory sslSocketFactory;
    /**
     * Static client built once, at the first getOss call, and never rebuilt in this class.
     */
    public static OSS oss;

    public BaseUploadManger(Context context, int client) {
        this.context = context;
    }


    /**
     * Adds the auth and device headers used by both token fetches; a null connection returns with
     * no effect.
     */
    private void addHeader(HttpURLConnection connection) {
        if (connection == null) {
            return ;
        }
        // One clock reading feeds both Auth-Timestamp and Auth-Sign, so the signature is computed
        // for exactly the timestamp the server receives.
        long timestamp = System.currentTimeMillis();
        connection.setRequestProperty("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());
        connection.setRequestProperty("Auth-Timestamp", "" + timestamp);
        String uid = UserSession.getHxUserId();

        // The userId header is sent only when the session holds a non-empty id, so requests made
        // while logged out omit it.
        if(!TextUtils.isEmpty(uid)) {
            connection.setRequestProperty("userId", uid);
        }


        connection.setRequestProperty("Auth-Sign", HeaderInterceptor.signWithTimestamp(timestamp));
        connection.setRequestProperty("Client-Info", DeviceInfo.getUserAgent());
        // A cached country text takes priority; getCountryCode is used only when that cache is
        // empty.
        connection.setRequestProperty("Auth-Country", TextUtils.isEmpty(SystemUtils.cachedText)
                ? SystemUtils.getCountryCode() : SystemUtils.cachedText);
        // Reads the branch from the MMKV store and falls back to "working" when nothing was saved.
        connection.setRequestProperty("X-Branch",
                MmkvHelper.getStringOrDefault("X-Branch", "working"));
        connection.setRequestProperty("X-Env", AppMaster.getInstance().getEnvironmentName());
        connection.setRequestProperty("Auth-TimeZone", SystemUtils.getTimeZoneOffset());
        connection.setRequestProperty("DPR", String.valueOf(DeviceUtils.getScreenDensity(AppMaster.getInstance().getAppContext())));
        connection.setRequestProperty("Viewport-Width", String.valueOf(DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext())));
        connection.setRequestProperty("Save-Data", DeviceUtils.getNetworkTypeImage(AppMaster.getInstance().getAppContext()));
    }
    /**
     * 通过 HTTP 获取 STS token
     */
    private OSSFederationToken getHttpOssToken() {
        try {


            // The query is the subclass's params passed through makeParams and appended after
            // METHOD and "?". For example, {a=1, b="x y"} with OssUploadManager's makeParams gives
            // "?a=1&b=x+y&".
            TreeMap<String, String> params = getBaseParams();
            URL stsUrl = new URL(getApiRoot().getUrl() + METHOD + "?" + makeParams(params));


            HttpURLConnection conn = null;

            conn = (HttpURLConnection) stsUrl.openConnection();
            conn.setDoInput(true);

            conn.setRequestMethod("GET");
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            long timestamp = System.currentTimeMillis();

            // addHeader runs before the ApiRoot header loop, and setRequestProperty replaces an
            // existing value. A same-named ApiRoot param, such as Auth-Appkey or Client-Info set
            // in OssUploadManager, therefore overrides the value set here.
            addHeader(conn);
            conn.setUseCaches(false);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            Map<String, String> rootP = getApiRoot().getHeaderParams();
            if(rootP  != null){
                for(Map.Entry<String, String> entry : rootP.entrySet()){
                    conn.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                }
            }
            // getInputStream sends the request; an HTTP error status throws an IOException, which
            // the catch turns into a null return.
            String result = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");
            if (result != null) {
                JSONObject jo = new JSONObject(result);
                // optInt returns 0 when errcode is absent or not numeric, so such a reply passes
                // this check. A missing "data" object then gives null. A missing one of the four
                // fields makes getString throw, which also ends in null.
                if (jo.optInt("errcode") == 0) {
                    JSONObject data = jo.optJSONObject("data");
                    if (data != null) {
                        String accessKeyId = data.getString("AccessKeyId");
                        String accessKeySecret = data.getString("AccessKeySecret");
                        String securityToken = data.getString("SecurityToken");
                        String expiration = data.getString("Expiration");
                        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is the only failure signal the provider passes back to the SDK.
        return null;
    }

    /**
     * 通过 HTTPS 获取 STS token
     */
    private OSSFederationToken getHttpsOssToken() {
        // Same request as getHttpOssToken but on an HttpsURLConnection. No socket factory or
        // hostname verifier is set on the connection, so the platform defaults apply.
        try {
            TreeMap<String, String> params = getBaseParams();
            URL url = new URL(getApiRoot().getUrl() + METHOD + "?" + makeParams(params));

            // The cast succeeds only for https URLs, which is why initProvider sends only roots
            // starting with "https" to this method.
            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.setRequestMethod("GET");
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestProperty("charset", "utf-8");
            conn.setRequestProperty("Content-Type",
                    "application/x-www-form-urlencoded");
            addHeader(conn);
            conn.setUseCaches(false);
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            Map<String, String> rootP = getApiRoot().getHeaderParams();
            if(rootP  != null){
                for(Map.Entry<String, String> entry : rootP.entrySet()){
                    conn.setRequestProperty(entry.getKey().toString(), entry.getValue().toString());
                }
            }
            String result = IOUtils.readStreamAsString(conn.getInputStream(), "utf-8");

            if (result != null) {
                JSONObject jo = new JSONObject(result);
                if (jo.optInt("errcode") == 0) {
                    JSONObject data = jo.optJSONObject("data");
                    if (data != null) {
                        String accessKeyId = data.getString("AccessKeyId");
                        String accessKeySecret = data.getString("AccessKeySecret");
                        String securityToken = data.getString("SecurityToken");
                        String expiration = data.getString("Expiration");
                        return new OSSFederationToken(accessKeyId, accessKeySecret, securityToken, expiration);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The anonymous provider does a blocking network fetch on whatever thread the SDK calls
     * getFederationToken from.
     */
    private void initProvider() {

        credetialProvider = new OSSFederationCredentialProvider() {
            @Override
            public OSSFederationToken getFederationToken() {
                // 自行实现向应用服务器获取sts鉴权信息并返回主stsToken
                if (getApiRoot()  ==null) {
                    // Without an API root there is no server to ask, so no token is returned.
                    return null;
                }
                // The scheme is checked on each token request, so a change to the root's URL takes
                // effect on the next fetch. The prefix test is case-sensitive.
                if (getApiRoot().getUrl().startsWith("https")) {
                    // SSL
                    return getHttpsOssToken();
                } else {
                    // NON SSL
                    return getHttpOssToken();
                }
            }
        };
    }

    /**
     * The provider must exist before the client is built, because the OSSClient constructor
     * receives it.
     */
    public OSS getOss() {
        if (credetialProvider == null) {
            initProvider();
        }
        if (oss == null) {
            // The endpoint is read only once; later changes in CdnUrls do not reach a client that
            // already exists.
            String endPoint = CdnUrls.getOssEndpoint();
            oss = new OSSClient(context, endPoint, credetialProvider);
        }
        return oss;
    }

    /**
     * Passes every check to the default verifier, so it accepts exactly the hosts the default
     * accepts.
     */
    public static class AllHostnameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
        }
    }

    /**
     * A key-sorted map, so query building and signing walk the params in the same order.
     */
    public abstract TreeMap<String, String> getBaseParams() ;
    public abstract ApiRoot getApiRoot() ;
    /**
     * Not called anywhere in this class; the token fetches sign through HeaderInterceptor instead.
     */
    public abstract String getSignString(TreeMap<String, String> parmData, String access, long timestamp, boolean isGet) ;
    /**
     * Turns the sorted params into the query string that the fetches append after "?".
     */
    public abstract  String makeParams(TreeMap<String, String> parmData) ;


}
