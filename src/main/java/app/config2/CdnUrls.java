/*
 * Returns the CDN hosts, the storage bucket name and the endpoint used to build asset and upload
 * URLs. Every getter except two returns the same constant whatever the app ID. getAvatarBaseUrl is
 * the only one whose result depends on the app ID, and getOssEndpoint can be overridden by a value
 * stored in MMKV.
 */
package app.config2;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.StringUtils;

import app.cache.MmkvHelper;

/**
 * CDN / backend hostname configuration.
 */
public class CdnUrls {

    /**
     * The s1 to s7 hosts carry no trailing slash, so callers must add one before a path.
     */
    public static String getS1Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s1.cdn.example"
                : "https://s1.cdn.example";
    }

    public static String getS2Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s2.cdn.example"
                : "https://s2.cdn.example";
    }

    public static String getS3Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s3.cdn.example"
                : "https://s3.cdn.example";
    }

    public static String getS4Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s4.cdn.example"
                : "https://s4.cdn.example";
    }

    public static String getS5Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s5.cdn.example"
                : "https://s5.cdn.example";
    }

    public static String getS7Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s7.cdn.example"
                : "https://s7.cdn.example";
    }

    /**
     * Unlike the other hosts, the s8 host ends with a slash.
     */
    public static String getS8Host() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s8.cdn.example/"
                : "https://s8.cdn.example/";
    }

    public static String getAvatarBucket() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "lyg-avatars"
                : "lyg-avatars";
    }

    /**
     * The only getter whose branches differ: a non-empty app ID gives the s8 host, and an empty or
     * null one gives the img.media host; both end with a slash.
     */
    public static String getAvatarBaseUrl() {
        return !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://s8.cdn.example/"
                : "http://img.media.example/";
    }

    /**
     * Same endpoint for every app id, unless the "oss_endpoint" setting names another.
     */
    public static String getOssEndpoint() {
        // A value stored under "oss_endpoint" takes precedence over the built-in endpoint.
        return MmkvHelper.getStringOrDefault("oss_endpoint", !StringUtils.isEmptyOrNullStr(AppMaster.getInstance().getAppIdInLyg())
                ? "https://oss-cn-hangzhou.aliyuncs.com"
                : "https://oss-cn-hangzhou.aliyuncs.com");
    }
}
