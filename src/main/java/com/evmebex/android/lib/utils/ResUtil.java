/*
 * Reads strings, colors, dimensions, drawables and arrays from app resources. Each overload
 * without a Context calls context() and hands off to the matching Context overload, so those
 * overloads need AppMaster to return an application context. getStringArray and getResArray exist
 * only in the context-free form.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.evmebex.android.lib.app.AppMaster;

/**
 * 资源读取；不传 context 时用 AppMaster 的 application context
 */
public class ResUtil {

    /**
     * Looked up again on every call, not cached here.
     */
    public static Context context() {
        return AppMaster.getInstance().getAppContext();
    }

    public static String getString(int resId) {
        return getString(context(), resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return getString(context(), resId, formatArgs);
    }

    /**
     * String.format 的简写
     */
    public static String getString(String format, Object... args) {
        // Plain Java formatting with no resource lookup, so no Context is needed.
        return String.format(format, args);
    }

    public static String getString(Context context, int resId) {
        return context.getString(resId);
    }

    public static String getString(Context context, int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public static int getColor(int resId) {
        return getColor(context(), resId);
    }

    public static int getColor(Context context, int resId) {
        // ContextCompat covers the API-level difference in how colors are read from resources.
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 尺寸的像素值（四舍五入）
     */
    public static int getDimens(int resId) {
        return getDimens(context(), resId);
    }

    public static int getDimens(Context context, int resId) {
        // getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at least 1
        // pixel; e.g. 10.4px becomes 10.
        return context.getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        return getDrawable(context(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // ContextCompat resolves the drawable against the context's theme where the platform
        // supports it.
        return ContextCompat.getDrawable(context, resId);
    }

    public static String[] getStringArray(int resId) {
        return context().getResources().getStringArray(resId);
    }

    /**
     * 资源 id 数组（如 array 里的一组 drawable）
     */
    public static int[] getResArray(int resId) {
        // TypedArray objects are pooled, so this one is recycled once the ids are copied and must
        // not be read afterward.
        TypedArray array = context().getResources().obtainTypedArray(resId);
        int[] ids = new int[array.length()];
        for (int i = 0; i < ids.length; i++) {
            // An entry that is not a resource reference comes back as 0.
            ids[i] = array.getResourceId(i, 0);
        }
        array.recycle();
        return ids;
    }
}
