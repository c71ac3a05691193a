/*
 * Singleton that owns the MINA NioSocketConnector for the IM socket and the counters that limit
 * reconnects and error reports. The constructor configures the connector from the runtime
 * parameters and wires in the codec, session handler and connect listener. connect2 checks
 * network, connecting and session state, resets the login markers and hands the socket connect to
 * a SyncConnectThread. disconnect disposes the connector and drops the singleton, so a later
 * getInstance builds a fresh one with all counters at zero. The counters are raised through the
 * increase methods and read by canRetry, isAllowReconnect2 and isAllowReportedThrow2.
 */
package im.connect;

import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.im.sdk.bean.RuntimeParams;
import com.evmebex.im.sdk.bean.SocketHost;
import com.evmebex.im.sdk.util.IMConfigKey;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.IMServerUtils;
import com.evmebex.im.sdk.util.IMUtil;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.buffer.ImCodecFactory;
import listener.CallbackManager;
import listener.IMConnectListener;
import app.push.SessionManager;
import im.session.IMSessionHandler;
import state.IMState;

import java.util.concurrent.TimeUnit;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * IM连接管理器对象
 */
public class ConnectionManager {

    public static ConnectionManager instance;

    /**
     * Set to null by disconnect. The instance is dropped at the same time, so callers reach a new
     * connector through getInstance.
     */
    public NioSocketConnector connector;

    /**
     * Compared against 3 in canRetry. All three counters are reset only by disconnect.
     */
    public int retryCount;

    public int exceptionCount;

    public int closeCount;

    public static synchronized ConnectionManager getInstance() {
        if (null == instance) {
            instance = new ConnectionManager();
        }
        return instance;
    }

