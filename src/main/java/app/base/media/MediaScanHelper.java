/*
 * Asks the system media scanner to index the one file at path, with no MIME type and no callback.
 */
package app.base.media;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * 让系统媒体库收录刚保存的文件（相册里能看到）
 */
public class MediaScanHelper {

    public MediaScanHelper(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }
}
