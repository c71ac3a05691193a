/*
 * Wraps a Qiniu upload manager that is built once, kept in a static field and configured with a
 * resume recorder, chunk size, threshold and timeouts. publish passes a file, key and token to it
 * and forwards progress to the PublishListener. The volatile cancelled flag serves as the
 * cancellation signal the SDK checks.
 */
package app.upload.core;

import app.config2.StoragePaths;
import app.publish.PublishListener;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

/**
 * 七牛上传管理器
 */

public class UploadManager {

    /**
     * Static and shared, so the configuration from the first constructor call applies to every
     * UploadManager instance.
     */
    public static com.qiniu.android.storage.UploadManager uploader;

    public String uploadUrl = "";

    public Recorder uploadClient = null;

    public volatile boolean cancelled = false;

    public UploadManager() {
        if (uploader == null) {
            try {
                // Resume records go in the ".uploadFile/" folder under the video directory. If
                // creating the FileRecorder throws, uploadClient stays null and the builder
                // receives null.
                this.uploadUrl = StoragePaths.getVideoDirPath() + ".uploadFile/";
                this.uploadClient = new FileRecorder(uploadUrl);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            Configuration.Builder configBuilder = new Configuration.Builder();
            // Chunks are 256 KiB and files above 512 KiB are uploaded in chunks; the timeouts
            // below are in seconds.
            configBuilder.chunkSize(256 * 1024);
            configBuilder.putThreshhold(512 * 1024);
            configBuilder.connectTimeout(10);
            configBuilder.responseTimeout(60);
            // 断点记录文件的保存路径。
            configBuilder.recorder(uploadClient);
            Configuration config = configBuilder.build();
            // 创建uploader 对象
            uploader = new com.qiniu.android.storage.UploadManager(config);
        }
    }


    /**
     * Created when the class loads, so getInstance's null check matters only if the field is later
     * set to null.
     */
    public static UploadManager instance = new UploadManager();

    public static UploadManager getInstance() {
        if (null == instance) {
            instance = new UploadManager();
        }
        return instance;
    }

    public void publish(String filePath, String key, String token, UpCompletionHandler handler, PublishListener listener) {
        // listener is called on every progress update without a null check, so callers must pass
        // one.
        uploader.put(filePath, key, token, handler, new UploadOptions(null, null, false,
                (progressKey, percent) -> listener.onPublishProgress(progressKey, percent), ()->cancelled));
    }

    /**
     * 取消上传中的任务
     * @param cancelled
     */
    public void setCancelled(boolean cancelled){
        this.cancelled = cancelled;
    }
}
