/*
 * Looks up resource ids by name and trims file paths down to bare names.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;

public class ResourcesId {

    /**
     * 按名字查资源 id，如 ("drawable", "smile")；没有时为 0
     */
    public static int getResourcesId(Context context, String type, String name) {
        // Searches only this app's own package.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * 地址最后一个 "/" 之后的文件名
     */
    public static String getPicNameFromPath(String path) {
        if (path == null) return null;
        // With no slash, lastIndexOf gives -1 and the whole path comes back; a path ending in "/"
        // gives "".
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * 去掉扩展名的文件名，如 "smile.png" → "smile"；没有扩展名时为 ""
     */
    public static String getFileNameNoEx(String fileName) {
        if (fileName == null) return "";
        int dot = fileName.lastIndexOf('.');
        // A name with no dot gives "" rather than itself, and ".png" also gives "".
        return dot == -1 ? "" : fileName.substring(0, dot);
    }
}
