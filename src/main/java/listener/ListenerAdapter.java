/*
 * Implements every IMListener callback as a no-op so subclasses override only the events they
 * need. Each boolean callback returns false, so a listener built on this class never stops
 * ListenerManager from passing a message on to later listeners unless it overrides that method.
 */
package listener;

import android.net.NetworkInfo;

import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.constant.ErrorCode;

import java.util.List;

/**
 * 回调适配器
 */
public class ListenerAdapter implements IMListener {
    @Override
    public boolean onMessageReceived(IMGameMessage imGameMessage) {
        return false;
    }

    @Override
    public boolean onServiceMessageReceived(IMMessage imMessage) {
        return false;
    }

    @Override
    public void onConnectionClosed(boolean isNeedReset) {

    }

    @Override
    public void onMessageSent(boolean isSucceeded, IMMessage imMessage, Exception throwable) {

    }

    @Override
    public boolean onMessageReceived(IMMessage imMessage) {
        return false;
    }

    @Override
    public void onErrorMessage(ErrorCode errorCode, String errorMessage) {

    }

    @Override
    public void onUnknownException(Exception throwable) {

    }

    @Override
    public void onConnectStarted() {

    }

    @Override
    public void onConnectDone(boolean isIMSuc, boolean isAPISuc, Exception throwable) {

    }

    @Override
    public void onLoginDone(boolean isIMSuc, boolean isLoginSuc, boolean isLoggedInWarn, int errorCode, String errorMessage) {

    }

    @Override
    public void collentionMsgDone() {

    }

    @Override
    public void collentionMsgStart() {

    }

    @Override
    public void onNetworkChanged(NetworkInfo networkInfo) {

    }

    /**
     * Not part of IMListener; the fixed 0 applies to any subclass that does not override it.
     */
    public int getPriority() {
        return 0;
    }

    /**
     * These chat-room, background, third-party and push registration hooks are extra to
     * IMListener, so they are reachable only through a ListenerAdapter reference, and each does
     * nothing by default.
     */
    public void onChatRoomMessageReceived(List<ContentMessage> messages) {

    }

    public void onChatRoomSystemMessageReceived(List<ContentMessage> messages) {

    }

    public void onBackgroundMessageReceived(List<ContentMessage> messages) {

    }

    public void onThirdMessageReceived(String type, String ctxStr, ContentMessage msg) {

    }


    public void onThirdMessageClicked(String type, String ctxStr, ContentMessage msg) {

    }

    public void onMiPushRegisterDone(String regId) {
        
    }
}
