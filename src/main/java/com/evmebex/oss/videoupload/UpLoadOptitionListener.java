/*
 * Callback pair for a keyed upload: completion with result and body, and percent progress.
 */
package com.evmebex.oss.videoupload;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

public interface UpLoadOptitionListener {
    void complete(String key, ResponseInfo result, JSONObject response);

    void progress(String key, double percent);
}
