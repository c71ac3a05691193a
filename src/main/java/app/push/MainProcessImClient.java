/*
 * Main-process client that drives the IM push service in another process through its binder
 * interface. Every public action except isRemoteBinderAlive wraps its work in a lambda returning
 * null and passes it to ProcessRunner.runInMainProcess. Each lambda checks the shared IMState
 * flags before touching the remote service. reconnect2 chooses between a first connect (connect3)
 * and a full restart. restartConnection closes the remote link, clears the flags and then reaches
 * connect3 through resume3. Sends reach the remote service only while IMState reports active and
 * the binder is alive; otherwise they are dropped without error.
 */
package app.push;

import android.os.IInterface;
import android.os.RemoteException;

import com.evmebex.android.lib.utils.AppUtils;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.config.UserSession;
import app.im.IIMActivity;
import im.scheduler.ProcessRunner;
import state.IMState;

/**
 * 用户主进程调用IMKIT接口客户端
 */
public class MainProcessImClient {
    /**
     * 发起一个IM重连请求
     */
    public static void reconnect2(String userId, String cookie) {
        LogUtils.e("[[IMKIT]] MainProcess, reconnect(String userId, String cookie)=================>");
        FileLogUtils.add("IM_SERVER", "MainProcess, reconnect(String userId, String cookie)");
        ProcessRunner.runInMainProcess(() -> {
            // An empty user id or cookie stops here, so no state changes and no connect is tried.
            if(StringUtils.isEmpty(userId)
                    || StringUtils.isEmpty(cookie)) {
                FileLogUtils.add("IM_SERVER", "MainProcess, UserId or Cookie is Empty, Not to connect");
                return null;
            }

            // When not connected, connect only if the client has not been destroyed. When already
            // connected, restart, so the existing link is closed before a new connect.
            if(!IMState.isConnected()) {
                if(!IMState.isDestroyed()) {
                    connect3();
                }
            } else {
                restartConnection();
            }
            return null;
        });
    }

