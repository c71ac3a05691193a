package com.evmebex.oss.videoupload;

import app.upload.sdk.http.UploadResult;

import org.json.JSONObject;

/**
 * Upload callback: a final result per key, plus progress reports.
 */
public interface UpLoadOptitionListener {
    void complete(String key, UploadResult result, JSONObject response);

    void progress(String key, double percent);
}
