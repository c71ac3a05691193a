/*
 * Queues outgoing IM packets onto the deliver dispatcher and writes them to a MINA IoSession from
 * those tasks. Each send overload logs the session's pending write bytes and calls the matching
 * scheduleWrite, which wraps the write in a HIGH-priority PriorityTask that checks the connection
 * when it runs, not when it is queued. IMMessage bodies without a sequence number take one from
 * the shared counter in next(), and login bodies trigger notifyLogin before queueing. Only
 * IMMessage reports a dropped connection or a failed write back through the CallbackManager
 * listener as sendMessageWithAck(false, message).
 */
package messaging.sender

import android.os.RemoteException

import com.evmebex.im.sdk.bean.HeartbeatMessageBody
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.bean.LoginMessageBody
import com.evmebex.im.sdk.bean.MessageBody
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.im.sdk.executor.Priority
import com.evmebex.im.sdk.util.IMConfigKey
import com.evmebex.im.sdk.util.IMConfigToolkit
import com.evmebex.im.sdk.util.IMUtil
import com.evmebex.im.sdk.util.log.IMLogger

import app.push.ImFacade
import app.cache.MmkvHelper
import listener.CallbackManager
import state.IMState
import executor.PriorityTask
import im.scheduler.Dispatchers

import java.io.Closeable

import org.apache.mina.core.session.IoSession

/**
 * 消息发送器
 *
 */
class MessageSender2(session: IoSession?) : Closeable {
    /**
     * Changed only by the constructor and close; while it is null, game and proto writes are
     * skipped and IMMessage writes are reported as failed.
     */
    var session: IoSession? = session
        private set

    /**
     * Read inside each task at run time, so a session that drops between queueing and running
     * makes the task bail out; a null session counts as disconnected.
     */
    private val isConnected: Boolean
        get() = session?.isConnected == true

    override fun close() {
        Dispatchers.shutdownDeliver(true)
        // After this, any task that still runs sees isConnected as false.
        session = null
    }

    fun send(message: IMMessage) {
        IMLogger.d(
                "SESSION_CHANNEL_PREFIX: ",
                "IMMessageSender senderMessage scheduledWriteBytes : ${session?.scheduledWriteBytes ?: 0L}"
        )
        // A message with a null body is dropped: nothing is queued and no failure is reported.
        val body: MessageBody? = message.body
        body?.let {
            // A seq of zero or less counts as unassigned; a positive seq is kept, so a message
            // sent again keeps its number.
            if (it.seq <= 0) {
                it.seq = next()
            }

            // The login seq is stored and the listener flushed before the write is queued, so this
            // happens even if the write later fails.
            if (it is LoginMessageBody) {
                notifyLogin(it)
            }
            scheduleWrite(message)
        }
    }

    /**
     * Game messages get no failure reporting: when disconnected the task just returns, and the
     * write listener ignores the result.
     */
    private fun scheduleWrite(message: IMGameMessage) {
        Dispatchers.dispatchDeliver(
                PriorityTask(Priority.HIGH,
                        Runnable run@{
                            if (!isConnected) return@run
                            session?.write(message)
                                    ?.apply {
                                        addListener { ioFuture ->
                                            ioFuture.isDone
                                        }
                                    }
                        }))
    }

