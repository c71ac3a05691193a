// Stands in for the QQ Connect SDK (com.tencent.tauth, com.tencent.connect), which no registry serves: a plain
// stand-in (social sign-in and share); there is no QQ app here, so every request answers error -6.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

/** The QQ Connect entry point. No QQ app is installed, so no session is ever opened. */
public class Tencent {

    /** The code of "QQ is not installed", as the app's callers use it. */
    static final int ERROR_QQ_NOT_INSTALLED = -6;

    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    /** No QQ screen was opened, so no result is for QQ: false. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    static void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        }
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Fragment fragment, String scope, IUiListener listener) {
        notInstalled(listener);
        return ERROR_QQ_NOT_INSTALLED;
    }

    public boolean isSessionValid() {
        return false;
    }

    public String getOpenId() {
        return null;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public void initSessionCache(JSONObject session) {
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void publishToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }
}
