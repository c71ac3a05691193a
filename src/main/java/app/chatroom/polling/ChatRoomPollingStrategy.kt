/*
 * Polls the room's message history over HTTP and sends each batch through the same router used for
 * pushed messages. setPollingMode passes whether the mode is Pull to setConnected, and
 * startRequest only fires while isConnected() is true. An AtomicBoolean keeps at most one request
 * in flight. A success starts the next request at once, and a failure retries through
 * PollingHandler after nextDelay() or 5000 ms. The instance registers itself on
 * ChatRoomPresenterView when built and unregisters in stop().
 */
package app.chatroom.polling

import android.content.Context
import android.os.Handler
import android.os.Message
import app.chatroom.api2.ChatRoomMessageModel
import app.chatroom.ChatMessageCallback
import app.chatroom.ChatRoomPresenterView
import app.chatroom.ChatRoomSeatManager
import app.chatroom.im.ChatRoomMessageRouter
import chatroom.polling.ChatRoomPollingChangedBean
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.utils.DeviceUtils
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.LogUtils
import com.evmebex.chatroom.download.MaterailLogUtils
import com.evmebex.chatroom.factory.data.response.ChatRoomHttpResult
import com.evmebex.chatroom.manager.longpolling.DefaultPollingStrategy
import com.evmebex.chatroom.manager.longpolling.RoomPollingMode
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.ContentMessage
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ChatRoomPollingStrategy(context: Context, private val roomId: Long, lifecycleProvider: lifecycle.LifecycleProvider<*>) :
    DefaultPollingStrategy<List<ContentMessage>>(context), Observer<ChatRoomHttpResult<List<ChatContentMessage>>> {
    /**
     * The handler keeps only a weak reference back, so queued delayed messages do not pin the
     * strategy in memory.
     */
    private val handler: PollingHandler = PollingHandler(this)
    /**
     * Set in startRequest and cleared in onNext, onError and the offline branch of onSubscribe; if
     * it stayed true, no request would start again.
     */
    private val requesting = AtomicBoolean(false)
    private val lifecycleRef = WeakReference(lifecycleProvider)

    init {
        // Polled room messages take the same route as pushed ones; each batch carries on from the
        // newest message time it held.
        val appContext = context.applicationContext
        setListener(object : ChatMessageCallback() {
            // Starts at 0, so the first poll asks for history from time 0.
            private var lastTime = 0L
            override val interval: Long
                get() = lastTime

            override fun onResult(data: List<ContentMessage>) {
                for (message in data) {
                    lastTime = maxOf(lastTime, message.timestamp)
                    ChatRoomMessageRouter.dispatchPayload(appContext, message)
                }
            }
        })
        ChatRoomPresenterView.getInstance().pollingStrategy = this
    }

    override fun onOffline() {
        super.onOffline()
    }

    override fun shouldPoll(): Boolean {
        return !requesting.get()
    }


    override fun stop() {
        super.stop()
        handler?.removeMessages(HANDLER_POLLING_WHAT)
        lifecycleRef?.clear()
        // The identity check keeps a newer strategy that already replaced this one from being
        // unset.
        if (ChatRoomPresenterView.getInstance().pollingStrategy === this) {
            ChatRoomPresenterView.getInstance().pollingStrategy = null
        }
        LogUtils.e("ChatRoomPollingStrategy================>onDestroy()")

    }

    override fun onPoll() {
        super.onPoll()
        scheduleNextPoll()
    }

    private fun scheduleNextPoll() {
        // Falls back to time 0 when no listener is set.
        startRequest(getListener()?.interval ?: 0L)


    }


    /**
     * When nextDelay() returns Long.MAX_VALUE, a retry still happens, after the fixed 5000 ms.
     */
    override fun onError(e: Throwable) {
        requesting.compareAndSet(true, false)
        val delay = nextDelay()
        if (delay != Long.MAX_VALUE) {
            handler.sendEmptyMessageDelayed(HANDLER_POLLING_WHAT, delay)
        } else {
            handler.sendEmptyMessageDelayed(HANDLER_POLLING_WHAT, HANDLER_POLLING_DELAY_MS)
        }
    }


    /**
     * With network up, the request goes on untouched. Without it, the request is disposed and the
     * flag cleared, and unlike onError a Long.MAX_VALUE delay schedules nothing, so polling waits
     * for onConnectivityChanged(true).
     */
    override fun onSubscribe(disposable: Disposable) {
        val appMaster: AppMaster = AppMaster.getInstance()
        if (DeviceUtils.isNetWorkConnected(appMaster.getAppContext())) {
            return
        }
        disposable.dispose()
        requesting.compareAndSet(true, false)
        val delay = nextDelay()
        if (delay != Long.MAX_VALUE) {
            handler.sendEmptyMessageDelayed(HANDLER_POLLING_WHAT, delay)
        }
    }

    override fun onComplete() {
    }

    fun start(imAccess: Int) {
        setPollingMode(imAccess)
    }

    /**
     * Only Pull enables requests; a pending handler message still calls scheduleNextPoll after a
     * switch away, but startRequest then does nothing.
     */
    fun setPollingMode(mode: Int) {
        setConnected(RoomPollingMode.fromValue(mode) == RoomPollingMode.Pull)
    }

    /**
     * Returns true for any 403/"9122" message, even when its JSON is missing or does not parse;
     * empty content and all other types give false.
     */
    fun handleSyncMessage(message: ContentMessage): Boolean {
        val payload = message.payload
        if (payload?.content.isNullOrEmpty()) {
            return false
        }
        // 403 / "9122": the room's IM access mode has changed
        if (payload != null && payload.contentType == 403 && payload.contentSonType == "9122") {
            val json = message.content
            if (json != null) {
                val changed = GSON.create().data(json).getSync(ChatRoomPollingChangedBean::class.java)
                if (changed != null) {
                    // The new mode is also stored on the room info, so readers of roomInfo see the
                    // same value the strategy uses.
                    ChatRoomSeatManager.getInstance().roomInfo?.imAccess = changed.imAccess
                    setPollingMode(changed.imAccess)
                }
            }
            return true
        }
        return false
    }

    private fun startRequest(time: Long) {
        // Because of the short-circuit, a disconnected strategy never sets the in-flight flag.
        if (isConnected() && requesting.compareAndSet(false, true)) {
            // The lifecycle provider may already be null here once stop() has cleared the
            // reference.
            ChatRoomMessageModel.loadChatRoomHistory(lifecycleRef.get(), roomId, time, this)
            LogUtils.i(
                ChatRoomPollingStrategy::class.java.simpleName,
                "request started, time: " + System.currentTimeMillis()
            )
        }
    }


    override fun onConnectivityChanged(connected: Boolean) {
        super.onConnectivityChanged(connected)
        if (connected) {
            // Removes the pending retry before polling at once, so the reconnect does not also
            // fire the delayed poll later.
            handler.removeMessages(HANDLER_POLLING_WHAT)
            scheduleNextPoll()
        }
    }

    override fun onNext(result: ChatRoomHttpResult<List<ChatContentMessage>>) {
        resetPollCount()
        LogUtils.i(ChatRoomPollingStrategy::class.java.simpleName, "request onNext, time: " + System.currentTimeMillis() + ", data size: " + (result.data?.size ?: 0))
        // The flag must be cleared before the next startRequest, or that call would be refused.
        requesting.compareAndSet(true, false)
        // If the first message has timestamp 1700, the next request starts at 1700 right away. An
        // empty or null batch gives 0 and falls back to scheduleNextPoll with the listener's
        // newest time. The next request starts before this batch is delivered.
        val timestamp = result.data?.firstOrNull()?.timestamp ?: 0L
        if (timestamp == 0L) {
            scheduleNextPoll()
        } else {
            startRequest(result.data?.firstOrNull()?.timestamp ?: 0L)
        }

        val pollingListener = getListener()
        if (pollingListener != null) {
            result.data?.let {
                MaterailLogUtils.logWithTag("RoomPolling", "LongPolling收到的公屏消息")
                pollingListener.onResult(it)
            }
        }
    }

    /**
     * Handler() binds to the Looper of the thread that builds the strategy, so that thread must
     * have one.
     */
    class PollingHandler(strategy: ChatRoomPollingStrategy) : Handler() {
        private val strategyRef: WeakReference<ChatRoomPollingStrategy> = WeakReference(strategy)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val strategy = strategyRef.get()
            // Messages with another what, or that arrive after the strategy was collected, are
            // ignored.
            if (strategy != null && msg.what == HANDLER_POLLING_WHAT) {
                strategy.scheduleNextPoll()
            }
        }
    }

    companion object {
        private const val HANDLER_POLLING_WHAT = 0x01
        private const val HANDLER_POLLING_DELAY_MS = 5000L
    }

}
