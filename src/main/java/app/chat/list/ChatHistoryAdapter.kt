/*
 * Keeps the in-memory message list behind a chat list view and moves loading and list updates
 * between two threads. Public request methods post numbered messages to a work handler on its own
 * HandlerThread. That handler loads pages through the subclass's loadMessages, caches sender
 * extension data, then posts numbered messages to a UI handler. Adding, sorting, replacing and
 * deduplicating happen in the UI handler's branches, while clearMessages and removeMessageAt
 * change the list on the calling thread. The adapter must be built on the main thread with an
 * Activity context.
 */
package app.chat.list

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import androidx.annotation.WorkerThread
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONException
import com.evmebex.android.im.entity.UserExt
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.lib.utils.ToastUtil
import com.evmebex.android.widgets.ChatListView
import com.evmebex.chat.R
import com.evmebex.chat.constant.ChatConsts
import com.evmebex.im.sdk.bean.ChatContentMessage
import com.evmebex.im.sdk.bean.Conversation
import com.evmebex.im.sdk.util.MessageStore
import app.chat.message.card.ChatMessageAdapter
import app.chat.message.card.RowCallback
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * Talking history adapter
 */
abstract class ChatHistoryAdapter(private val context: Context,
                                  private val listView: ChatListView,
                                  private val conversation: Conversation,
                                  private val chatTarget: String,
                                  private val chatType: ChatConsts.ChatType): MessageListAdapter(), MessageLoader, RowCallback {
    /**
     * The single backing list; it is never reassigned here, so the list locked by workers and the
     * list changed by the UI handler are the same object.
     */
    private var messages: MutableList<ChatContentMessage> = mutableListOf()
    /**
     * Order used when a merged batch is sorted in the 260 and 263 branches.
     */
    private var comparator: Comparator<ChatContentMessage>
    private lateinit var listener: ChatListener
    /**
     * Bound to the looper of the constructing thread, because UiHandler uses the no-argument
     * Handler constructor.
     */
    private val uiHandler: Handler
    /**
     * Runs on workThread and receives the 4097, 4098 and 4099 requests.
     */
    private val workHandler: Handler
    private val activityRef: WeakReference<Activity>
    protected var contextRef: WeakReference<Context>

    // User cache
    private var userExtCache: MutableMap<String, UserExt> = mutableMapOf()

    /**
     * Started in init; its looper drives workHandler.
     */
    private val workThread: HandlerThread = HandlerThread("WorkThread")

    interface ChatListener: ChatMessageAdapter.OnLoadListener {

    }

    /**
     * Posted to the UI thread by finishRefresh to call the list view's header-complete callback.
     */
    class RefreshRunnable(private val listView: ChatListView): Runnable {
        override fun run() {
            listView.onRefreshCompleteHeader()
        }
    }

    /**
     * Order matters: activityRef must be set before UiHandler is built from it, and workThread
     * must be started before its looper is read, since a HandlerThread has no looper until it
     * runs. The cast requires an Activity; any other Context throws ClassCastException.
     */
    init {
        this.contextRef = WeakReference(context)
        this.activityRef = WeakReference(context as Activity)
        this.uiHandler = UiHandler(this.getActivityRef())
        comparator = MessageComparator()
        workThread.start()
        workHandler = WorkHandler(workThread.looper)
    }

    /**
     * Reached through the 4098 request on the work thread and must stay off the main thread.
     */
    @WorkerThread
    fun loadOlderMessages() {
        val messages = this.getMessages()
        val activity = this.getActivityRef().get()
        val context = this.contextRef.get()
        if(context != null) {
            // Runs findFirstMessage on the UI thread and blocks until it returns; if called on the
            // main thread, get() would wait for a task that thread can never run.
            val firstMessage = FutureTask { this.findFirstMessage() }.also { uiHandler.post(it) }.get()
            // With no anchor message the time bound is 0.
            val seconds = if(firstMessage == null) 0L else firstMessage.getTimestamp()
            val messageId = firstMessage?.getUuid()
            val conversationId = this.conversation.getId()
            // Requests a page of at most 20 messages before the anchor.
            val olderMessages = this.loadMessages(conversationId, firstMessage, seconds, 20)
            if(olderMessages == null || olderMessages.isEmpty()) {
                ToastUtil.showToast(activity, context.resources.getString(R.string.no_more_messages))
                this.finishRefresh()
            } else {
                synchronized(messages) {
                    // isOlder true makes the UI branch append the page and sort the whole list
                    // instead of prepending it reversed.
                    this.addMessages(olderMessages, true)
                }
                if (olderMessages.size > 0) {
                    // Scrolls to page size plus one, e.g. position 21 after a 20-message page;
                    // scrollToPosition first queues a 4099 trim check.
                    this.scrollToPosition(olderMessages.size + 1)
                }
                this.finishRefresh()
            }
        }
    }

    /**
     * arg1 -1 means reloadAroundPosition may replace the list but never queues a scroll to the
     * bottom.
     */
    fun resetScrollState() {
        val msg = workHandler.obtainMessage(4099)
        msg.arg1 = -1
        workHandler.sendMessage(msg)
    }

    /**
     * Row callbacks only trigger a redraw of the current list.
     */
    override fun handleAction() {
        uiHandler.obtainMessage(259).sendToTarget()
    }

    open class MessageComparator: ChatMessageAdapter.MessageTimeComparator() {

    }

    /**
     * Every branch is skipped once the activity has been collected, so messages arriving after
     * that are dropped.
     */
    inner class UiHandler(private val activityRef: WeakReference<Activity>): Handler() {

        override fun handleMessage(msg: Message) {
            val activityContext = activityRef.get()
            val listView = this@ChatHistoryAdapter.getListView()
            val messages = this@ChatHistoryAdapter.getMessages()
            if (activityContext != null) {
                when (msg.what) {
                    // Add a list of messages, sorted when arg1 == 1, else prepended in reverse
                    260 -> {
                        if (msg.obj is List<*>) {
                            val olderMsgs = msg.obj
                            // Unchecked cast: the sender must put a List of ChatContentMessage in
                            // obj.
                            val olderList = olderMsgs as List<ChatContentMessage>
                            if (msg.arg1 == 1) {
                                messages!!.addAll(olderList)
                                Collections.sort(messages, getComparator())
                            } else {
                                // Collections.reverse reorders the sender's list in place, so the
                                // caller's list object ends up reversed too.
                                Collections.reverse(olderList)
                                messages?.addAll(0, olderList)
                            }
                            // Runs after either merge, so a page overlapping entries already shown
                            // leaves one copy of each.
                            this@ChatHistoryAdapter.removeDuplicates(messages)
                            notifyDataSetChanged()
                        }
                    }
                    // Add a single message
                    261 -> {
                        if (msg.obj is ChatContentMessage) {
                            val ctm = msg.obj
                            val message = ctm as ChatContentMessage
                            // Appended at the end with no sorting or deduplication.
                            messages!!.add(message)
                            notifyDataSetChanged()
                        }
                    }
                    // Redraw only, used after the list was changed elsewhere.
                    259 -> notifyDataSetChanged()
                    // Scroll to the position in arg1
                    258 -> {
                        val pos = msg.arg1
                        val activity = activityRef.get()
                        if (activity != null && listView != null) {
                            // Places the item 50 pixels below the top edge of the list.
                            listView.setSelectionFromTop(pos, 50)
                        }
                    }
                    // Scroll to the last item
                    257 -> {
                        // On an empty list, count - 1 is -1, getItem returns null and the call
                        // receives 0.
                        val lastItem = this@ChatHistoryAdapter.getItem(this@ChatHistoryAdapter.count - 1)
                        listView.setSelectionPosition(lastItem?.getContentType() ?: 0, listView)
                    }
                    // Replace the whole list
                    262 -> {
                        if (msg.obj is List<*>) {
                            val messageList = msg.obj
                            val newerList = messageList as List<ChatContentMessage>
                            // The old entries are dropped and the reversed new list becomes the
                            // whole list; no deduplication runs here.
                            messages!!.clear()
                            Collections.reverse(newerList)
                            messages.addAll(0, newerList)
                            notifyDataSetChanged()
                        }
                    }
                    // Add the latest messages, sorted when arg1 == 1, else prepended in reverse
                    263 -> {
                        if (msg.obj is List<*>) {
                            val latestMsgs = msg.obj
                            val latestList = latestMsgs as List<ChatContentMessage>
                            // Same merge as 260, used for the first page of latest messages.
                            if (msg.arg1 == 1) {
                                messages!!.addAll(latestList)
                                Collections.sort(messages, getComparator())
                            } else {
                                Collections.reverse(latestList)
                                messages?.addAll(0, latestList)
                            }
                            this@ChatHistoryAdapter.removeDuplicates(messages)
                            notifyDataSetChanged()
                        }
                    }
                }

            }

        }

    }

    /**
     * Runs on workThread, so the loads it triggers stay off the main thread.
     */
    inner class WorkHandler(looper: Looper): Handler(looper) {
        override fun handleMessage(msg: Message) {
            val messages = this@ChatHistoryAdapter.getMessages()
            val uiHandler = this@ChatHistoryAdapter.getUiHandler()
            when (msg.what) {
                4099 -> {
                    // arg1 is passed through as the method flag: 1 also scrolls to the bottom, -1
                    // does not.
                    this@ChatHistoryAdapter.reloadAroundPosition(msg.arg1)
                }
                4097 -> {
                    // Current wall-clock time in seconds is the time bound, with no anchor
                    // message.
                    val currentTime = TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().timeInMillis)
                    val conversationId = this@ChatHistoryAdapter.getConversation().getId()
                    val olderMessages = this@ChatHistoryAdapter.loadMessages(conversationId, null, currentTime, 20)
                    // The lock covers only posting the page and caching senders; the list itself
                    // changes later in the UI 263 branch.
                    synchronized(messages) {
                        val status = uiHandler.obtainMessage()
                        status.obj = olderMessages
                        status.what = 263
                        // arg1 1 selects the append-and-sort merge.
                        status.arg1 = 1
                        uiHandler.sendMessage(status)

                        // loadMessages must return non-null here; a null page throws at this line
                        // after the 263 message has been sent.
                        val size = olderMessages!!.size
                        for (idx in 0 until size) {
                            val message = olderMessages[idx]
                            this@ChatHistoryAdapter.cacheUserExt(message)
                        }
                    }

                    // Queued after 263, so the UI thread merges the page before scrolling to the
                    // last item.
                    uiHandler.obtainMessage(257).sendToTarget()

                    val listener = this@ChatHistoryAdapter.getListener()
                    if (listener != null) {
                        // Called on the work thread, not the main thread.
                        listener.onLoadComplete()
                    }
                }
                4098 -> {
                    this@ChatHistoryAdapter.loadOlderMessages()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Reloads a shorter window of messages once the list grows past 300 entries
     */
    fun reloadAroundPosition(method: Int) {
        val messages = this.getMessages()
        if(messages != null) {
            val maxSize = messages.size
            // At 300 entries or fewer nothing is reloaded; only the optional scroll runs.
            if(maxSize > 300) {
                var historyMessages: List<ChatContentMessage>? = null
                val lastVisiblePosition = this.listView.lastVisiblePosition
                val firstVisiblePosition = this.listView.firstVisiblePosition
                // When the last item is visible, 150 messages are fetched from MessageStore with a
                // null timestamp; with more than 300 entries the size check always picks 150.
                if(lastVisiblePosition >= maxSize - 1) {
                    val firstMessage: ChatContentMessage? = null
                    val chatMessageSize = if(maxSize > 150) 150 else maxSize
                    historyMessages = MessageStore.getChatMessages(this.conversation.getId(), firstMessage?.timestampStr, chatMessageSize)
                } else if(firstVisiblePosition > 150) {
                    // Keeps the entries from the first visible one to the end plus 5, capped at
                    // the current size: 400 entries with first visible 200 gives 205.
                    val chatContentSize = maxSize -firstVisiblePosition + 5
                    val chatMessageSize = if(chatContentSize < maxSize) chatContentSize else maxSize
                    val firstMessage: ChatContentMessage? = null
                    historyMessages = MessageStore.getChatMessages(this.conversation.getId(), firstMessage?.timestampStr, chatMessageSize)
                }
                // If neither visible-position case holds, historyMessages stays null and no 262 is
                // sent.
                if(historyMessages != null) {
                    synchronized(messages) {
                        val status = this.uiHandler.obtainMessage()
                        status.obj = historyMessages
                        status.what = 262
                        this.uiHandler.sendMessage(status)
                    }
                }
            }
            // 1 comes from scrollToBottom(true); this 257 is queued after any 262, so the bottom
            // of the new list is shown.
            if(method == 1) {
                this.uiHandler.obtainMessage(257).sendToTarget()
            }
        }
    }

    override fun getActivityRef(): WeakReference<Activity> {
        return this.activityRef
    }

    override fun getChatTarget(): String {
        return this.chatTarget
    }

    override fun getChatType(): ChatConsts.ChatType? {
        return this.chatType
    }

    override fun getMessages(): MutableList<ChatContentMessage> {
        return this.messages
    }

    fun getConversation(): Conversation {
        return this.conversation
    }

    fun getListView(): ChatListView {
        return this.listView
    }

    fun getListener(): ChatListener? {
        var listener: ChatListener? = null
        // Reading the lateinit field before setListener would throw, so that case returns null.
        if(this::listener.isInitialized) {
            listener = this.listener
        }
        return listener
    }

    fun getComparator(): Comparator<ChatContentMessage> {
        return this.comparator
    }

    fun getUiHandler(): Handler {
        return this.uiHandler
    }

    /**
     * Does nothing once the activity is gone; otherwise the header callback runs through
     * runOnUiThread.
     */
    fun finishRefresh() {
        val activity = this.getActivityRef().get()
        if(activity != null) {
            activity.runOnUiThread(RefreshRunnable(this.listView))
        }
    }

    /**
     * Loads the latest page on the work thread, then merges it, scrolls to the last item and
     * notifies the listener.
     */
    fun requestLatestMessages() {
        this.workHandler.obtainMessage(4097).sendToTarget()
    }

    /**
     * Loads the page before the first listed message on the work thread.
     */
    fun requestOlderMessages() {
        this.workHandler.obtainMessage(4098).sendToTarget()
    }

    fun setListener(listener: ChatListener) {
        this.listener = listener
    }

    /**
     * Add a slice of message to the current list
     */
    @Synchronized fun addMessage(message: ChatContentMessage) {
        // The message appears on the UI thread after any updates already queued, while the sender
        // cache is updated at once on the calling thread.
        val obtainMessage = uiHandler.obtainMessage()
        obtainMessage.obj = message
        obtainMessage.what = 261
        uiHandler.sendMessage(obtainMessage)
        cacheUserExt(message)
    }

    /**
     * Clear the message
     */
    fun clearMessages() {
        // The list is cleared immediately on the calling thread; only the redraw is queued.
        this.getMessages().clear()
        this.uiHandler.sendEmptyMessage(259)
    }

    /**
     * Remove a slice of message
     * @param position position
     */
    fun removeMessageAt(position: Int) {
        val messages = this.getMessages()
        this.uiHandler.apply {
            // Out-of-range positions remove nothing but still trigger a redraw.
            if(position >= 0 && position < messages.size) {
                messages.removeAt(position)
            }
            this.sendEmptyMessage(259)
        }
    }

    /**
     * Add a list of messages to the current message list
     * @param ctms list of message
     */
    @Synchronized fun addMessages(ctms: List<ChatContentMessage>, isOlder: Boolean) {
        // isOlder true sends arg1 1 (append, then sort); false prepends the list reversed. Both
        // paths deduplicate afterwards.
        val obtainMessage = uiHandler.obtainMessage()
        obtainMessage.obj = ctms
        obtainMessage.what = 260
        obtainMessage.arg1 = if(isOlder) 1 else 0
        uiHandler.sendMessage(obtainMessage)

        // Sender data is cached on the calling thread right away, before the UI thread has merged
        // the page.
        val size = ctms.size
        var idx = 0
        while (idx < size) {
            val message = ctms[idx]
            this.cacheUserExt(message)
            idx++
        }
    }

    /**
     * Removes repeated messages, keeping the first occurrence
     */
    fun removeDuplicates(ctms: MutableList<ChatContentMessage>) {
        val checkedList : ArrayList<ChatContentMessage> =  ArrayList()
        // Iterates over an array snapshot so removals from ctms do not disturb the loop. Equality
        // decides duplicates, and List.remove drops the earliest equal entry, so each group of
        // equal messages ends with one entry. Cost grows with the square of the list size.
        val messages = ctms.toTypedArray()
        for (ctm in messages) {
            val exists: Boolean = checkedList.contains(ctm)
            if (exists) {
                ctms.remove(ctm)
            } else {
                checkedList.add(ctm)
            }
        }
    }

    /**
     * Cache user extensions after loading messages
     * @param ctm
     */
    @Synchronized fun cacheUserExt(ctm: ChatContentMessage) {
        // Keyed by sender id as a string; each entry carries the timestamp of the message it was
        // parsed from.
        val extMap = this.userExtCache
        val senderId = ctm.getSenderId().toString()
        if(extMap.containsKey(senderId)) {
            val userExt = extMap[senderId]
            val messageTime = ctm.getTimestamp()
            // A cached entry from a later message is kept. Cached time 120 and message time 90
            // returns here; message time 150, or an equal time, reparses and replaces it.
            if(userExt == null || userExt.getTime() > messageTime) {
                return
            }
        }
        try {
            // An empty ext leaves any cached entry unchanged.
            if(!StringUtils.isEmpty(ctm.getExt())) {
                val ext = JSON.parseObject(ctm.getExt(), UserExt::class.java)
                ext.setTime(ctm.getTimestamp())
                extMap[senderId] = ext
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Scroll to the specified position
     * @param position position
     */
    fun scrollToPosition(position: Int) {
        // Queues a trim check on the work thread before the scroll is posted.
        this.resetScrollState()
        val message = uiHandler.obtainMessage(258)
        message.arg1 = position
        uiHandler.sendMessage(message)
    }

    /**
     * Scroll to the bottom of the list
     * @param triggerLoadMethod
     */
    fun scrollToBottom(triggerLoadMethod: Boolean) {
        // true queues a 4099 trim with arg1 1, which can queue its own 257 from the work thread.
        if(triggerLoadMethod) {
            this.workHandler.obtainMessage(4099).apply {
                this.arg1 = 1
                this@ChatHistoryAdapter.workHandler.sendMessage(this)
            }
        }
        // Always scrolls to the last item after 300 ms, whether or not a trim was requested.
        this.uiHandler.sendEmptyMessageDelayed(257, 300)
    }
}
