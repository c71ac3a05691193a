/*
 * Stand-in for the Aliyun real-person verification SDK (com.aliyun.identity.platform, vendor-distributed,
 * not served), called by com.evmebex.reactnative.event.RNAliyunIdentityModule. There is no verification
 * service here: every face or document check answers CODE_UNAVAILABLE and no OCR data.
 */
package com.aliyun.identity.platform.api;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

public class IdentityPlatform {

    /** The code every check answers: the verification service can't be reached. */
    public static final int CODE_UNAVAILABLE = 1001;

    public enum IdentityType { IT_NONE, IT_IDCARD, IT_BANK }

    private static final IdentityPlatform instance = new IdentityPlatform();

    public static IdentityPlatform getInstance() {
        return instance;
    }

    /** The device's meta info that a ticket is asked for with: none without the SDK. */
    public static String getMetaInfo(Context context) {
        return "";
    }

    public void install(Activity activity) {
    }

    public void faceDetect(String ticketId, HashMap<String, String> extParams, IdentityCallback callback) {
        unavailable(callback);
    }

    public void faceCompare(String ticketId, HashMap<String, String> extParams, IdentityCallback callback) {
        unavailable(callback);
    }

    public void faceVerify(String ticketId, HashMap<String, String> extParams, IdentityCallback callback) {
        unavailable(callback);
    }

    public void verify(String ticketId, HashMap<String, String> extParams, IdentityType type, IdentityCallback callback) {
        unavailable(callback);
    }

    private static void unavailable(IdentityCallback callback) {
        IdentityResponse response = new IdentityResponse();
        response.code = CODE_UNAVAILABLE;
        response.message = "identity service unavailable";
        callback.response(response);
    }
}
