/*
 * Turns on vivo push and binds its registration id to the IM server. startVivoPush acts only on
 * supported devices and calls PushClient.turnOnPush. When the listener reports state 0, it reads
 * the id from PushClient and passes it to setRegId. setRegId logs the id, caches it in
 * IMConfigToolkit under VivoPushConfigKey.VivoRegId and binds it through HttpExecutor.
 * getVivoRegId and clearVivoRegId read and remove that cached value.
 */
package com.evmebex.push.bridge;

import android.content.Context;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.thirdpush.VivoPushBridge;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;
import com.evmebex.push.config.VivoPushConfigKey;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPushBridgeImpl implements VivoPushBridge {

    @Override
    public void startVivoPush(Context context) {

        // Unsupported devices skip turnOnPush, so no id is read or cached.
        if (isVivoPushEnabled(context)) {
            LogUtils.e("VivoPush turnOnPush Complete");
            PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // Only state 0 counts as success; any other value takes the failure branch.
                    if (state == 0) {
                        LogUtils.e("VivoPush turnOnPush Complete");
                        String regId = PushClient.getInstance(context).getRegId();
                        // An empty id is filtered here as well, so it never reaches the "No Token"
                        // log in setRegId.
                        if (regId != null && !regId.isEmpty()) {
                            setRegId(regId);
                        }

                    } else {
                        LogUtils.e("VivoPush turnOnPush Failed");
                    }
                }
            });
        }
    }

    @Override
    public boolean isVivoPushEnabled(Context context) {
        return PushClient.getInstance(context).isSupport();
    }

    @Override
    public void setRegId(String regId) {
        // A null or empty id returns early and leaves any cached id unchanged.
        if (regId == null || regId.isEmpty()) {
            LogUtils.e("VivoPush No Token");
            return;
        }

        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");
        IMLogger.i("CONNECT_INFO_PREFIX: ", "VivoPush  VivoMessageReceiver : " + regId);
        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");

        FileLogUtils.add("IM_SERVER", "VivoPush  VivoMessageReceiver : " + regId);

        // The id is cached before binding, so getVivoRegId returns it even if the bind fails.
        IMConfigToolkit.putString(VivoPushConfigKey.VivoRegId,regId);

        HttpExecutor.getInstance().thirdPushBindDevice(regId, aBoolean -> {
            // Only a true bind result is logged.
            if (aBoolean) {
                LogUtils.e("VivoPush  bindDevice success");
            }
        });

    }

    @Override
    public void clearVivoRegId() {
        // Removes the cached id; a later successful startVivoPush stores it again.
        IMConfigToolkit.remove(VivoPushConfigKey.VivoRegId);
    }

    @Override
    public String getVivoRegId() {
        return IMConfigToolkit.getString(VivoPushConfigKey.VivoRegId);
    }
}
