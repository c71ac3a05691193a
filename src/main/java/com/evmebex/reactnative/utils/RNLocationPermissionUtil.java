/*
 * Runs on the UI thread; if coarse location is already granted it broadcasts ACTION_FEED_LBS at
 * once, otherwise it asks for fine and coarse location together. A grant broadcasts the same
 * action, while a denial sends JavaScript a getLBS notification with errcode 2 and an empty data
 * map.
 */
package com.evmebex.reactnative.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.PermissionUtils;

import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.upload.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class RNLocationPermissionUtil {
    @SuppressLint("CheckResult")
    public static void request(Activity activity) {
        // A null activity returns without any broadcast or notification.
        if (null == activity) return;
        activity.runOnUiThread(()->{
            if (PermissionUtils.hasPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                BroadcastCenter.getInstance().action("ACTION_FEED_LBS").broadcast();
            } else {
                PermissionDialogHelper.requestPermissions(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted(boolean granted) {
                        if (granted) {
                            BroadcastCenter.getInstance().action("ACTION_FEED_LBS").broadcast();
                        } else {
                            Map<String, Object> objMap = new HashMap<>();
                            objMap.put("errcode", 2);
                            objMap.put("errmsg", "定位关闭，无权限");
                            objMap.put("data", new HashMap<>());
                            // The error map is serialized here and then placed as a string in the
                            // params field, so JavaScript receives it as JSON nested inside JSON.
                            String param = GSON.create().json(objMap);

                            RequestParams params = RequestParams.create();
                            params.put("action", "getLBS");
                            params.put("params", param);

                            NativeCallRn.event("kLYRNCommonNotification", params.toJson());
                        }
                    }
                }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            }
        });

    }

}