    private fun scheduleWrite(message: IMMessage) {
        Dispatchers.dispatchDeliver(
                PriorityTask(Priority.HIGH,
                        Runnable run@{
                            // Disconnected at run time: the message is reported as unsent, but
                            // only if the listener exists and its binder is alive.
                            if (!isConnected) {
                                try {
                                    CallbackManager.getInstance()
                                            .listener
                                            ?.takeIf {
                                                it.asBinder().isBinderAlive
                                            }
                                            ?.apply {
                                                CallbackManager.getInstance()
                                                        .listener
                                                        .sendMessageWithAck(false, message)
                                            }
                                } catch (e: RemoteException) {
                                    // A RemoteException from the binder call is printed and
                                    // swallowed, so the task ends normally.
                                    e.printStackTrace()
                                }

                                return@run
                            }
                            session?.write(message)
                                    ?.apply {
                                        // Runs when the write finishes; any outcome other than
                                        // done and written is reported as unsent, as on the
                                        // disconnected path.
                                        addListener { ioFuture ->
                                            if (ioFuture.isDone && isWritten) {

                                            } else {
                                                try {
                                                    CallbackManager.getInstance()
                                                            .listener
                                                            ?.takeIf {
                                                                it.asBinder().isBinderAlive
                                                            }
                                                            ?.apply {
                                                                CallbackManager.getInstance()
                                                                        .listener
                                                                        .sendMessageWithAck(false, message)
                                                            }
                                                } catch (e: RemoteException) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                    }
                        }))
    }

    /**
     * Proto messages follow the game-message path, with no reporting on disconnect or on a failed
     * write.
     */
    private fun scheduleWrite(message: IMProtoMessage) {
        Dispatchers.dispatchDeliver(
                PriorityTask(Priority.HIGH,
                        Runnable run@{
                            if (!isConnected) return@run
                            session?.write(message)
                                    ?.apply {
                                        addListener { ioFuture ->
                                            ioFuture.isDone
                                        }
                                    }
                        }))
    }

    fun send(message: IMProtoMessage) {
        IMLogger.d(
                "SESSION_CHANNEL_PREFIX: ",
                "IMMessageSender senderMessage scheduledWriteBytes : ${session?.scheduledWriteBytes ?: 0L}"
        )
        // A null or empty protoBytes means nothing is queued.
        message.protoBytes?.takeIf {
            it.isNotEmpty()
        }?.apply {
            scheduleWrite(message)
        }
    }

    fun send(message: IMGameMessage) {
        IMLogger.d(
                "SESSION_CHANNEL_PREFIX: ",
                "IMMessageSender senderMessage scheduledWriteBytes : ${session?.scheduledWriteBytes ?: 0L}"
        )

        scheduleWrite(message)
    }

    private fun notifyLogin(message: LoginMessageBody) {
        val seq = message.seq
        // Stores the login message's seq under UserLoginMessageSeq, then asks a live listener to
        // flush its messages.
        IMConfigToolkit.putInteger(IMConfigKey.UserLoginMessageSeq, seq)
        try {
            CallbackManager.getInstance().listener?.takeIf {
                it.asBinder().isBinderAlive
            }?.apply {
                CallbackManager.getInstance().listener.flushMessages()
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * 发送心跳
     */
    fun heartbeat() {
        // Without a network connection, neither a heartbeat nor a reconnect is attempted.
        if (!IMUtil.isNetworkConnected()) return

        // When active and logged in, the heartbeat carries the current time in milliseconds as its
        // payload and the stored room id (0 if absent), and is sent through ImFacade.sendMessage;
        // when active but logged out, nothing happens.
        if (IMState.isActive()) {
            if (IMState.isLoggedIn()) {
                val body = HeartbeatMessageBody()
                body.payload = System.currentTimeMillis().toString() + ""
                body.roomId = MmkvHelper.getIntOrDefault("heart_c_roomid", 0)
                val message = IMMessage()
                message.packetType = PacketType.HeartbeatReq
                message.body = body
                ImFacade.sendMessage(message)
            }
        } else if (!IMState.isDestroyed() && !isConnected){
            // Reconnects only when the state is not active, not destroyed, and has no live
            // session.
            ImFacade.connect()
        }
    }

    companion object {
        /**
         * Synchronized on the companion, so concurrent callers in this process never read and bump
         * the same stored value.
         */
        @Synchronized
        fun next(): Int {
            var seq = IMConfigToolkit.getInteger(IMConfigKey.LastMessageSeq, 0)
            // Wraps before Int.MAX_VALUE: a stored 2147483646 yields 0, and the next call yields
            // 1; a returned 0 is still assigned by send.
            seq = (seq + 1) % Int.MAX_VALUE
            IMConfigToolkit.putInteger(IMConfigKey.LastMessageSeq, seq)
            return seq
        }
    }

}
