/*
 * Uploads a file under a key made from its MD5 digest, lowercased and trimmed, by handing it to
 * CachedTokenUploader. An empty publishTag marks the upload as using the cached or a freshly
 * requested token. The caller's listener is wrapped so that it may be null and so progress
 * fractions become whole percentages.
 */
package app.upload.core;

import com.evmebex.android.lib.utils.Digest;
import com.evmebex.android.lib.utils.StringUtils;

import app.publish.PublishListener;

import java.io.File;

/**
 *  上传文件助手，使用md5作为文件key，化为小写
 */

public class Md5UploadHelper {

    public static Md5UploadHelper instance;

    public static Md5UploadHelper getInstance() {
        if (null == instance) {
            synchronized (Md5UploadHelper.class) {
                if (null == instance) {
                    instance = new Md5UploadHelper();
                }
            }
        }
        return instance;
    }

    /**
     * @param filePath   文件路径
     * @param publishTag 上传凭证，为空时重新获取
     */

    public void uploadFile(String filePath, String publishTag, PublishListener listener) {
        // Derived before any checks: an empty tag makes isFromCache true, which makes
        // CachedTokenUploader register the uploaded key with the backend.
        boolean isFromCache = StringUtils.isEmptyOrNullStr(publishTag);
        if (StringUtils.isEmptyOrNullStr(filePath)) {
            if (null != listener) {
                listener.onPublishError(-1, "上传失败");
            }
            return;
        }
        File file = new File(filePath);
        // An empty path or a null digest ends the call with an error callback.
        String md5 = Digest.computeMD5(file);
        if (null == md5) {
            if (null != listener) {
                listener.onPublishError(-1, "上传失败");
            }
            return;
        }
        // Identical file content gives the same key, so uploading the same file again targets the
        // same object name.
        String fileName = md5.toLowerCase().trim();
        CachedTokenUploader.getInstance().publishQueued(publishTag, filePath, fileName, isFromCache, new PublishListener() {
            @Override
            public void onPublishComplete(String key, String hash) {
                if (null != listener) {
                    listener.onPublishComplete(key, hash);
                }
            }

            @Override
            public void onPublishError(int code, String msg) {
                if (null != listener) {
                    listener.onPublishError(code, msg);
                }
            }

            @Override
            public void onPublishProgress(String key, double percent) {
                if (null != listener) {
                    // The SDK fraction, from 0 to 1, becomes a truncated percentage: 0.437 is sent
                    // as 43.
                    listener.onPublishProgress(key, (int) (100 * percent));
                }
            }
        });
    }

    /**
     * Delegates to CachedTokenUploader.cancel, which sets the flag UploadManager uses to stop the
     * running upload.
     */
    public void cancel() {
        CachedTokenUploader.getInstance().cancel();
    }
}
