/*
 * Receives connection, login, sync, send and message events from the IM connection and passes each
 * one on to the listener manager, the message dispatcher and an optional connection-state sink.
 * Several events also decide whether to reconnect: an unplanned close with the network up, a
 * network change to connected, a connect failure caused by network, a send failure on a disabled
 * session, and an unknown exception all call connect3, some after a delay. Incoming content
 * messages are saved on a high-priority background task before listeners see them on the UI
 * thread.
 */
package app.im.connection2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.im.component.IMClient;
import com.evmebex.im.component.MessageDispatcher;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.ContentMessageListBody;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.RuntimeParams;
import com.evmebex.im.sdk.constant.ConnectionState;
import com.evmebex.im.sdk.constant.ErrorCode;
import com.evmebex.im.sdk.exception.IMSessionDisableException;
import com.evmebex.im.sdk.exception.NetworkDisableException;
import com.evmebex.im.sdk.executor.Priority;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.DatabaseManager;
import app.im.connection.DataSink;
import executor.PriorityTask;
import listener.ListenerManager;
import im.scheduler.Dispatchers;
import state.IMState;
import app.permission.PermissionCallback;
import app.permission.PermissionDialogHelper;
import app.push.MainProcessImClient;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ImConnectionHandler {

    /**
     * Looked up once when the handler is created; it may be null, so every state dispatch below
     * checks it first.
     */
    public DataSink<ConnectionState> stateListener = (DataSink) IMClient.getService(DataSink.class);

    /**
     * 处理连接断开事件
     *
     * @param destroyed 是否是主动断开
     */
    public void onConnectionClosed(boolean destroyed) {
        ListenerManager.getInstance().notifyConnectionClosed(destroyed);
        LogUtils.e("[[IMKIT]] onConnectionClosed=================>");
        // A deliberate close frees the database, stops the heartbeat and delivery schedulers, and
        // reports Destroyed with no reconnect.
        if (destroyed) {
            DatabaseManager.getInstance().releaseAll();
            Dispatchers.shutdownHeartbeat();
            Dispatchers.shutdownDeliver(true);

            if (stateListener != null) {
                stateListener.dispatch(ConnectionState.Destroyed);
            }
        } else {
            // An unplanned close reconnects only when the network is up; otherwise it just logs,
            // and a later network change triggers the reconnect.
            if (IMUtil.isNetworkConnected()) {
                if (stateListener != null) {
                    stateListener.dispatch(ConnectionState.Invalid);
                }
                MainProcessImClient.connect3();
            } else {
                IMLogger.d("NETWORK_UPDATE_PREFIX: ", "onConnectionClosed, Network not available, IM abort connect");
                FileLogUtils.add("IM_SERVER", "onConnectionClosed, Network not available, IM abort connect");
            }
        }
    }

    /**
     * 处理连接Syncing事件
     */
    public void onSyncing() {
        ListenerManager.getInstance().notifyCollentionMsgStart();
        if (stateListener != null) {
            stateListener.dispatch(ConnectionState.Syncing);
        }
    }

    /**
     * 处理连接connect事件
     */
    public void onConnecting() {
        if (stateListener != null) {
            stateListener.dispatch(ConnectionState.Connecting);
        }
        ListenerManager.getInstance().notifyConnectStarted();
    }

    /**
     * 处理连接登录事件
     */
    public void onLogining() {
        if (stateListener != null) {
            stateListener.dispatch(ConnectionState.Logining);
        }
    }

    /**
     * 处理网络变化事件
     */
    @SuppressLint("CheckResult")
    public void onNetworkChanged() {
        // With no activity in front, no permission dialog can be shown, so the network change is
        // ignored.
        if (AppManager.getAppManager().topActivity() == null) {
            return;
        }
        PermissionDialogHelper.requestPermissions(new PermissionCallback() {
            @Override
            public void onPermissionGranted(boolean isGranted) {
                if (!isGranted) {
                    return;
                }
                ConnectivityManager connectivityManager = (ConnectivityManager) AppMaster.getInstance().getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                // Guards against a missing system service; activeNetwork then stays null and is
                // passed to listeners as null.
                NetworkInfo activeNetwork = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null && activeNetwork.isConnected()) {
                    IMLogger.d("NETWORK_UPDATE_PREFIX: ", "OnNetworkChanged, Network isConnected, IM to connect");
                    FileLogUtils.add("IM_SERVER", "OnNetworkChanged, Network isConnected, IM to connect");
                    MainProcessImClient.connect3();
                }
                // Listeners are told about every change, including a lost network, not only the
                // connected case.
                ListenerManager.getInstance().notifyNetworkChanged(activeNetwork);
            }
        }, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * 处理客服消息事件
     *
     * @param message 当前消息
     */
    public synchronized void onCustomerContentMessage(final IMMessage message) {
        // The method lock covers only queuing the task; saving and dispatching run later on the
        // dispatcher thread.
        Dispatchers.dispatchMessage(new PriorityTask(Priority.HIGH, new Runnable() {
            @Override
            public void run() {
                ContentMessageListBody contentMessageListBody = (ContentMessageListBody) message.getBody();
                // Replaces the body's list with what the store returns, so listeners see the
                // stored messages.
                contentMessageListBody.setMessages(MessageStore.saveCustomerContentMessages(contentMessageListBody.getMessages(), true));

                // Listener and dispatcher calls are moved to the UI thread after the store work
                // finishes.
                UIHandler.get().post(() -> {
                    ListenerManager.getInstance().notifyServiceMessageReceived(message);
                    MessageDispatcher.getSharedInstance().dispatch(message);
                });
            }
        }));
    }

    /**
     * 处理消息事件
     *
     * @param message 当前消息
     */
    public synchronized void onContentMessage(final IMMessage message) {
        Dispatchers.dispatchMessage(new PriorityTask(Priority.HIGH, new Runnable() {
            @Override
            public void run() {
                ContentMessageListBody contentMessageListBody = (ContentMessageListBody) message.getBody();
                // A body or list that is null skips saving, but the message is still dispatched
                // below.
                if (contentMessageListBody != null && contentMessageListBody.getMessages() != null) {
                    List<ContentMessage> messages = MessageStore.saveContentMessages(contentMessageListBody.getMessages(), true);
                    // Keeps the original list when the store returns null.
                    if (messages != null) {
                        contentMessageListBody.setMessages(messages);
                    }
                }

                UIHandler.get().post(() -> {
                    ListenerManager.getInstance().notifyMessageReceived(message);
                    MessageDispatcher.getSharedInstance().dispatch(message);
                });
            }
        }));
    }

    /**
     * 分发自己发出的消息
     *
     * @param message 当前消息
     */
    public synchronized void dispatchSentMessage(IMMessage message) {
        // Unlike received messages, sent ones are dispatched at once on the caller's thread, with
        // no store step.
        ListenerManager.getInstance().notifyMessageReceived(message);
        MessageDispatcher.getSharedInstance().dispatch(message);
    }

    /**
     * 处理连接结果
     *
     * @param isSuccess 是否成功
     * @param error     异常
     */
    public void onConnectResult(boolean isSuccess, Exception error) {
        // A retry is scheduled only for a network-caused failure while the device reports a
        // connection, waiting the runtime's reconnect interval.
        if (!isSuccess && IMUtil.isNetworkConnected() && (error instanceof NetworkDisableException)) {
            final RuntimeParams params = com.evmebex.im.sdk.core.runtime.Runtime.getInstance().getRuntimeParams();
            UIHandler.get().postDelayed(MainProcessImClient::connect3, params.getReconnectInterval());
        }
        // Listeners hear every result, before the state sink is updated.
        ListenerManager.getInstance().notifyConnectDone(isSuccess, false, error);
        if (stateListener != null) {
            if (isSuccess) {
                stateListener.dispatch(ConnectionState.Connected);
            } else if (error instanceof NetworkDisableException) {
                stateListener.dispatch(ConnectionState.Network);
            }
        }
    }

    /**
     * 处理登录结果
     *
     * @param isSuccess 是否成功
     * @param resend    是否重发
     * @param code      异常码
     * @param error     异常信息
     */
    public void onLoginResult(boolean isSuccess, boolean resend, int code, String error) {
        ListenerManager.getInstance().notifyLoginDone(isSuccess, resend, code, error);

        if (stateListener != null) {
            stateListener.dispatch(isSuccess ? ConnectionState.Logined : ConnectionState.UNLogin);
        }
    }

    /**
     * 网络同步结束事件
     */
    public void onSynced() {
        ListenerManager.getInstance().notifyCollentionMsgDone();

        if (stateListener != null) {
            stateListener.dispatch(ConnectionState.Synced);
        }
    }

    /**
     * 分发消息
     *
     * @param body 消息
     */
    public synchronized void dispatchMessage(IMMessage body) {
        ListenerManager.getInstance().notifyMessageReceived(body);
        MessageDispatcher.getSharedInstance().dispatch(body);
    }

    /**
     * 分发游戏消息
     *
     * @param body 游戏消息
     */
    public synchronized void dispatchGameMessage(IMGameMessage body) {
        ListenerManager.getInstance().notifyGameMessageReceived(body);
        MessageDispatcher.getSharedInstance().dispatchGame(body);

    }

    /**
     * 发送回调事件
     *
     * @param isSuccess 是否成功
     * @param message   当前消息
     * @param error     异常
     */
    public void onSendResult(boolean isSuccess, IMMessage message, Exception error) {
        // On failure, a disabled session forces a new connection; otherwise a connected but not
        // logged-in client restarts the connection and a logged-in one resends the message. When
        // not connected, nothing is retried.
        if (!isSuccess) {
            if (error instanceof IMSessionDisableException) {
                MainProcessImClient.connect3();
            } else if (IMState.isConnected()) {
                if (IMState.isLoggedIn()) {
                    MainProcessImClient.sendMessage2(message);
                } else {
                    MainProcessImClient.restartConnection();
                }
            }
        }
        // Listeners are told of the original result even when a retry has just been started.
        ListenerManager.getInstance().notifyMessageSent(isSuccess, message, error);
    }

    /**
     * 处理错误
     *
     * @param code  状态码
     * @param error 异常信息
     */
    public void onError(int code, String error) {
        // Turns the raw code into the ErrorCode value that listeners expect.
        ErrorCode errorCode = ErrorCode.fromCode(code);
        ListenerManager.getInstance().notifyErrorMessage(errorCode, error);
    }

    /**
     * 处理未知异常
     *
     * @param ex 异常
     */
    public void onException(Exception ex) {
        ListenerManager.getInstance().notifyUnknownException(ex);
        // Waits five seconds, then reconnects only if the network is up at that moment.
        UIHandler.get().postDelayed(() -> {
            if (IMUtil.isNetworkConnected()) {
                MainProcessImClient.connect3();
            }
        }, TimeUnit.SECONDS.toMillis(5));
    }

}
