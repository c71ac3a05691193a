/*
 * UTF-8 percent-encoding helpers for building URLs.
 */
package com.evmebex.android.lib.utils;

import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlEncodeUtils {

    /**
     * UTF-8 的 URL 编码；失败时原样返回
     */
    public static String encode(String value) {
        // null encodes to "", never to "null".
        if (value == null) return "";
        try {
            // URLEncoder does form encoding: a space becomes "+", and letters, digits and . - * _
            // stay unchanged.
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    /**
     * 编码后空格为 %20（不是 +）
     */
    public static String encodeStr(String value) {
        // Only spaces are affected, because a literal "+" was already encoded as %2B.
        return encode(value).replace("+", "%20");
    }

    /**
     * 能按 UTF-8 解码的 URL 编码串（含 %XX）
     */
    public static boolean isUtf8Url(String value) {
        // At least one valid %XX is required; decode then throws, and this returns false, on any
        // malformed escape such as "a%20b%".
        if (value == null || !value.matches(".*%[0-9a-fA-F]{2}.*")) return false;
        try {
            URLDecoder.decode(value, "UTF-8");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