    public ConnectionManager() {
        connector = new NioSocketConnector();
        RuntimeParams runtimeParams = com.evmebex.im.sdk.core.runtime.Runtime.getInstance().getRuntimeParams();
        connector.setConnectTimeoutMillis(runtimeParams.getConnectTimeout());
        connector.getSessionConfig().setReadBufferSize(runtimeParams.getReadBufferSize());
        connector.getSessionConfig().setReceiveBufferSize(runtimeParams.getReceiveBufferSize());
        // The same idle time is used for reads and writes; MINA takes this value in seconds.
        connector.getSessionConfig().setIdleTime(IdleStatus.READER_IDLE, runtimeParams.getIdleTime());
        connector.getSessionConfig().setIdleTime(IdleStatus.WRITER_IDLE, runtimeParams.getIdleTime());
        connector.getSessionConfig().setKeepAlive(true);
        connector.getSessionConfig().setTcpNoDelay(true);
        connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ImCodecFactory()));//放在codec后面，不然还没解码就调用了逻辑层的代码
        connector.setHandler(new IMSessionHandler());
        connector.addListener(new IMConnectListener());
    }

    /**
     * 发起对长连接建立的请求，通过线程建立连接
     */
    public void connect2() {
        // State is sampled once at the start. A missing socket host returns silently before
        // anything is logged. Otherwise a connect proceeds only when the network is up, no connect
        // is in progress and no session is connected.
        boolean connecting = IMState.isConnecting();
        boolean connected = IMUtil.isNetworkConnected();
        boolean sessionConnected = isSessionConnected();
        SocketHost socketHost = IMServerUtils.getSocketHost();
        if (socketHost == null) {
            return;
        }

        if (connected && !connecting && !sessionConnected) {
            try {
                if (CallbackManager.getInstance().getListener() != null
                        && CallbackManager.getInstance().getListener().asBinder().isBinderAlive()) {
                    CallbackManager.getInstance().getListener().onConnectStarted();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            //连接开始，重置登录消息序号和登录状态
            IMConfigToolkit.remove(IMConfigKey.UserLoginMessageSeq);
            IMConfigToolkit.remove(IMConfigKey.LoggedIn);
            // The network is checked again here. If it has dropped since the first check, the
            // connecting flag is cleared and the listener is told of a disconnect instead of
            // starting a thread.
            if (IMUtil.isNetworkConnected()) {
                SyncConnectThread syncConnectThread =
                        new SyncConnectThread(connector, "IM-Connector-Thread"
                                , socketHost.getHost(), socketHost.getPort());
                syncConnectThread.start();
            } else {
                try {
                    IMState.setConnecting(false);
                    if (CallbackManager.getInstance().getListener() != null
                            && CallbackManager.getInstance().getListener().asBinder().isBinderAlive()) {
                        CallbackManager.getInstance().getListener().disconnect();
                    }
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        } else {
            IMLogger.d("CONNECT_INFO_PREFIX: "
                    , "IMConnectionManager connect() : IMUtil.isNetworkConnected() = " + connected +
                            ", isConnecting() = " + connecting +
                            ", isConnected() = " + sessionConnected
            );
            FileLogUtils.add("IM_SERVER",
                    "IMConnectionManager connect() : IMUtil.isNetworkConnected() = " + connected +
                            ", isConnecting() = " + connecting +
                            ", isConnected() = " + sessionConnected);
        }
    }

    /**
     * 判断当前session是否处于连接状态
     *
     * @return true if the session is connected, false otherwise
     */
    public final boolean isSessionConnected() {
        return SessionManager.getInstance().isSessionConnected();
    }

    /**
     * 关闭会话连接
     */
    public void closeSession() {
        SessionManager.getInstance().disconnectSession();
    }

    /**
     * 断开连接，并释放资源
     */
    public void disconnect() {
        // The counters go to zero so the limits start fresh for the next ConnectionManager.
        retryCount = exceptionCount = closeCount = 0;
        if (connector != null && !connector.isDisposed()) {
            connector.dispose();
        }
        connector = null;
        instance = null;
        try {
            if (CallbackManager.getInstance().getListener() != null
                    && CallbackManager.getInstance().getListener().asBinder().isBinderAlive()) {
                CallbackManager.getInstance().getListener().heartbeat();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        IMState.setConnecting(false);
        IMState.setConnected(false);
    }

    /**
     * 增加重连次数
     */
    public void increaseRetryCount() {
        retryCount++;
    }

    /**
     * A closeCount below 10 always allows a reconnect. At 10 or more, an exceptionCount below 10
     * makes the calling thread sleep 5 seconds and then allow, while an exceptionCount of 10 or
     * more refuses. For example, closeCount 12 with exceptionCount 3 returns true after a 5-second
     * pause.
     */
    public boolean isAllowReconnect2(@Nullable Throwable cause) {
        if(closeCount>=10){
            if(exceptionCount<10){
                try {
                    TimeUnit.SECONDS.sleep(5);
                    IMLogger.i("MESSAGE_HANDLER_PREFIX: "
                            , "isAllowReconnect(@Nullable Throwable cause) "
                                    + ", Thread(" + Thread.currentThread().getName()
                                    + "): sessionClosed More than a threshold, start delay 5 seconds");
                    FileLogUtils.add("IM_SERVER",
                            "isAllowReconnect(@Nullable Throwable cause) "
                                    + ", Thread(" + Thread.currentThread().getName()
                                    + "): sessionClosed More than a threshold, start delay 5 seconds");
                } catch (InterruptedException e) {
                    // The catch has already cleared the interrupt flag, so it is set again and
                    // reconnect is refused.
                    Thread.currentThread().interrupt();
                    return false;
                }
            }else{
                return false;
            }
        }
        return true;
    }

    /**
     * 检查当前是否允许进行重试
     *
     * @return true if retry is allowed, false otherwise
     */
    public boolean canRetry() {
        // For example, after three increaseRetryCount calls retryCount is 3, and this returns
        // false until disconnect resets it.
        return retryCount < 3;
    }

    /**
     * 增加出现异常的次数
     */
    public void increaseExceptionCount() {
        exceptionCount++;
    }

    /**
     * 增加关闭连接的次数
     */
    public void increaseCloseCount() {
        closeCount++;
    }

    public boolean isAllowReportedThrow2(@Nullable Throwable cause) {
        // From the tenth counted exception on, reports are denied; for example, exceptionCount 9
        // allows and 10 denies.
        if (exceptionCount >= 10) {
            IMLogger.i("MESSAGE_HANDLER_PREFIX: "
                    , "isAllowReportedThrow(@Nullable Throwable cause) "
                            + ", Thread(" + Thread.currentThread().getName()
                            + "): exceptionCaught More than a threshold, deny report");
            FileLogUtils.add("IM_SERVER",
                    "isAllowReportedThrow(@Nullable Throwable cause) "
                            + ", Thread(" + Thread.currentThread().getName()
                            + "): exceptionCaught More than a threshold, start deny report");
            return false;
        }
        return true;
    }
}
