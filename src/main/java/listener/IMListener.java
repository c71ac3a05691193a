package listener;

import android.net.NetworkInfo;

import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.constant.ErrorCode;

/**
 * ListenerManager dispatches these callbacks in registration order, on the notifying thread. The
 * receive methods and onServiceMessageReceived may return true to stop delivery to later
 * listeners; every other callback reaches all listeners. ListenerManager.notifyLoginDone always
 * passes false for isLoginSuc. An exception thrown from a callback stops delivery to the remaining
 * listeners.
 */
public interface IMListener {

    /**
     * 断开与IM服务器的连接
     * @param isNeedReset
     */
    void onConnectionClosed(boolean isNeedReset);

    /**
     * 发送IMMessage时都会收到该回调
     *
     * @param isSucceeded
     * @param imMessage
     * @param throwable
     */
    void onMessageSent(boolean isSucceeded, IMMessage imMessage, Exception throwable);

    /**
     * 成功获取到IMMessage时都会收到该回调
     *
     * @param imMessage
     *          the message to be processed.
     * @return if the return value is true, the {@link IMMessage} will not be passed to the following listeners.
     */
    boolean onMessageReceived(IMMessage imMessage);

    /**
     * 成功获取到IMGameMessage时都会收到该回调
     *
     * @param gameMessage
     *          the message to be processed.
     * @return if the return value is true, the {@link IMGameMessage} will not be passed to the following listeners.
     */
    boolean onMessageReceived(IMGameMessage gameMessage);

    /**
     * 收到服务消息时,会收到该回调
     * @param imMessage
     * @return if the return value is true, the {@link IMMessage} will not be passed to the following listeners.
     */
    boolean onServiceMessageReceived(IMMessage imMessage);

    /**
     * 收到错误消息时的回调
     *
     * @param errorCode
     *          the error message ID
     * @param errorMessage
     *          the error message
     */
    void onErrorMessage(ErrorCode errorCode, String errorMessage);

    /**
     * 发生未知异常时的回调
     *
     * @param throwable
     *          the error stack
     */
    void onUnknownException(Exception throwable);


    /**
     * 发送连接请求到服务器
     */
    void onConnectStarted();

    /**
     * 连接到服务器的回调
     * @param isIMSuc
     *          向IM服务器的连接，成功或者失败；
     * @param isAPISuc
     *          向业务服务器连接是否成功；
     * @param throwable
     *          连接失败会产生该对象；
     */
    void onConnectDone(boolean isIMSuc, boolean isAPISuc, Exception throwable);

    /**
     * 登录回调
     *
     * @param isIMSuc
     *          连接IM服务器是否成功
     * @param isLoginSuc
     *          第一次登录是否成功
     * @param isLoggedInWarn
     *          是否已经登录过
     * @param errorCode
     *          登录失败时的错误编号
     * @param errorMessage
     *          登录失败时的错误信息
     */
    void onLoginDone(boolean isIMSuc, boolean isLoginSuc, boolean isLoggedInWarn, int errorCode, String errorMessage);

    /**
     * 收集消息完成
     */
    void collentionMsgDone();
    /**
     * 收集消息开始
     */
    void collentionMsgStart();

    /**
     * 网络变化时的回调
     * @param networkInfo
     */
    void onNetworkChanged(NetworkInfo networkInfo);
}
