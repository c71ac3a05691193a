/*
 * Abstract OkHttp interceptor base holding the helpers that shape an outgoing request.
 * addAuthHeaders stamps identity, device and locale headers, plus a signature that
 * buildTokenString and the sign methods derive from user id, token and one timestamp. replaceHost
 * can move the request to a host looked up from a header. applyParams gathers the query or body
 * into a sorted TreeMap, adds the common parameters and writes the result back through buildQuery,
 * while syncServerTime passes the response's Date header to TimeManager.
 */
package app.net.retrofit;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.UrlEncodeUtils;
import com.evmebex.android.lib.utils.UrlUtils;
import com.evmebex.android.lib.utils.ValueOf;

import app.config.AppConfig;
import app.config.UserSession;
import app.cache.MmkvHelper;
import app.velnedor.SystemUtils;
import app.im.http.ImHostConfig;
import app.net.device.DeviceInfo;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public abstract class HeaderInterceptor implements Interceptor {
    /**
     * Missing values are never put in params, so params.get returns null and the text "null" is
     * appended; with no user, token t and timestamp 5 the result is ACME:null:TOKEN:t:CT:5. Empty
     * strings count as missing, via TextUtils.isEmpty.
     */
    public static String buildTokenString(String token, long timestamp) {
        Map<String, String> params = new HashMap<>();
        String userId = UserSession.getHxUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("userId", userId);
        }

        params.put("AuthTimestamp", timestamp + "");
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }
        StringBuilder sb = new StringBuilder();
        sb.append("ACME").append(":");
        sb.append(params.get("userId")).append(":");
        sb.append("TOKEN").append(":");
        sb.append(params.get("token")).append(":");
        sb.append("CT").append(":");
        sb.append(params.get("AuthTimestamp"));
        return sb.toString();
    }

    public static String signWithTimestamp(long timestamp) {
        return SystemUtils.sha1Hex(buildTokenString(UserSession.getHxUserToken(), timestamp));
    }

    /**
     * Same layout as signWithTimestamp, but with a caller-supplied token instead of the session's.
     */
    public static String signToken(String token, long timestamp) {
        return SystemUtils.sha1Hex(buildTokenString(token, timestamp));
    }

    public synchronized void addAuthHeaders(Request.Builder builder) {
        builder.addHeader("Auth-Appkey", AppMaster.getInstance().getAppIdInLyg());

        // One value feeds both Auth-Timestamp and the signed string, so the two always agree.
        long timestamp = System.currentTimeMillis();

        builder.addHeader("Auth-Timestamp", timestamp + "");
        String userId = UserSession.getHxUserId();
        if (!TextUtils.isEmpty(userId)) {
            builder.addHeader("userId", userId);
        }
        String sign = signWithTimestamp(timestamp);
        builder.addHeader("Auth-Sign", sign);
        builder.addHeader("Client-Info", DeviceInfo.getUserAgent());

        if (!TextUtils.isEmpty(SystemUtils.cachedText))
            builder.addHeader("Auth-Country", SystemUtils.cachedText);
        else
            builder.addHeader("Auth-Country", SystemUtils.getCountryCode());

        builder.addHeader("X-Branch", MmkvHelper.getStringOrDefault("X-Branch", "working"));
        builder.addHeader("X-Env", AppMaster.getInstance().getEnvironmentName());
        builder.addHeader("Auth-TimeZone", SystemUtils.getTimeZoneOffset());
        builder.addHeader("DPR", String.valueOf(DeviceUtils.getScreenDensity(AppMaster.getInstance().getAppContext())));
        builder.addHeader("Viewport-Width", String.valueOf(DeviceUtils.getScreenWidth(AppMaster.getInstance().getAppContext())));
        builder.addHeader("Save-Data", DeviceUtils.getNetworkTypeImage(AppMaster.getInstance().getAppContext()));
        //添加阿里设备令牌
        builder.addHeader("ASAF-TOKEN", AppMaster.getInstance().aliDeviceToken());
    }

    /**
     * HttpUrl.query() returns the decoded query, or null when there is none; mergeParams treats
     * null as empty.
     */
    public final String getQueryString(Request request) {
        if (null == request) return "";
        return request.url().query();
    }

    /**
     * Exceptions are only printed; without a Date header both clocks stay as they were.
     */
    public static void syncServerTime(Response proceed) {
        try {
            Date date = proceed.headers().getDate("Date");
            if (date != null) {
                TimeManager.getInstance().initServerTime(date.getTime());
                TimeManager.getInstance().initGameTime(date.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when a non-empty replaced_host header exists. The header is removed before the
     * lookup, so it is dropped even if ImHostConfig knows no host for that key. On a hit, the
     * first match of UrlUtils.getDomain's result is replaced literally: Pattern.quote keeps dots
     * from acting as wildcards, and quoteReplacement keeps a '$' in the host from being read as a
     * group reference.
     */
    public synchronized void replaceHost(Request request, Request.Builder builder) {
        List<String> origin = request.headers("replaced_host");
        if (null == origin || origin.size() <= 0) return;
        String replacedHost = origin.get(0);
        if (StringUtils.isEmptyOrNullStr(replacedHost)) return;
        builder.removeHeader("replaced_host");
        String host = ImHostConfig.Companion.getHosts().get(replacedHost);
        if (null == host || StringUtils.isEmptyOrNullStr(host)) return;
        String oldUrl = request.url().toString();
        String replace = oldUrl.replaceFirst(Pattern.quote(UrlUtils.getDomain(oldUrl)), Matcher.quoteReplacement(host));
        builder.url(replace);
    }

    public void applyParams(Request request, Request.Builder builder, TreeMap<String, String> treeMap) {
        if (null == request) return;
        // GET takes its parameters from the query and any other method from the body. The rebuilt
        // request is always either a GET with a new query or a POST form, so a PUT becomes a POST.
        String oq = "GET".equals(request.method()) ? getQueryString(request) : readBody(request);
        mergeParams(oq, treeMap);
        // Runs after the merge, so a common key overwrites a same-named key from the request (except
        // user_id).
        addCommonParams(treeMap);
        if ("GET".equals(request.method())) {
            HttpUrl httpUrl = request.url();
            HttpUrl.Builder hb = httpUrl.newBuilder();
            // encodedQuery is used because buildQuery already percent-encodes the values.
            hb.encodedQuery(buildQuery(true, treeMap));
            httpUrl = hb.build();
            builder.url(httpUrl);
        } else {
            builder.post(RequestBody.create(MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"), buildQuery(true, treeMap)));
        }
    }

    /**
     * Parses the text as a JSON object and then, whatever that gave, as '&'-separated pairs,
     * writing both into the caller's map, where later writes win. A JSON body such as {"a":1}
     * contains no '=', so the pair pass adds nothing. For a form body a=1&b=2 the pair pass yields
     * a→1 and b→2, still percent-encoded.
     */
    public final Map<String, String> mergeParams(String json, TreeMap<String, String> map) {
        if (TextUtils.isEmpty(json)) return map;
        Map<String, Object> objMap = null;
        try {
            objMap = JSON.parseObject(json);
        } catch (JSONException e) {
        }
        if (null != objMap) {
            Set<Map.Entry<String, Object>> entries = objMap.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                map.put(entry.getKey(), ValueOf.toString(entry.getValue()));
            }
        }
        String[] splits = json.split("&");
        if (null == splits) return map;
        for (String split : splits) {
            // Splitting on every '=' keeps only the second piece, so a=b=c stores b, and a=, which
            // splits to one piece, is skipped.
            String[] item = split.split("=");
            if (null != item && item.length >= 2) {
                map.put(item[0], item[1]);
            }
        }
        return map;
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8; an IOException gives an
     * empty string, which mergeParams treats as no parameters.
     */
    public final String readBody(Request request) {
        if (null == request) return "";
        Buffer output = new Buffer();
        try {
            request.body().writeTo(output);
            return output.readUtf8();
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Overwrites these keys on each call, user_id only where the request names none. token, user_id
     * and unlogin_token are added only when non-empty.
     */
    public final void addCommonParams(TreeMap<String, String> treeMap) {
        treeMap.put("appfrom", AppMaster.getInstance().getChannel());
        treeMap.put("time_zone", SystemUtils.getTimeZoneOffset());
        treeMap.put("platform", "2");
        treeMap.put("region", AppConfig.getInstance().getUrl());
        treeMap.put("appver", "5.1.8");
        treeMap.put("realVer", "5.1.8");
        treeMap.put("version_code", ValueOf.toString(AppMaster.getInstance().getVersionCode()));
        String token = UserSession.getHxUserToken();
        if (!TextUtils.isEmpty(token))
            treeMap.put("token", token);
        String userId = UserSession.getHxUserId();
        // a request that names a user (the one a seat, kick or mute acts on) keeps it
        if (!TextUtils.isEmpty(userId) && !treeMap.containsKey("user_id"))
            treeMap.put("user_id", userId);
        String unLoginToken = MmkvHelper.getStringOrDefault("un_login_key", "");
        if (!StringUtils.isEmpty(unLoginToken))
            treeMap.put("unlogin_token", unLoginToken);
    }

    /**
     * Walks the TreeMap in ascending key order, skipping null values and appending keys unencoded.
     * Each value is decoded, decoded again if UrlEncodeUtils.isUtf8Url accepts the result, then
     * encoded once, so input that was already encoded is not encoded twice. For example, a%2520b
     * becomes a%20b and, if accepted, a b before encoding.
     */
    public final String buildQuery(boolean urlEncode, TreeMap<String, String> treeMap) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> iterator = treeMap.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            String value = treeMap.get(key);
            if (null == value) {
                continue;
            }
            String decode = Uri.decode(value);
            try {
                if (UrlEncodeUtils.isUtf8Url(decode)) {
                    decode = Uri.decode(decode);
                }
            } catch (Exception e) {
            }
            if (null != decode)
                sb.append(key + "=" + UrlEncodeUtils.encode(decode));
            // Whether '&' is written depends on another key following, not on that key being
            // written, so a null last value leaves a trailing '&'. With urlEncode false no
            // separators are written at all.
            if (urlEncode) {
                if (iterator.hasNext())
                    sb.append("&");
            }
        }
        return sb.toString();
    }

}
