/*
 * Writes one log line for the connector's activation and deactivation and for each session's
 * creation, closing and destruction. The IoService calls these methods, and none of them changes
 * the service or the session. Idle events are not logged.
 */
package listener;

import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.im.sdk.util.log.IMLogger;

import org.apache.mina.core.service.IoService;
import org.apache.mina.core.service.IoServiceListener;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * Logs the life of the IM connector and its sessions; the session events themselves are handled by
 * IMSessionHandler.
 */
public class IMConnectListener implements IoServiceListener {

    /**
     * Each event goes to both the IM logger and the file log with the same text, so the two logs
     * can be matched line for line.
     */
    private static void log(String event) {
        IMLogger.d("IM_CONNECTION_PREFIX: ", event);
        FileLogUtils.add("IM_SERVER", event);
    }

    @Override
    public void serviceActivated(IoService service) {
        log("IMConnector activated");
    }

    @Override
    public void serviceIdle(IoService service, IdleStatus idleStatus) {
    }

    @Override
    public void serviceDeactivated(IoService service) {
        log("IMConnector deactivated");
    }

    @Override
    public void sessionCreated(IoSession session) {
        // The session id lets the created, closed and destroyed lines of one session be matched
        // across the log.
        log("IMConnector session created " + session.getId());
    }

    @Override
    public void sessionClosed(IoSession session) {
        log("IMConnector session closed " + session.getId());
    }

    @Override
    public void sessionDestroyed(IoSession session) {
        log("IMConnector session destroyed " + session.getId());
    }
}