    /**
     * 重启长连接
     */
    public static void restartConnection() {
        FileLogUtils.add("IM_SERVER", "MainProcess, reStartConnection()");
        ProcessRunner.runInMainProcess(() -> {
            if (!IMState.isDestroyed()) {
                try {
                    // The remote close is made only when a service is bound and its binder is
                    // alive. A RemoteException is printed and the flag reset below still runs.
                    if (PushServiceClient.getInstance().getRemoteService() != null
                            && PushServiceClient.getInstance().getRemoteService()
                            .asBinder().isBinderAlive()) {
                        PushServiceClient.getInstance().getRemoteService().closeConnection();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                // Flags are cleared before resume3 so that connect3's connected-or-logged-in check
                // does not skip the new connect.
                IMState.setConnecting(false);
                IMState.setConnected(false);
                IMState.setLoginStart(false);
                IMState.setLoggedIn(false);
                IMState.setStopped(true);
                //清除服务端拉取的消息序号
                IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq);
            }
            // This runs even when destroyed; resume3 repeats the destroyed check and then does
            // nothing.
            resume3();
            return null;
        });
    }

    public static void resume3() {
        FileLogUtils.add("IM_SERVER", "MainProcess, resume()");
        ProcessRunner.runInMainProcess(() -> {
            if (!IMState.isDestroyed()) {
                connect3();
            }
            return null;
        });
    }

    /**
     * 判断远程服务进程（这里指IMKIT IMPushService service）是否活跃
     *
     * @return true if the remote binder is alive, false otherwise
     */
    public static boolean isRemoteBinderAlive() {
        IInterface imActivity = PushServiceClient.getInstance().getRemoteService();
        boolean imBinderAlive;
        // A missing service or binder counts as not alive, so the result is false instead of a
        // NullPointerException.
        if (imActivity != null && imActivity.asBinder() != null) {
            imBinderAlive = imActivity.asBinder().isBinderAlive();
            LogUtils.e("[[IMKIT]] imBinderAlive=================>" + imBinderAlive);
        } else {
            imBinderAlive = false;
        }
        return imBinderAlive;
    }

    /**
     * 长连接需要建立，调用此接口进行连接建立
     */
    public static void connect3() {
        IMLogger.d("IM_PUSH_MANAGER: ", "connect()");
        FileLogUtils.add("IM_SERVER", "MainProcess, connect()");
        ProcessRunner.runInMainProcess(() -> {
            // Three checks must pass before connecting: not already connected or logged in, a
            // non-empty HX token and id from UserSession, and a non-empty user id and cookie from
            // IMConfigToolkit. Only the first check logs why it returned.
            if(IMState.isConnected()
                    || IMState.isLoggedIn()) {
                FileLogUtils.add("IM_SERVER", "MainProcess, Im user connected, not to connecting");
                return null;
            }

            if(StringUtils.isEmptyOrNullStr(UserSession.getHxUserToken())
                    || StringUtils.isEmptyOrNullStr(UserSession.getHxUserId())) {
                return null;
            }

            String userId = IMConfigToolkit.getUserId();
            String cookie = IMConfigToolkit.getCookie();
            if (StringUtils.isEmptyOrNullStr(userId) || StringUtils.isEmptyOrNullStr(cookie)) {
                return null;
            }
            // Only the user id is written to the log; the cookie is masked.
            FileLogUtils.add("IM_SERVER", "MainProcess, UserId : " + userId
                    + ", Cookie : ***");
            try {
                IIMActivity imActivity = PushServiceClient.getInstance().getRemoteService();
                FileLogUtils.add("IM_SERVER",
                        "MainProcess, IM prepared finished, Start connect on child process"
                                + ", imActivity == null ? " + (imActivity == null));
                // With no bound service nothing happens here. A dead binder is only logged and no
                // rebind is attempted.
                if (imActivity != null) {
                    if (imActivity.asBinder() != null && imActivity.asBinder().isBinderAlive()) {
                        imActivity.connection();
                    } else {
                        IMLogger.d("CONNECT_INFO_PREFIX: ", "IMPushService imActivity isBinderAlive invalid");
                        FileLogUtils.add("IM_SERVER", "IMPushService imActivity isBinderAlive invalid");
                    }
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            return null;
        });
    }

    /**
     * 发送IM消息
     */
    public static void sendMessage2(IMMessage message) {
        if (AppUtils.isDebugable())
            FileLogUtils.add("IM_SERVER", "MainProcess, sendMessage(IMMessage message)");
        ProcessRunner.runInMainProcess(() -> {
            // When isActive is false, or the binder is gone, the message is discarded and the
            // caller is not told.
            if (IMState.isActive()) {
                try {
                    if (PushServiceClient.getInstance().getRemoteService() != null
                            && PushServiceClient.getInstance().getRemoteService().asBinder().isBinderAlive()) {
                        PushServiceClient.getInstance().getRemoteService().sendMessage(message);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return null;
        });
    }

    public static void sendProtoMessage(IMProtoMessage message) {
        if (AppUtils.isDebugable())
            FileLogUtils.add("IM_SERVER", "MainProcess, sendMessage(IMMessage message)");
        ProcessRunner.runInMainProcess(() -> {
            if (IMState.isActive()) {
                try {
                    if (PushServiceClient.getInstance().getRemoteService() != null
                            && PushServiceClient.getInstance().getRemoteService().asBinder().isBinderAlive()) {
                        PushServiceClient.getInstance().getRemoteService().sendProtoMessage(message);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
            return null;
        });
    }

    public static void sendGameMessage(IMGameMessage message) {
        if (AppUtils.isDebugable())
            FileLogUtils.add("IM_SERVER", "MainProcess, sendMessage(IMGameMessage message)");
        ProcessRunner.runInMainProcess(() -> {
            if (IMState.isActive()) {
                try {
                    if (PushServiceClient.getInstance().getRemoteService() != null
                            && PushServiceClient.getInstance().getRemoteService().asBinder().isBinderAlive()) {
                        PushServiceClient.getInstance().getRemoteService().sendGameMessage(message);
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        });
    }
}
