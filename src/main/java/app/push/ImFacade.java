/*
 * Static entry points that forward IM actions to shared singletons. Sends and heartbeats go to
 * SessionManager, and connect and close go to ConnectionManager. disconnect also cancels HTTP
 * calls and releases databases.
 */
package app.push;

import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;
import com.evmebex.im.sdk.http.HttpExecutor;

import app.im.DatabaseManager;
import app.im.IMManager;
import im.connect.ConnectionManager;

public class ImFacade {

    public static void sendMessage(IMMessage message) {
        SessionManager.getInstance().sendNonNullMessage(message);
    }

    /**
     * synchronized on the class, so two threads cannot run connect2 at the same time through this
     * entry. ConnectionManager's own state checks still decide whether a connect actually starts.
     */
    public static synchronized void connect() {
        ConnectionManager.getInstance().connect2();
    }

    public static void disconnect() {
        // ConnectionManager.disconnect clears its singleton, so the next getInstance builds a new
        // connector.
        ConnectionManager.getInstance().disconnect();
        HttpExecutor.getInstance().cancelAll();
        DatabaseManager.getInstance().releaseAll();
    }

    public static void flush() {
        SessionManager.getInstance().flush();
    }

    public static void onSessionClosed() {
        IMManager.getInstance().unbindDevice2();
    }

    public static void sendProtoMessage(IMProtoMessage message) {
        SessionManager.getInstance().sendNonNullProtoMessage(message);
    }

    public static void sendGameMessage(IMGameMessage message) {
        SessionManager.getInstance().sendNonNullGameMessage(message);
    }

    public static void closeSession() {
        ConnectionManager.getInstance().closeSession();
    }

    public static void handleString(String message) {

    }

}
