/*
 * Wraps one static Qiniu UploadManager set up for resumable chunked uploads, plus a cancel flag.
 * The constructor builds the static manager only when none exists, so later instances reuse it.
 * uploadFile gives each put a progress forwarder and a cancellation check that reads mCancelled.
 * Callers go through the singleton, so one setCancelled(true) stops every upload started through
 * it.
 */
package com.evmebex.oss.videoupload;

import app.config2.StoragePaths;

import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;
import com.qiniu.android.storage.persistent.FileRecorder;

public class FileUploadManager {
    public static UploadManager mUploadManager;
    public static FileUploadManager instance = new FileUploadManager();
    public String dirPath = "";
    public Recorder recorder = null;
    public FileUploadManager() {
        if (mUploadManager == null) {
            try {
                // The FileRecorder keeps upload progress in a hidden ".uploadFile/" folder under
                // the video directory so interrupted uploads can resume. If creating it throws,
                // recorder stays null and the config is built without one.
                dirPath = StoragePaths.getVideoDirPath() + ".uploadFile/";
                recorder = new FileRecorder(dirPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Configuration.Builder builder = new Configuration.Builder();
            // Chunks are 256 KiB; files over 512 KiB go up in chunks, smaller ones in a single
            // request.
            builder.chunkSize(1024 * 256);
            builder.putThreshhold(1024 * 512);
            // Qiniu takes these timeouts in seconds: 10 to connect and 60 for a response.
            builder.connectTimeout(10);
            builder.responseTimeout(60);
            builder.recorder(recorder);
            Configuration config = builder.build();
            mUploadManager = new UploadManager(config);
        }
    }

    public static FileUploadManager getInstance() {
        if (instance == null) {
            instance = new FileUploadManager();
        }
        return instance;
    }

    /**
     * Volatile because the SDK's upload threads poll it through the cancellation check while other
     * threads call setCancelled.
     */
    public volatile boolean mCancelled = false;

    public void setCancelled(boolean cancelled) {
        mCancelled = cancelled;
    }

    /**
     * callback, when not null, is invoked on every progress report.
     */
    public void uploadFile(String filePath, String key, String token, UpCompletionHandler completionHandler, final VideoCallback callback) {
        UploadOptions params = new UploadOptions(null, null, false,
                (progressKey, percentage) -> {
                    if (callback != null) {
                        callback.onPublishProgress(progressKey, percentage);
                    }
                },
                () -> mCancelled);

        mUploadManager.put(filePath, key, token, completionHandler, params);
    }


}
