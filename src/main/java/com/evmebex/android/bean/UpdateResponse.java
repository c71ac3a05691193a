package com.evmebex.android.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * The update tip of /services/v2/appv2/cache/androidUpdateTip: the newer version, where its APK
 * is, and whether installing it is forced (force_update 1).
 */
public class UpdateResponse implements Serializable {
    public String new_version;
    public int force_update;
    public String update_log;
    public String update_title;
    public String target_size;
    public String apk_url;

    /** A tip that names a new version and the APK to fetch it from. */
    public boolean isValid() {
        return !TextUtils.isEmpty(new_version) && !TextUtils.isEmpty(apk_url);
    }

    public String getNew_version() {
        return new_version;
    }

    public int getForce_update() {
        return force_update;
    }

    public String getUpdate_log() {
        return update_log;
    }

    public String getUpdate_title() {
        return update_title;
    }

    public String getTarget_size() {
        return target_size;
    }

    public String getApk_url() {
        return apk_url;
    }
}
