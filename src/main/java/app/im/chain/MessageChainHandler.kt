/*
 * Consumes IM messages inside a handler chain and relays each one to the CallbackManager listener.
 * handle sorts content-list messages by type: RoomChat messages either run at once or wait in
 * messageQueue for a background worker, while Service and all other types run on the calling
 * thread. Game messages are handled but not consumed, so dispatch passes them on down the chain.
 * Each relay first checks that a listener exists and that its binder is alive; the message is
 * still handled locally when no listener is present. close calls shutdownNormal and empties the
 * queue.
 */
package app.im.chain

import android.os.RemoteException
import listener.CallbackManager
import com.evmebex.im.sdk.bean.IMGameMessage
import com.evmebex.im.sdk.bean.IMMessage
import com.evmebex.im.sdk.bean.IMProtoMessage
import com.evmebex.im.sdk.constant.MessageType
import com.evmebex.im.sdk.constant.PacketType
import com.evmebex.im.sdk.executor.Priority
import executor.PriorityTask
import im.chain.MessageChain
import im.scheduler.Dispatchers
import java.io.Closeable
import java.util.concurrent.LinkedBlockingQueue

/**
 * 业务消息分发处理器：
 * - 对 ContentMessageList 类消息：
 *   - RoomChat -> 满足 dispatcher 条件时直接 handleMessage 并通过 Binder 通知，否则放入本地队列由工作线程处理；
 *   - Service -> handleMessage 并通过 Binder 通知 onServiceMessageReceived；
 *   - 其他 -> 若 offline 先 logout，再 handleMessage 与 Binder 通知；如 offline 则再 checkConnection；
 * - 对 IMGameMessage：handleGameMessage 并通过 Binder 通知；
 * - close：关闭调度并清空本地队列。
 */
class MessageChainHandler : PassThroughHandler, Closeable {
    /**
     * The queue is unbounded, so add never blocks. dispatchMessage fills it, the worker drains it,
     * and setRunning(false) clears it.
     */
    @Volatile
    var messageQueue: LinkedBlockingQueue<IMMessage> = LinkedBlockingQueue()

    /**
     * Set only by the constructor that takes a dispatcher; the worker reads it, while the dispatch
     * helpers use the dispatcher passed in as a parameter.
     */
    private lateinit var mDispatcher: MessageChain<*>

    constructor()

    constructor(
        dispatcher: MessageChain<*>
    ) : this() {
        this.mDispatcher = dispatcher
        // The no-argument constructor starts no worker and leaves mDispatcher unset.
        startWorker()
    }

    /**
     * Queued RoomChat messages that the worker has not yet taken are dropped.
     */
    override fun close() {
        // 关闭消息队列
        setRunning(false)
    }

    fun startWorker() {
        // 从本地缓冲队列取出消息并分发
        Dispatchers.dispatchNormal(PriorityTask(Priority.NORMAL, Runnable {
            // The loop exits only when the worker is interrupted, as close does when it shuts the
            // dispatcher down. take() blocks while the queue is empty.
            while (true) {
                // The worker catches only InterruptedException and RemoteException; any other
                // exception leaves the loop and ends the worker. A taken message that is not
                // ContentMessageList is dropped.
                try {
                    messageQueue
                        ?.take()
                        ?.takeIf { it != null && it.packetType == PacketType.ContentMessageList }
                        ?.let { msg ->
                            mDispatcher.handleMessage(msg)
                            if (CallbackManager.getInstance().listener != null) {
                                val binder = CallbackManager.getInstance().listener!!.asBinder()
                                if (binder.isBinderAlive) {
                                    CallbackManager.getInstance().listener!!.sendMessage(msg)
                                }
                            }
                        }
                } catch (e: InterruptedException) {
                    // Restores the interrupt flag and ends the worker.
                    Thread.currentThread().interrupt()
                    e.printStackTrace()
                    return@Runnable
                } catch (e: RemoteException) {
                    e.printStackTrace()
                }
            }
        }));
    }

