/*
 * Concrete upload manager for the app's own server. It keeps a lazily created static singleton, an
 * ApiRoot built from the service address with appkey and client-info header params, and the common
 * request params. It also builds an MD5 request signature and the URL-encoded query. Both
 * makeParams and getSignString walk the same key-sorted TreeMap, so pairs appear in the same
 * alphabetical order in each.
 */
package com.evmebex.oss.oss;

import android.content.Context;
import android.net.Uri;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.UrlEncodeUtils;
import com.evmebex.android.lib.utils.UrlUtils;
import com.evmebex.common.R;
import com.evmebex.oss.http.ApiRoot;

import app.config.AppConfig;
import app.config.UserSession;
import app.net.device.DeviceInfo;
import app.velnedor.SystemUtils;

import java.net.URLEncoder;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeMap;

public class OssUploadManager extends BaseUploadManger {

    public static OssUploadManager ossUploadManager ;
    public OssUploadManager(Context context) {
        // The raw resource id goes to the base constructor, which keeps only the context.
        super(context, R.raw.client);
    }

    /**
     * 销毁
     */
    public static void destory() {
        // Clears only this reference: the next getOssUploadManager builds a new manager, but the
        // static oss client and provider in the base class stay.
        ossUploadManager = null;
    }

    public static OssUploadManager getOssUploadManager() {
        if(ossUploadManager == null) {
            // Uses the application context, so the singleton does not hold on to a caller's
            // context.
            ossUploadManager = new OssUploadManager(AppMaster.getInstance().getAppContext());
        }
        return ossUploadManager;
    }

    public  ApiRoot apiRoot ;
    public  ApiRoot getApiRoot() {
        if(apiRoot  ==null) {
            // Built once per manager. These header params are applied after addHeader, so they
            // replace the same-named headers in the token requests.
            apiRoot = new ApiRoot(AppMaster.getInstance().getServiceAddr());
            apiRoot.addHeaderParam("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());//appkey
            apiRoot.addHeaderParam("Client-Info", DeviceInfo.getUserAgent());
        }
        return apiRoot;
    }

    @Override
    public TreeMap<String, String> getBaseParams() {
        // Plain String.compareTo ordering, so uppercase sorts before lowercase. The keys come out
        // as appfrom, appver, platform, realVer, region, time_zone, token, user_id, version_code.
        TreeMap<String, String> parmData = new TreeMap<>(new Comparator<String>() {
            @Override
            public int compare(String key1, String key2) {
                return key1.compareTo(key2);
            }
        });
        parmData.put("appfrom", AppMaster.getInstance().getChannel());//渠道
        parmData.put("time_zone", AppMaster.getInstance().getTimeZone());//时区
        parmData.put("platform", "2");  //平台
        parmData.put("region", AppConfig.getInstance().getUrl()); //所在地区
        //版本号
        parmData.put("appver", "5.1.8");
        //真实版本号
        parmData.put("realVer", "5.1.8");
        //版本码
        parmData.put("version_code", AppMaster.getInstance().getVersionCode() + "");
        //用户ID
        parmData.put("user_id", UserSession.getHxUserId());
        //TOKEN
        parmData.put("token", UserSession.getHxUserToken());
        return parmData;
    }

    @Override
    public String getSignString(TreeMap<String, String> parmData, String access, long timestamp,   boolean isGet) {
        // Builds "METHOD#path#timestamp#appId#omg#secret#" followed by the k=v pairs with no
        // separator between pairs, then returns its MD5 hex. For example, GET with pairs {a=1,
        // b=2} ends in "#a=1b=2".
        StringBuilder sb = new StringBuilder();
        if (isGet) {
            sb.append("GET#");
        } else {
            sb.append("POST#");
        }
        if(access  ==null){
            access ="";
        }
        // A null access is first turned into "". The text returned by UrlUtils.getDomain is then
        // removed, leaving the rest of the URL.
        sb.append(access.replace(UrlUtils.getDomain(access),""));
        sb.append("#").append(timestamp).append("#");
        sb.append(AppMaster.getInstance().getAppIdInLyg()).append("#");
        sb.append("omg#");
        sb.append(AppMaster.getInstance().getAppSecret()).append("#");
        if (parmData != null) {
            Set<String> keySet = parmData.keySet();
            for (String key : keySet) {
                String value = parmData.get(key);
                if (value == null) {
                    continue;
                }
                // Decodes once, and a second time if the result still tests as a UTF-8 URL. A
                // value encoded once or twice is therefore signed the same way after re-encoding.
                // An exception from the test keeps the once-decoded value.
                value = Uri.decode(value);
                try {
                    if (UrlEncodeUtils.isUtf8Url(value)) {
                        value = Uri.decode(value);
                    }
                } catch (Exception e) {
                }
                if (value != null)
                    sb.append(key + "=" + UrlEncodeUtils.encode(value));
            }
        }
        String sign = SystemUtils.md5Hex(sb.toString());
        return sign;
    }

    @Override
    public String makeParams(TreeMap<String, String> parmData) {
        // A null or empty map gives "", so the fetch URL ends in a bare "?".
        if (parmData == null || parmData.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            Set<String> keySet = parmData.keySet();
            for (String key : keySet) {
                String value = parmData.get(key);
                if (value == null) {
                    continue;
                }
                // Every pair ends in "&", so the result keeps a trailing "&"; for example, {a=1}
                // gives "a=1&". An encoding exception stops the loop and returns the pairs built
                // so far.
                sb.append(key + "=" + URLEncoder.encode(value, "utf-8") + "&");
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }
}
