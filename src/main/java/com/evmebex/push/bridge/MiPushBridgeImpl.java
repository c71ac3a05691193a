/*
 * Binds a MiPush registration id to the IM server and sets the MiPushClient local notification
 * type. The id is only read from IMConfigToolkit under MiPushConfigKey.MiRegId; no method here
 * writes it. startMiPush and registerMiPush both bind it when it is non-empty, and registerMiPush
 * also needs a non-null context and MiPushHelper approval.
 */
package com.evmebex.push.bridge;

import android.content.Context;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.thirdpush.MiPushBridge;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.push.config.MiPushConfigKey;
import com.xiaomi.mipush.sdk.MiPushClient;

import push.notify.MiPushHelper;

public class MiPushBridgeImpl implements MiPushBridge {

    @Override
    public void startMiPush(Context app) {
        LogUtils.e("miPush turnOnPush Complete");

        // Only the cached id is read, so if none is stored nothing is bound or logged.
        String miRegId = getMiRegId();
        if (miRegId != null && !miRegId.isEmpty()) {
            HttpExecutor.getInstance().thirdPushBindDevice(miRegId, status -> {
                if (status) {
                    LogUtils.e("MiPush bindDevice success");
                }
            });
            LogUtils.e("MiPushBridgeImpl", "startMiPush:" + miRegId);
        }
    }

    @Override
    public boolean isMIUIPushEnabled(Context context) {
        return MiPushHelper.shouldUseMiuiPush(context);
    }

    @Override
    public boolean registerMiPush(Context context) {
        // A null context or a false shouldUseMiuiPush result skips binding entirely.
        if (context != null && isMIUIPushEnabled(context)) {
            String miRegId = getMiRegId();
            if (miRegId != null && !miRegId.isEmpty()) {
                HttpExecutor.getInstance().thirdPushBindDevice(miRegId, status -> {
                    if (status) {
                        LogUtils.e("MiPush bindDevice success");
                    }
                });
                LogUtils.e("MiPushBridgeImpl", "registerMiPush:" + miRegId);
            }
        }
        // True is returned in every case, even when nothing was bound, so callers cannot learn the
        // bind outcome from it.
        return true;
    }

    @Override
    public void setMiNotificationType(Context context) {
        // MiPushHelper picks the mode from the context; clearMiNotificationType removes it.
        MiPushClient.setLocalNotificationType(context, MiPushHelper.getNotificationMode(context));
    }

    @Override
    public void clearMiRegId() {
        // After this, startMiPush and registerMiPush bind nothing until an id is stored again.
        IMConfigToolkit.remove(MiPushConfigKey.MiRegId);
    }

    @Override
    public String getMiRegId() {
        return IMConfigToolkit.getString(MiPushConfigKey.MiRegId);
    }

    @Override
    public void clearMiNotificationType(Context context) {
        MiPushClient.clearLocalNotificationType(context);
    }

}
