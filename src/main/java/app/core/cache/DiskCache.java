/*
 * Holds no state: constructing it only creates a MediaScanHelper for path.
 */
package app.core.cache;

import android.content.Context;

import app.base.media.MediaScanHelper;

/**
 * 保存到磁盘的图片：建立时让系统媒体库收录这个文件
 */
public class DiskCache {

    public DiskCache(Context context, String path) {
        new MediaScanHelper(context, path);
    }
}
