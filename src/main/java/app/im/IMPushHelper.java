package app.im;

import android.content.Context;

import com.evmebex.im.sdk.thirdpush.HWPushBridge;
import com.evmebex.im.sdk.thirdpush.MiPushBridge;
import com.evmebex.im.sdk.thirdpush.OppoPushBridge;
import com.evmebex.im.sdk.thirdpush.VivoPushBridge;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import app.push.MainProcessImClient;
import app.push.PushServiceClient;
import state.IMState;

/**
 * Main-process entry to IM and vendor push: starts the IM service with the app's message listener class and the
 * push bridge of this ROM, and checks, restarts or stops the IM connection.
 */
public class IMPushHelper {

    /**
     * Stores the listener and bridge classes and binds the IM service, which connects as soon as it is bound.
     * False outside the main process.
     */
    public static boolean initPush(Context context, Class<?> listenerClass, Class<? extends MiPushBridge> miBridge,
                                   Class<? extends HWPushBridge> hwBridge, Class<? extends OppoPushBridge> oppoBridge,
                                   Class<? extends VivoPushBridge> vivoBridge) {
        if (!IMManager.getInstance().setBridgeClasses(context, listenerClass, miBridge, hwBridge, oppoBridge, vivoBridge)) {
            return false;
        }
        IMConfigToolkit.putBoolean(IMConfigKey.IS_USER_STOPED, false);
        PushServiceClient.getInstance().bind();
        return true;
    }

    /** Connected and signed in to the IM server. */
    public static boolean isNetworkReady() {
        return IMState.isOnline();
    }

    /** The IM service is bound and alive. */
    public static boolean isConnected() {
        return MainProcessImClient.isRemoteBinderAlive();
    }

    /** Connects with the stored IM credentials, or restarts a connection that is up but not signed in. */
    public static void reconnectIfNeeded() {
        MainProcessImClient.reconnect2(IMConfigToolkit.getUserId(), IMConfigToolkit.getCookie());
    }

    /** Drops the binding to a dead IM service and binds it again. */
    public static void releasePush() {
        PushServiceClient.getInstance().unbind();
        PushServiceClient.getInstance().bind();
    }

    /** Closes the IM connection and connects again. */
    public static void stopConnection() {
        MainProcessImClient.restartConnection();
    }

    /** The user left the app: the IM service is stopped and not bound again until initPush. */
    public static void stopPushByUser() {
        IMConfigToolkit.putBoolean(IMConfigKey.IS_USER_STOPED, true);
        PushServiceClient.getInstance().unbind();
    }

    /**
     * The kind of push token that IMManager.getPushToken() gives: 1 Huawei, 2 Xiaomi, 3 OPPO, 4 vivo, 0 the device
     * id (no vendor push on this device).
     */
    public static int getState() {
        IMManager manager = IMManager.getInstance();
        if (manager.getHuaweiBridge() != null) return 1;
        if (manager.getMiBridge() != null) return 2;
        if (manager.getOppoBridge() != null) return 3;
        if (manager.getVivoBridge() != null) return 4;
        return 0;
    }
}
