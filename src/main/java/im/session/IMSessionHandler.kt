/*
 * Handles Apache MINA socket events for the IM connection. It updates IMState, routes decoded
 * messages to SessionManager, and notifies a binder listener held by CallbackManager. Error and
 * close events from a session that is not the current one only close that session and are logged
 * as "oldSession". The error, close and heartbeat-timeout paths all reset IMState and close the
 * connection before optionally asking the listener to reset or reconnect. Received and sent
 * messages refresh a stored idle timestamp, and `sessionIdle` measures elapsed time against the
 * idle time kept in IMState.
 */
package im.session

import android.os.RemoteException
import com.evmebex.android.lib.utils.AppUtils
import com.evmebex.android.lib.utils.FileLogUtils
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.log.IMLogger
import app.push.ImFacade
import im.connect.ConnectionManager
import app.push.PushServiceClient
import app.push.SessionManager
import listener.CallbackManager
import state.IMState
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IdleStatus
import org.apache.mina.core.session.IoSession
import java.util.concurrent.TimeUnit

class IMSessionHandler : IoHandlerAdapter() {

    //输出异常信息
    fun logException(s: String, session: IoSession, cause: Throwable?) {
        // Writes to both IMLogger and the file log. When a cause is present, it also logs the
        // cause's class name, its message and every stack frame, joined by CRLF.
        IMLogger.e("MESSAGE_HANDLER_PREFIX: ", "exceptionCaught $s ==== ${session.id}")
        FileLogUtils.add("IM_SERVER", "exceptionCaught $s ====  ${session.id}")

        if (cause != null) {
            IMLogger.e("MESSAGE_HANDLER_PREFIX: ", "exceptionCaught $s ==== name : ${cause::class.java.name}, message : ${cause.message}")
            FileLogUtils.add("IM_SERVER", "exceptionCaught $s ====  name : ${cause::class.java.name}, message : ${cause.message}")

            val stackTraceElements = cause.stackTrace
            val builder = StringBuilder().append("\r\n")
            stackTraceElements.forEach {
                builder.append(it.toString()).append("\r\n")
            }
            IMLogger.e("MESSAGE_HANDLER_PREFIX: ", "exceptionCaught $s ==== stackTrace : $builder")
            FileLogUtils.add("IM_SERVER", "exceptionCaught $s ==== stackTrace : $builder")
        }
    }

