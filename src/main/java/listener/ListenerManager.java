/*
 * Fans IM connection, login, message and error events out to every registered IMListener held by a
 * lazily created singleton. Registration locks the listener list itself; each notify method copies
 * the list under that lock and then calls listeners outside it, so a callback may add or remove
 * listeners without a ConcurrentModificationException and without holding the lock.
 * Received-message and service-message events stop at the first listener that returns true; all
 * other events reach every listener in registration order. An exception from a listener propagates
 * out of the notify call and skips the listeners after it.
 */
package listener;

import android.net.NetworkInfo;

import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.constant.ErrorCode;

import java.util.ArrayList;
import java.util.List;

public class ListenerManager {

    public static ListenerManager instance;
    public final List<IMListener> listeners = new ArrayList<>();

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public ListenerManager() {
        LogUtils.d("IMListenerManager", "IMListenerManager()");
    }

    public void addListener(IMListener listener){
        synchronized (listeners) {
            // contains() uses equals(), so an equal listener is not added twice; removal below
            // matches by reference instead.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                LogUtils.d("IMListenerManager", "addListener()");
            }
        }
    }

    public void removeListener(IMListener listener){
        synchronized (listeners) {
            for (int i = listeners.size() - 1; i >= 0; i--) {
                if (listener == listeners.get(i)) {
                    listeners.remove(i);
                    LogUtils.d("IMListenerManager", "removeListener()");
                    break;
                }
            }
        }
    }



    /**
     * The copy fixes who is notified at call time: a listener removed during a notification is
     * still called in that round, and one added is first called on the next.
     */
    private List<IMListener> snapshot() {
        synchronized (listeners) {
            return new ArrayList<>(listeners);
        }
    }

    public void notifyConnectStarted() {
        for (IMListener listener : snapshot()) {
            listener.onConnectStarted();
        }
    }

    public void notifyLoginDone(boolean isIMSuc, boolean isLoggedInWarn, int errorCode, String errorMessage) {
        for (IMListener listener : snapshot()) {
            // The isLoginSuc argument is always passed as false; only the other values come from
            // the caller.
            listener.onLoginDone(isIMSuc, false, isLoggedInWarn, errorCode, errorMessage);
        }
    }

    public void notifyCollentionMsgStart() {
        for (IMListener listener : snapshot()) {
            listener.collentionMsgStart();
        }
    }

    public void notifyNetworkChanged(NetworkInfo networkInfo) {
        for (IMListener listener : snapshot()) {
            listener.onNetworkChanged(networkInfo);
        }
    }

    public void notifyServiceMessageReceived(IMMessage imMessage) {
        for (IMListener listener : snapshot()) {
            // True means the listener consumed the message, so later listeners never see it; with
            // A then B registered and A returning true, B is skipped.
            if (listener.onServiceMessageReceived(imMessage)) {
                break;
            }
        }
    }

    public void notifyConnectDone(boolean isIMSuc, boolean isAPISuc, Exception throwable) {
        for (IMListener listener : snapshot()) {
            listener.onConnectDone(isIMSuc, isAPISuc, throwable);
        }
    }

    public void notifyCollentionMsgDone() {
        for (IMListener listener : snapshot()) {
            listener.collentionMsgDone();
        }
    }

    public void notifyMessageSent(boolean isSucceeded, IMMessage imMessage, Exception throwable) {
        for (IMListener listener : snapshot()) {
            listener.onMessageSent(isSucceeded, imMessage, throwable);
        }
    }

    public void notifyMessageReceived(IMMessage imMessage) {
        for (IMListener listener : snapshot()) {
            if (listener.onMessageReceived(imMessage)) {
                break;
            }
        }
    }

    public void notifyGameMessageReceived(IMGameMessage imGameMessage) {
        for (IMListener listener : snapshot()) {
            if (listener.onMessageReceived(imGameMessage)) {
                break;
            }
        }
    }

    public void notifyConnectionClosed(boolean isNeedReset) {
        for (IMListener listener : snapshot()) {
            listener.onConnectionClosed(isNeedReset);
        }
    }

    public void notifyErrorMessage(ErrorCode errorCode, String errorMessage) {
        for (IMListener listener : snapshot()) {
            listener.onErrorMessage(errorCode, errorMessage);
        }
    }

    public void notifyUnknownException(Exception throwable) {
        for (IMListener listener : snapshot()) {
            listener.onUnknownException(throwable);
        }
    }

}
