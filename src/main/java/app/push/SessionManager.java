/*
 * Process-wide holder of the current MINA IoSession together with the connector and authentication
 * objects built for it. initSession installs all three at once. releaseResources closes and nulls
 * them, and disconnectSession then closes the socket session. Send and heartbeat methods forward
 * to the connector only while one is installed, so calls before initSession or after a release do
 * nothing. The fields are volatile, so a release on one thread is visible to senders on another.
 */
package app.push;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.IOUtil;
import com.evmebex.im.sdk.bean.IMGameMessage;
import com.evmebex.im.sdk.bean.IMMessage;
import com.evmebex.im.sdk.bean.IMProtoMessage;
import com.evmebex.im.sdk.core.auth.IMAuthenticationService;
import com.evmebex.im.sdk.util.log.IMLogger;

import app.im.session.Channel;
import im.client.connector.IMClientConnector;
import im.client.connector.IMConnector;

import org.apache.mina.core.session.IoSession;

/**
 * IM的会话对象管理器，负责管理用于通信的会话。
 */
public class SessionManager {

    public static SessionManager instance;

    //服务器连接过来的Socket会话对象
    public volatile IoSession session;
    //IMPacket处理对象
    public volatile IMConnector protocolHandler;
    //登录验证服务
    public volatile Channel authService;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 发送短消息
     * <p>
     *
     * @param message 待发送的新消息
     */
    public void sendMessage(final IMMessage message) {
        // This goes to the connector's receive methods, whereas sendNonNullMessage uses its send
        // methods. The null check makes a call before initSession or after a release a no-op.
        if (protocolHandler != null) {
            protocolHandler.receiveMessage(message);
        }
    }

    public void sendProtoMessage(final IMProtoMessage message) {
        if (protocolHandler != null) {
            protocolHandler.receiveProtoMessage(message);
        }
    }

    public void sendGameMessage(final IMGameMessage message) {
        if (protocolHandler != null) {
            protocolHandler.receiveGameMessage(message);
        }
    }

    /**
     * 发送短消息，message判空之后再发送。
     * <p>
     *
     * @param message 待发送的新消息
     */
    public void sendNonNullMessage(@Nullable final IMMessage message) {
        // A null message returns before the connector is consulted.
        if (null == message) return;
        if (protocolHandler != null) {
            protocolHandler.sendMessage(message);
        }
    }

    public void sendNonNullProtoMessage(@Nullable final IMProtoMessage message) {
        if (null == message) return;
        if (protocolHandler != null) {
            protocolHandler.sendProtoMessage(message);
        }
    }

    public void sendNonNullGameMessage(@Nullable final IMGameMessage message) {
        if (null == message) return;
        if (protocolHandler != null) {
            protocolHandler.sendGameMessage(message);
        }
    }

    @Nullable
    public IoSession getSession() {
        return session;
    }

    @Nullable
    public Channel getAuthService() {
        return authService;
    }

    /**
     * Each call replaces the session, connector and auth service references together with new
     * objects bound to this session.
     */
    public void initSession(IoSession session) {
        this.session = session;
        protocolHandler = new IMClientConnector(session);
        authService = new IMAuthenticationService();
    }

    /**
     * 发送心跳
     */
    public void flush() {
        if (protocolHandler != null) {
            protocolHandler.sendHeartbeat();
        }
    }

    /**
     * 判断当前session是否处于连接状态
     */
    public boolean isSessionConnected() {
        IoSession currentSession = getSession();
        return (null != currentSession && currentSession.isConnected());
    }

    /**
     * 是当前session
     */
    public boolean isCurrentSession(@NonNull IoSession currentSession) {
        IoSession session = SessionManager.getInstance().getSession();
        // A null current session counts as current, so callbacks arriving before initSession or
        // after a release are accepted. Sessions are compared by id, not by object identity.
        return (session == null || session.getId() == currentSession.getId());
    }

    public void disconnectSession() {
        // The session is captured first because releaseResources sets the field to null. Without
        // this, closeSession would receive null and the socket would stay open.
        IoSession rSession = this.session;
        releaseResources();
        closeSession(rSession);
    }

    /**
     * 彻底关闭内部Session
     */
    public final void closeSession(@Nullable IoSession session) {
        try {
            if (session != null) {
                // closeNow closes without waiting for queued writes. Any exception is logged and
                // swallowed, so callers never see a failure.
                session.closeNow();
            }
        } catch (Exception e) {
            IMLogger.exception("SESSION_CHANNEL_PREFIX: ",
                    "SessionManager close exception", e);
            FileLogUtils.add("IM_SERVER",
                    "SessionManager close exception");
        }
    }

    public void closeSessionSafely(IoSession session){
        closeSession(session);
    }

    /**
     * Each resource is closed through IOUtil.closeQuality and then nulled. A second call finds the
     * fields null and only clears session.
     */
    public final void releaseResources() {
        if (protocolHandler != null) {
            IOUtil.closeQuality(protocolHandler);
            protocolHandler = null;
        }
        if (authService != null) {
            IOUtil.closeQuality(authService);
            authService = null;
        }
        session = null;
    }

}
