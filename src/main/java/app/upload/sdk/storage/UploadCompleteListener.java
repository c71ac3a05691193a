package app.upload.sdk.storage;

import app.upload.sdk.http.UploadResult;

import org.json.JSONObject;

/**
 * Told on the main thread how an upload ended, with the server's JSON reply (null if none).
 */
public interface UploadCompleteListener {

    void complete(String key, UploadResult result, JSONObject response);
}
