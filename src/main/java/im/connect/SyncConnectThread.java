/*
 * Thread that connects the given NioSocketConnector to one host and port, blocking until each
 * attempt completes. run first marks IMState as connecting and as neither connected nor logged in.
 * connectSync then retries up to maxRetries times with a 3-second pause between attempts. It stops
 * early if the connector is null or another path has already set IMState to connected. After the
 * final failure it clears the connecting flag and reports a disconnect to the callback listener.
 */
package im.connect;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.im.sdk.util.log.IMLogger;

import listener.CallbackManager;
import state.IMState;

import java.net.InetSocketAddress;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 异步线程实现连接建立
 */
public class SyncConnectThread extends Thread {

    public NioSocketConnector connector;
    public String host;
    public int port;
    /**
     * Shared by all instances and compared for equality with the attempt count.
     */
    public static int maxRetries = 3;

    public SyncConnectThread(@NonNull NioSocketConnector connector
            , @NonNull String threadName
            , @NonNull String host
            , @NonNull int port) {
        super(threadName);
        this.connector = connector;
        this.host = host;
        this.port = port;
    }

    public final void resetFlags() {
        IMState.setConnecting(true);
        IMState.setConnected(false);
        IMState.setLoggedIn(false);
    }

    @Override
    public void run() {
        // The thread was built without a Runnable, so super.run does nothing.
        super.run();
        resetFlags();
        connectSync(host, port);
    }

    /**
     * 同步进行Connect连接，支持重连
     */
    public final synchronized void connectSync(String host, int port) {
        int retries = 0;
        while (true) {
            retries++;
            try {
                // Checked before every attempt, so a session connected by another path stops
                // further retries.
                if (this.connector == null
                        || IMState.isConnected()) {
                    //如果Connector为null，或者存在已连接成功的session对象，则放弃重连
                    IMLogger.i("IM_CONNECTION_PREFIX: ",
                            "IMConnectionManager syncConnect isConnected, Connection cancel");
                    FileLogUtils.add("IM_SERVER",
                            "IMConnectionManager syncConnect isConnected, Connection cancel");
                    return;
                }
                ConnectFuture connectFuture =
                        connector.connect(new InetSocketAddress(host, port));
                connectFuture.awaitUninterruptibly();    //等待连接创建成功
                // In MINA, getSession on a failed attempt throws, which sends control to the catch
                // below. On success this method clears only the connecting flag; it does not set
                // IMState connected.
                if (connectFuture.getSession().isConnected()) {
                    IMState.setConnecting(false);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (null != e.getMessage()) {
                    IMLogger.e("IM_CONNECTION_PREFIX: ", e.getMessage());
                    FileLogUtils.add("IM_SERVER",
                            "IMConnectionManager syncConnect exception : " + e.getMessage());
                }
                try {
                    // Trace with maxRetries 3: attempts 1 and 2 fail and each sleeps 3 seconds.
                    // Attempt 3 fails, clears connecting, notifies the listener and returns, so
                    // there are at most three connects and two pauses.
                    if (retries == maxRetries) {
                        IMState.setConnecting(false);
                        if (CallbackManager.getInstance().getListener() != null
                                && CallbackManager.getInstance().getListener().asBinder().isBinderAlive()) {
                            CallbackManager.getInstance().getListener().disconnect();
                        }
                        return;
                    }
                    Thread.sleep(3000);
                } catch (InterruptedException | RemoteException e1) {
                    // An interrupt or remote failure on the last attempt returns at once. On an
                    // earlier attempt the loop goes straight on to the next try.
                    if (retries == maxRetries) {
                        return;
                    }

                }
            }

            // Reached only after a failed attempt that did not return, so count is the number of
            // the attempt just made.
            IMLogger.e("IM_CONNECTION_PREFIX: ", "IMConnectionManager syncConnect failed, try again, count = " + retries);
            FileLogUtils.add("IM_SERVER", "IMConnectionManager syncConnect failed try again, count = " + retries);
        }
    }

}
