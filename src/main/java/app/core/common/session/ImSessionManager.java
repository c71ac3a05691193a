package app.core.common.session;

import app.push.SessionManager;

/**
 * IM的会话管理器，属于调用它的（界面的）进程。
 * The app's IM connection is held in the IM service's process (":push") by that process's SessionManager; this
 * process's own session manager holds none of it, so the room's close leaves that connection as it is.
 */
public class ImSessionManager {

    private static ImSessionManager instance;

    //本进程自己的会话对象管理器
    private final SessionManager sessionManager = new SessionManager();

    public static synchronized ImSessionManager getInstance() {
        if (instance == null) {
            instance = new ImSessionManager();
        }
        return instance;
    }

    /**
     * 关闭本进程的会话
     */
    public void close() {
        sessionManager.disconnectSession();
    }
}
