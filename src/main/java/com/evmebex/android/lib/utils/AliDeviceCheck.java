/*
 * Fetches and caches a device token from the SecurityDevice SDK, initialising the SDK with
 * AppMaster's key on first need. deviceToken() returns the cached static token, or starts one
 * background session request guarded by isGetSession so that one fetch is pending at a time. A
 * fetch that yields an empty token clears the flag so a later call retries.
 */
package com.evmebex.android.lib.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.app.AppMaster;

import net.security.device.api.SecurityDevice;
import net.security.device.api.SecurityInitListener;
import net.security.device.api.SecuritySession;

/**
 * 描述：阿里相关设备
 */

public class AliDeviceCheck {
    public static final String TAG = "AliDeviceCheck";
    public static String deviceToken = "";
    public static int count = 0;
    /**
     * Instance field, unlike the static token and flags; set only from the SDK's init callback.
     */
    public boolean isInitOK = false;
    public static boolean isGetSession = false;
    public static volatile AliDeviceCheck instance;

    public static AliDeviceCheck getInstance() {
        if (instance == null) {
            synchronized (AliDeviceCheck.class) {
                if (instance == null) {
                    instance = new AliDeviceCheck();
                }
            }
        }

        return instance;
    }

    public String deviceToken() {
        if (!StringUtils.isEmptyOrNullStr(deviceToken)) {
            return deviceToken;
        } else {
            synchronized (AliDeviceCheck.class) {
                // The check-and-set under the class lock lets only the first caller through;
                // others return the current, still empty token while that fetch is pending.
                if (isGetSession) {
                    return deviceToken;
                } else {
                    isGetSession = true;
                }
            }
            if (!isInitOK) {
                init(AppMaster.getInstance().getAppContext());

            }
        }

        // The method returns deviceToken right after handing this task to RxUtils.io, so a caller
        // sees the new token only if the task has already finished; later calls read it from the
        // static field.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @NonNull
            @Override
            public Object doSth(Object... objects) {
                try {
                    SecuritySession securitySession = SecurityDevice.getInstance().getSession();
                    // A missing session, or a code other than 10000, leaves the previous token in
                    // place.
                    if (securitySession == null || securitySession.session == null || 10000 != securitySession.code) {
                        return deviceToken;
                    }
                    deviceToken = securitySession.session;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return deviceToken;
            }

            @Override
            public void onNext(Object o) {
                deviceToken = (String) o;
                // Clearing the flag on an empty result lets the next deviceToken() call start a
                // new request.
                if (StringUtils.isEmptyOrNullStr(deviceToken)) {
                    synchronized (AliDeviceCheck.class) {
                        isGetSession = false;
                    }
                }
                LogUtils.e("SecurityDevice", "getSession获取的结果是--->" + deviceToken);
            }
        });
        return deviceToken;
    }


    public void init(Context context) {
        try {
            SecurityDevice.getInstance().init(context, AppMaster.getInstance().getAliDeviceKey(), new SecurityInitListener() {
                @Override
                public void onInitFinish(int code) {
                    if (10000 == code) {
                        isInitOK = true;
                    } else {
                        String message = "初始化失败，继续调用getSession获取的结果是无效的" + code;
                        isInitOK = false;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
