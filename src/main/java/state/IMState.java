/*
 * Exposes IM connection and login state as static flags persisted through IMConfigToolkit, so each
 * value is read back from the config store on every call rather than kept in fields. The only
 * cached field is the device id, which is also persisted. isConnected and isLoginSeqReady
 * additionally require that IMPushService is running, and the derived checks isOnline, getUserId
 * and isActive combine these flags.
 */
package state;

import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.service.IMPushService;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMUtil;

import app.device.id.DeviceId;

/**
 * IM状态
 */
public class IMState {
    public static String deviceId;

    public static void setConnected(boolean isConnected) {
        IMConfigToolkit.putBoolean(IMConfigKey.Connected, isConnected);
    }

    public static void setConnecting(boolean isConnecting) {
        IMConfigToolkit.putBoolean(IMConfigKey.Connecting, isConnecting);
    }

    public static void setDestroyed(boolean isDestroyed) {
        IMConfigToolkit.putBoolean(IMConfigKey.Destroyed, isDestroyed);
    }

    public static void setLoggedIn(boolean isLoggedIn) {
        IMConfigToolkit.putBoolean(IMConfigKey.LoggedIn, isLoggedIn);
    }

    public static void setLoginStart(boolean isLoginStart) {
        IMConfigToolkit.putBoolean(IMConfigKey.LoginStart, isLoginStart);
    }

    public static void setStopped(boolean isStopped) {
        IMConfigToolkit.putBoolean(IMConfigKey.Stopped, isStopped);
    }

    public static boolean isConnected() {
        // A Connected flag left set after the service stops still reads as disconnected, because
        // the running-service check comes first.
        return IMUtil.isServiceRunning(IMPushService.class.getName())
                && IMConfigToolkit.getBoolean(IMConfigKey.Connected, false);
    }

    public static boolean isConnecting() {
        return IMConfigToolkit.getBoolean(IMConfigKey.Connecting, false);
    }

    public static boolean isDestroyed() {
        return IMConfigToolkit.getBoolean(IMConfigKey.Destroyed, false);
    }

    public static boolean isLoggedIn() {
        return IMConfigToolkit.getBoolean(IMConfigKey.LoggedIn, false);
    }

    public static boolean isLoginSeqReady() {
        final boolean isServiceRunning = IMUtil.isServiceRunning(IMPushService.class.getName());
        final int userLoginMessageSeq = IMConfigToolkit.getInteger(IMConfigKey.UserLoginMessageSeq, 0);
        // reset() removes the stored sequence, so afterwards the default 0 makes this false until
        // a positive sequence is stored again.
        return isServiceRunning && userLoginMessageSeq > 0;
    }

    public static boolean isStopped() {
        return IMConfigToolkit.getBoolean(IMConfigKey.Stopped, false);
    }

    /**
     * Clears every connection and login flag and the login sequence, but leaves Destroyed and the
     * device id untouched.
     */
    public static void reset() {
        setConnecting(false);
        setConnected(false);

        setStopped(false);

        setLoggedIn(false);
        setLoginStart(false);
        IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq);
    }

    public static void setSessionIdleTime(long sessionIdleTime) {
        IMConfigToolkit.putLong(IMConfigKey.sessionIdleTime, sessionIdleTime);
    }

    /**
     * Resolves in order: the static field, then the persisted value, then a newly generated
     * DeviceId that is stored for next time; an empty generated id is stored too, so the next call
     * tries again.
     */
    public static String getDeviceId() {
        if (!StringUtils.isEmptyOrNullStr(deviceId)) {
            return deviceId;
        }
        deviceId = IMConfigToolkit.getDeviceId();
        if (!StringUtils.isEmptyOrNullStr(deviceId)) {
            return deviceId;
        }
        if (StringUtils.isEmptyOrNullStr(deviceId)) {
            deviceId = DeviceId.getDeviceId();
            IMConfigToolkit.putString(IMConfigKey.DeviceId, deviceId);
        }
        return deviceId;
    }

    public static long getSessionIdleTime() {
        // When nothing was stored the current time is returned, so the value changes on each call
        // until setSessionIdleTime is used.
        return IMConfigToolkit.getLong(IMConfigKey.sessionIdleTime, System.currentTimeMillis());
    }

    public static String getUserId() {
        if (isConnected() && isLoggedIn()) {
            return IMConfigToolkit.getUserId();
        }
        return null;
    }

    public static boolean isOnline() {
        return isConnected() && isLoggedIn();
    }

    public static boolean isActive() {
        return !IMState.isStopped() && !IMState.isDestroyed();
    }

    public static void clearDeviceId() {
        IMConfigToolkit.remove(IMConfigKey.DeviceId);
        deviceId = null;
    }

}
