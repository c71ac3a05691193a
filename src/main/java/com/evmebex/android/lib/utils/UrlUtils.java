/*
 * Reduces a URL string to its scheme and authority.
 */
package com.evmebex.android.lib.utils;

import android.net.Uri;

public class UrlUtils {

    /**
     * 地址的 scheme 和主机（含端口），如 "https://a.example.com:8080"；null 为 ""
     */
    public static String getDomain(String url) {
        if (url == null) return "";
        Uri uri = Uri.parse(url);
        // A string with no scheme, such as "example.com/x", gives "".
        if (uri.getScheme() == null || uri.getEncodedAuthority() == null) return "";
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }
}
