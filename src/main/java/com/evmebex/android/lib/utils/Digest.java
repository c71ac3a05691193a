/*
 * Produces lowercase hex digests. The two MD5 overloads delegate to Md5Util and StringUtils and
 * turn a null result into "". compute runs any MessageDigest algorithm over the UTF-8 bytes of the
 * text.
 */
package com.evmebex.android.lib.utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import apng.cache.Md5Util;

/**
 * 摘要，结果为小写十六进制；失败为 ""
 */
public class Digest {

    public static String computeMD5(String text) {
        String md5 = Md5Util.md5(text);
        return md5 == null ? "" : md5;
    }

    public static String computeMD5(File file) {
        String md5 = StringUtils.getMD5(file);
        return md5 == null ? "" : md5;
    }

    /**
     * algorithm 为 MessageDigest 的算法名，如 "SHA1"
     */
    public static String compute(String text, String algorithm) {
        try {
            byte[] bytes = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // b & 0xff keeps each byte in 0–255, and %02x pads it to two digits, so 10 becomes
            // "0a" and every byte adds exactly two characters.
            for (byte b : bytes) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (Exception e) {
            // An unknown algorithm name and a null text both end up here and give "".
            LogUtils.showException(e);
            return "";
        }
    }
}
