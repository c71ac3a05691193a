/*
 * Copies one asset to a file path in a single call. Any failure, including a missing asset, is
 * logged and returns false.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;

import java.io.File;

public class AssetsUtils {

    /**
     * 把 assets 中的 assetsPath 复制到 sdcardPath（覆盖）
     */
    public static boolean copyAssetsFile2SDCardFile(Context context, String assetsPath, String sdcardPath) {
        try {
            return FileUtils.writeFileFromIS(new File(sdcardPath), context.getAssets().open(assetsPath), false);
        } catch (Exception e) {
            LogUtils.showException(e);
            return false;
        }
    }
}
