// Stands in for the Aliyun real-person verification SDK (com.aliyun.identity.platform), which no registry
// serves: a plain stand-in (face and ID verification service); there is no verification service here, so
// every verification answers that it failed and no meta info is given.
package com.aliyun.identity.platform.api;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/** The SDK's entry point: every verification fails at once. */
public class IdentityPlatform {

    /** The SDK's code for a verification that could not run. */
    public static final int CODE_FAILED = 2002;

    public enum IdentityType {
        IT_NONE, IT_IDCARD, IT_BANK
    }

    private static final IdentityPlatform INSTANCE = new IdentityPlatform();

    public static IdentityPlatform getInstance() {
        return INSTANCE;
    }

    /** No SDK runs here: no meta info. */
    public static String getMetaInfo(Context context) {
        return "";
    }

    public void install(Activity activity) {
    }

    public void faceDetect(String ticketId, Map<String, String> extParams, IdentityCallback callback) {
        fail(callback);
    }

    public void faceCompare(String ticketId, Map<String, String> extParams, IdentityCallback callback) {
        fail(callback);
    }

    public void faceVerify(String ticketId, Map<String, String> extParams, IdentityCallback callback) {
        fail(callback);
    }

    public void verify(String ticketId, Map<String, String> extParams, IdentityType type, IdentityCallback callback) {
        fail(callback);
    }

    private static void fail(IdentityCallback callback) {
        if (callback != null) {
            IdentityResponse response = new IdentityResponse();
            response.code = CODE_FAILED;
            response.message = "verification service unavailable";
            callback.response(response);
        }
    }
}
