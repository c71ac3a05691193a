package com.evmebex.oss.videoupload;

/**
 * Progress and outcome of a video upload through UpLoadVideoManager; progress is a fraction of 1.
 */
public interface VideoCallback {

    void onPublishComplete(String url, String persistentId);

    void onPublishError(int code, String desc);

    void onPublishProgress(String key, double progress);
}