    override fun exceptionCaught(session: IoSession, cause: Throwable?) {
        // The exception count is increased before the current-session check, so stale sessions are
        // counted too.
        ConnectionManager.getInstance().increaseExceptionCount()
        if (!SessionManager.getInstance().isCurrentSession(session)) {
            SessionManager.getInstance().closeSessionSafely(session)
            logException("oldSession", session, cause)
            return
        }

        logException("newSession", session, cause)

        // On OutOfMemoryError the connection is torn down fully, the user-stopped flag is cleared
        // and the push service is rebound. The listener's resetSession is not called on this path.
        if (cause != null && cause is OutOfMemoryError) {
            IMState.reset()
            ConnectionManager.getInstance().closeSession()
            ImFacade.disconnect()
            IMConfigToolkit.putBoolean(IMConfigKey.IS_USER_STOPED, false)
            PushServiceClient.getInstance().bind()
            return
        }

        // If no session is registered, nothing remains to tear down or report.
        if (SessionManager.getInstance().session == null) {
            return
        }

        IMState.reset()
        ConnectionManager.getInstance().closeSession()

        try {
            // The listener is notified only if IM is not destroyed and ConnectionManager allows
            // reporting this cause. A dead binder is skipped, and a RemoteException is printed
            // rather than propagated.
            if (!IMState.isDestroyed()
                && ConnectionManager.getInstance().isAllowReportedThrow2(cause)) {
                CallbackManager.getInstance().listener?.let {
                    if (it.asBinder().isBinderAlive) {
                        it.resetSession()//异常回调到原进程
                    }
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }



    override fun messageReceived(session: IoSession, message: Any) {
        // Per-message logging is skipped when `runOnProductInterface()` is true.
        if (!AppUtils.runOnProductInterface()) {
            IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "messageReceived ==== ${session.id}")
            FileLogUtils.add("IM_SERVER", "messageReceived ====  ${session.id}")
        }
        // Any received message refreshes the idle timestamp, even one of a type not handled below.
        IMConfigToolkit.putLong(IMConfigKey.sessionIdleTime, System.currentTimeMillis())

        // Objects of any other type are dropped without logging.
        when (message) {
            is IMMessage -> {
                SessionManager.getInstance().sendMessage(message)
            }
            is IMProtoMessage -> {
                SessionManager.getInstance().sendProtoMessage(message)
            }
            is IMGameMessage -> {
                SessionManager.getInstance().sendGameMessage(message)
            }
        }
    }

    override fun messageSent(session: IoSession, message: Any) {
        // The timestamp is refreshed for every sent object, but only an IMMessage gets a
        // send-result callback.
        IMConfigToolkit.putLong(IMConfigKey.sessionIdleTime, System.currentTimeMillis())
        if (message !is IMMessage) {
            return
        }

        try {
            CallbackManager.getInstance().listener?.let {
                if (!it.asBinder().isBinderAlive) {
                    // This return leaves `messageSent` entirely, not just the lambda, so no reply
                    // goes to a dead binder.
                    return
                }

                it.sendReplyWithAck(false, message)//返回发送结果到原进程
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    override fun sessionClosed(session: IoSession) {
        // The close count is increased for stale sessions as well.
        ConnectionManager.getInstance().increaseCloseCount()
        if (!SessionManager.getInstance().isCurrentSession(session)) {
            SessionManager.getInstance().closeSessionSafely(session)
            IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "sessionClosed oldSession ====  ${session.id}")
            FileLogUtils.add("IM_SERVER", "sessionClosed oldSession ====  ${session.id}")
            return
        }
        IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "sessionClosed newSession ====  ${session.id}")
        FileLogUtils.add("IM_SERVER", "sessionClosed newSession ====  ${session.id}")
        if (SessionManager.getInstance().session == null) {
            return
        }

        IMState.reset()
        ConnectionManager.getInstance().closeSession()

        // A reconnect is requested only if IM is not destroyed and ConnectionManager allows it; a
        // null cause is passed because a close has no exception.
        if (IMState.isDestroyed()
            || !ConnectionManager.getInstance().isAllowReconnect2(null)) {
            return
        }

        CallbackManager.getInstance().listener?.let {
            if (it.asBinder().isBinderAlive) {
                it.reconnect()
            }
        }
    }

    override fun sessionCreated(session: IoSession) {
        IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "sessionCreated ====  ${session.id}")
        FileLogUtils.add("IM_SERVER", "sessionCreated ====  ${session.id}")

        // Marks the state as connected and not stopped as soon as the transport session exists,
        // then tells a live listener it is connected.
        IMState.setConnecting(false)
        IMState.setConnected(true)
        IMState.setStopped(false)

        CallbackManager.getInstance().listener?.let {
            if (it.asBinder().isBinderAlive) {
                it.connect()
            }
        }

        // Enabling the read operation lets `IoSession.read()` be used on this session. The safe
        // call skips this when the config is null.
        session.config?.isUseReadOperation = true
    }

    override fun sessionIdle(session: IoSession, status: IdleStatus) {
        if (AppUtils.isDebugable()) {
            IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "sessionIdle ==== ${session.id}")
            FileLogUtils.add("IM_SERVER", "sessionIdle ====  ${session.id}")
        }

        // Idle time is bucketed. For example, 5 s since the last stamp does nothing, 12 s falls in
        // [9 s, 20 s) and flushes, and 25 s reaches the 20 s timeout and tears the connection
        // down.
        val lastIdleTime = IMState.getSessionIdleTime()
        val idleDuration = System.currentTimeMillis() - lastIdleTime
        if (TimeUnit.SECONDS.toMillis(9L) <= idleDuration && idleDuration < TimeUnit.SECONDS.toMillis(
                20L
            )
        ) {
            ImFacade.flush()
        } else if (idleDuration >= TimeUnit.SECONDS.toMillis(20L)) {
            IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "session heartbeat timeout ==== ${session.id}")
            FileLogUtils.add("IM_SERVER", "sessionIdle heartbeat timeout ====  ${session.id}")

            IMState.reset()
            ConnectionManager.getInstance().closeSession()

            // Unlike `sessionClosed`, this path does not check `isAllowReconnect2` before asking
            // the listener to reconnect.
            if (IMState.isDestroyed()) {
                return
            }

            CallbackManager.getInstance().listener?.let {
                if (it.asBinder().isBinderAlive) {
                    it.reconnect()
                }
            }
        }
    }

    override fun sessionOpened(session: IoSession) {
        IMLogger.i("MESSAGE_HANDLER_PREFIX: ", "sessionOpened ==== ${session.id}")
        FileLogUtils.add("IM_SERVER", "sessionOpened ====  ${session.id}")

        IMState.setConnecting(false)
        IMState.setConnected(true)
        IMState.setStopped(false)

        // Read and write are resumed before the session is registered with SessionManager. The
        // idle time is stamped at open so the first `sessionIdle` check measures from this moment.
        session.resumeRead()
        session.resumeWrite()
        SessionManager.getInstance().initSession(session)
        IMState.setSessionIdleTime(System.currentTimeMillis())
    }

}
