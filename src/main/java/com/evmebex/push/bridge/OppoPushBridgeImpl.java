/*
 * Registers with the HeyTap push SDK and binds the resulting registration id to the IM server.
 * startOppoPush checks support, requests notification permission and registers with the OPPO_KEY
 * and OPPO_SECRET meta values and an OppoMessageCallback. It stores no id itself. setRegId takes
 * an id, logs it, caches it in IMConfigToolkit under OppoPushConfigKey.OppoRegId and binds it
 * through HttpExecutor.
 */
package com.evmebex.push.bridge;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.thirdpush.OppoPushBridge;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.log.IMLogger;
import com.evmebex.push.component.OppoMessageCallback;
import com.evmebex.push.config.OppoPushConfigKey;

public class OppoPushBridgeImpl implements OppoPushBridge {

    @Override
    public void startOppoPush(Context context) {
        LogUtils.e("OppoPush turnOnPush Complete");

        // On a device without push support, neither the permission request nor registration
        // happens.
        if (isOppoPushEnabled(context)) {
            HeytapPushManager.requestNotificationPermission();
            // The key and secret are read by name from the context's meta values.
            HeytapPushManager.register(context, IMUtil.getMetaValue(context, "OPPO_KEY"), IMUtil.getMetaValue(context, "OPPO_SECRET"), new OppoMessageCallback());
        }

    }

    @Override
    public boolean isOppoPushEnabled(Context context) {
        return HeytapPushManager.isSupportPush(context);
    }

    @Override
    public void setRegId(String regId) {
        // A null or empty id returns early, so any previously cached id stays in place.
        if (regId == null || regId.isEmpty()) {
            LogUtils.e("OppoPush No Token");
            return;
        }

        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");
        IMLogger.i("CONNECT_INFO_PREFIX: ", "OppoPush  OppoMessageCallback : " + regId);
        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");

        FileLogUtils.add("IM_SERVER", "OppoPush  OppoMessageCallback : " + regId);

        // The id is cached before binding, so getOppoRegId returns it whatever the bind result.
        IMConfigToolkit.putString(OppoPushConfigKey.OppoRegId,regId);

        HttpExecutor.getInstance().thirdPushBindDevice(regId, aBoolean -> {
            // Only success is logged; a false bind result is ignored.
            if (aBoolean) {
                LogUtils.e("OppoPush  bindDevice success");
            }
        });

    }

    @Override
    public void clearOppoRegId() {
        IMConfigToolkit.remove(OppoPushConfigKey.OppoRegId);
    }

    @Override
    public String getOppoRegId() {
        return IMConfigToolkit.getString(OppoPushConfigKey.OppoRegId);
    }
}
