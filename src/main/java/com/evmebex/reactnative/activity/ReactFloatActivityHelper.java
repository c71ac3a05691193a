/*
 * Opens and closes floating React Native pages by route name. showReactFloat starts
 * ReactFloatActivity with routeName and params extras. It adds FLAG_ACTIVITY_NEW_TASK when the
 * context is not an Activity and suppresses the transition when it is. dismissReactFloat does not
 * touch the activity directly; it sends an emitterCloseFloat notification to JS, carrying the
 * route name as JSON.
 */
package com.evmebex.reactnative.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evmebex.android.lib.utils.GSON;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.upload.RequestParams;

import java.util.HashMap;
import java.util.Map;

public class ReactFloatActivityHelper {
    public static void showReactFloat(Context targetContext, String routerName, String param) {
        // A null context does nothing.
        if (targetContext == null)return;
        Intent intent = new Intent();
        intent.setClass(targetContext, ReactFloatActivity.class);
        intent.putExtra("routeName", routerName);
        intent.putExtra("params", param);

        boolean fromActivity = targetContext instanceof Activity;
        if(!fromActivity) {
            // Needed to start an activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        targetContext.startActivity(intent);

        if (fromActivity)
            ((Activity)targetContext).overridePendingTransition(0, 0);
    }

    public static void dismissReactFloat(String routerName) {
        Map<String, String> dismissMap = new HashMap<>();
        dismissMap.put("routeName", routerName);
        String params = GSON.create().json(dismissMap);
        RequestParams requestParams = RequestParams.create();
        requestParams.put("action", "emitterCloseFloat");
        requestParams.put("params", params);
        NativeCallRn.event("kLYRNCommonNotification", requestParams.toJson());
    }
}
