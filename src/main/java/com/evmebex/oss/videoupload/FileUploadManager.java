package com.evmebex.oss.videoupload;

import app.config2.StoragePaths;

import app.upload.sdk.storage.Recorder;
import app.upload.sdk.storage.UploadCompleteListener;
import app.upload.sdk.storage.UploadConfig;
import app.upload.sdk.storage.UploadManager;
import app.upload.sdk.storage.UploadParams;
import app.upload.sdk.storage.persistent.FileRecorder;

public class FileUploadManager {
    public static UploadManager mUploadManager;
    /**
     * Created eagerly. The constructor builds the static UploadManager only while it is null, so
     * its config is fixed once.
     */
    public static FileUploadManager instance = new FileUploadManager();
    public String dirPath = "";
    public Recorder recorder = null;
    public FileUploadManager() {
        if (mUploadManager == null) {
            try {
                dirPath = StoragePaths.getVideoDirPath() + ".uploadFile/";
                // If the recorder cannot be built, recorder stays null and the config below is
                // built with it anyway.
                recorder = new FileRecorder(dirPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            UploadConfig.Builder builder = new UploadConfig.Builder();
            // Chunk size is 262144 bytes (256 KiB). The put threshold is 524288 bytes (512 KiB).
            builder.chunkSize(1024 * 256);
            builder.putThreshold(1024 * 512);
            builder.connectTimeout(10);
            builder.responseTimeout(60);
            builder.recorder(recorder);
            UploadConfig config = builder.build();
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
     * One flag is shared by all uploads and read live by the cancel check, so true cancels every
     * running upload.
     */
    public boolean mCancelled = false;

    public void setCancelled(boolean cancelled) {
        mCancelled = cancelled;
    }

    /**
     * callback is dereferenced on every progress report.
     */
    public void uploadFile(String filePath, String key, String t, UploadCompleteListener completionHandler, final VideoCallback callback) {
        UploadParams params = new UploadParams(null, null, false,
                (progressKey, percentage) -> callback.onPublishProgress(progressKey, percentage),
                () -> mCancelled);

        mUploadManager.upload(filePath, key, t, completionHandler, params);
    }


}