    /**
     * Handles the message first and then relays it through onServiceMessageReceived; with no live
     * listener, only the local handling happens.
     */
    private fun dispatchService(dispatcher: MessageChain<*>, message: IMMessage) {
        try {
            // A RemoteException is logged here.
            dispatcher.handleMessage(message)
            if (CallbackManager.getInstance().listener != null) {
                val binder = CallbackManager.getInstance().listener!!.asBinder()
                if (binder.isBinderAlive) {
                    CallbackManager.getInstance().listener!!.onServiceMessageReceived(message)
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * Each of the three stages has its own try, so a failed logout still lets the message be
     * handled. With offline == 1 the order is logout, handleMessage, onMessageReceived, then
     * checkConnection; with any other value only the middle two run.
     */
    private fun dispatchWithOffline(dispatcher: MessageChain<*>, message: IMMessage) {
        if (message.offline == 1) {
            try {
                if (CallbackManager.getInstance().listener != null) {
                    val binder = CallbackManager.getInstance().listener!!.asBinder()
                    if (binder.isBinderAlive) {
                        CallbackManager.getInstance().listener!!.logout()
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
        try {
            dispatcher.handleMessage(message)
            if (CallbackManager.getInstance().listener != null) {
                val binder = CallbackManager.getInstance().listener!!.asBinder()
                if (binder.isBinderAlive) {
                    CallbackManager.getInstance().listener!!.onMessageReceived(message)
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }

        if (message.offline == 1) {
            try {
                if (CallbackManager.getInstance().listener != null) {
                    val binder = CallbackManager.getInstance().listener!!.asBinder()
                    if (binder.isBinderAlive) {
                        CallbackManager.getInstance().listener!!.checkConnection()
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns true only for ContentMessageList IMMessages. Proto messages are ignored and game
     * messages are relayed, yet both return false, so dispatch continues to the next node and its
     * fallbacks.
     */
    override fun handle(dispatcher: MessageChain<*>, model: Any): Boolean {
        if (model is IMMessage) {
            val content = model
            if (content.packetType == PacketType.ContentMessageList) {
                when (MessageType.fromValue(content.messageType)) {
                    MessageType.RoomChat -> dispatchMessage(dispatcher, content)
                    MessageType.Service -> dispatchService(dispatcher, content)
                    else -> dispatchWithOffline(dispatcher, content)
                }
                return true
            }
        }
        if (model is IMProtoMessage) {
            dispatchProto(dispatcher, model)
        } else if (model is IMGameMessage) {
            dispatchGame(dispatcher, model)
        }
        return false
    }

    private fun dispatchGame(dispatcher: MessageChain<*>, model: IMGameMessage) {
        try {
            dispatcher.handleGameMessage(model)
            if (CallbackManager.getInstance().listener != null) {
                val binder = CallbackManager.getInstance().listener!!.asBinder()
                if (binder.isBinderAlive) {
                    CallbackManager.getInstance().listener!!.sendGameMessage(model)
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    /**
     * The messageQueue field is read once, so the message goes into a single queue instance. When
     * isErrorCode is true for contentSonType, the message is handled and relayed on the caller's
     * thread; otherwise it waits in the queue for the worker.
     */
    private fun dispatchMessage(dispatcher: MessageChain<*>, msg: IMMessage) {
        val local = messageQueue
        if (dispatcher.isErrorCode(msg.contentSonType)) {
            try {
                dispatcher.handleMessage(msg)
                if (CallbackManager.getInstance().listener != null) {
                    val binder = CallbackManager.getInstance().listener!!.asBinder()
                    if (binder.isBinderAlive) {
                        CallbackManager.getInstance().listener!!.sendMessage(msg)
                    }
                }
            } catch (e: RemoteException) {
                e.printStackTrace()
            }

        } else {
            local.add(msg)
        }
    }

    private fun dispatchProto(dispatcher: MessageChain<*>, model: IMProtoMessage) {
        // 不做处理
    }

    /**
     * 设置运行状态：
     * - 传入 false：清空本地消息缓冲队列。
     */
    fun setRunning(running: Boolean) {
        // Passes true to shutdownNormal when stopping. Passing true to setRunning only calls
        // shutdownNormal(false) and starts no new worker.
        Dispatchers.shutdownNormal(!running)
        // running=false 时清空队列
        if (!running) {
            messageQueue?.clear()
        }
    }
}
