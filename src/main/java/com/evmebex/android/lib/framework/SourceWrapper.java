/*
 * Builds and parses prefixed source strings. The builder methods put a scheme constant in front of
 * a path, name or resource id. getType and get test the same prefixes in the same order to recover
 * the kind and the bare value.
 */
package com.evmebex.android.lib.framework;

/**
 * 把资源来源写成带前缀的字符串（与 Universal-Image-Loader 的地址写法相同）：
 * 本地文件 "file://" + 路径，assets "assets://" + 文件名，资源 "drawable://" + id，网络地址原样。
 * getType 返回 "file"、"asset"、"res"、"http"，其它为 ""；get 去掉前缀。
 */
public class SourceWrapper {

    public static final String FILE = "file://";
    public static final String ASSETS = "assets://";
    public static final String RES = "drawable://";

    public static String file(String path) {
        return FILE + path;
    }

    public static String file(java.io.File file) {
        // Uses the absolute path, so a relative File still yields a full path after the prefix.
        return file(file.getAbsolutePath());
    }

    public static String assets(String name) {
        return ASSETS + name;
    }

    public static String res(int resId) {
        return RES + resId;
    }

    public static String getType(String source) {
        if (source == null) return "";
        if (source.startsWith(FILE)) return "file";
        if (source.startsWith(ASSETS)) return "asset";
        if (source.startsWith(RES)) return "res";
        // Web addresses keep their scheme, so get has no branch for them and returns them as
        // given.
        if (source.startsWith("http://") || source.startsWith("https://")) return "http";
        return "";
    }

    public static String get(String source) {
        if (source == null) return null;
        if (source.startsWith(FILE)) return source.substring(FILE.length());
        if (source.startsWith(ASSETS)) return source.substring(ASSETS.length());
        if (source.startsWith(RES)) return source.substring(RES.length());
        return source;
    }
}
