package com.evmebex.android.lib.utils;

import java.io.File;

import apng.cache.Md5Util;

/**
 * MD5（32 位小写十六进制）
 */
public class MD5Util {

    public static String getMD5String(String text) {
        return Md5Util.md5(text);
    }

    public static String getMD5(File file) {
        return StringUtils.getMD5(file);
    }
}
