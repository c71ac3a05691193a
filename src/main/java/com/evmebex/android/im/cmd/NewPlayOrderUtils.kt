/*
 * Routes order-related IM messages by their type code. Payloads of type 6031 and 6036 are parsed
 * on a worker thread, and their Callback classes receive the result on the UI thread. While the
 * app is in the foreground, a 6031 message may also post a popup event. While it is in the
 * background, a 6037 message may become a system notification with a throttled ringtone.
 * onNewMessage is the entry point: it always dispatches first, then chooses the popup or the
 * notification path. The object keeps state across calls, namely the registered PlayOrderCallback,
 * the ringtone throttle time, and the title and description that buildNotifyBundle leaves for
 * onNewMessage.
 */
package com.evmebex.android.im.cmd

import android.content.Context
import android.content.Intent
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import app.cache2.OrderCenterDao
import app.chatroom.im.PlayOrderCallback
import app.chat.notify.NotificationUtil
import app.chat.support.TagHelper
import app.db.DaoProvider
import app.config.UserSession
import app.esports.prefs.PrefsReader
import app.velnedor.EmptyUtils
import app.velnedor.SharedPrefs
import com.google.gson.reflect.TypeToken
import com.evmebex.android.common.MyApplication
import com.evmebex.android.core.parse.entity.base.TagType
import com.evmebex.android.lib.app.AppMaster
import com.evmebex.android.lib.framework.Callback
import com.evmebex.android.lib.thread.LYGRunnable
import com.evmebex.android.lib.thread.LYGThread
import com.evmebex.android.lib.utils.GSON
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.android.replay.bean.order.IMOrderCenterMessage
import com.evmebex.android.replay.entity.OrderCenterEntity
import com.evmebex.android.replay.bean.order.constants.IMOrderEventKey
import com.evmebex.android.replay.bean.order.constants.IMPlayOrderResponse
import com.evmebex.android.replay.notify.PlayOrderNotify
import com.evmebex.im.sdk.bean.ContentMessage
import com.evmebex.im.sdk.constant.MessageType
import com.evmebex.lygkotlin.runOnMainThread
import com.evmebex.pay.events.EventPlayPushPopup
import org.greenrobot.eventbus.EventBus

object NewPlayOrderUtils {

    /**
     * Epoch milliseconds of the last ringtone attempt. The starting value of 0 lets the first call
     * through.
     */
    private var lastRingtoneTime = 0L
    /**
     * A TypeToken subclass, so Gson keeps the Map<String, String> type argument when it reads the
     * stored order map.
     */
    private class LastMessageMapType : TypeToken<Map<String, String>>()
    /**
     * PlayOrderResponseCallback reads this when a parse finishes, so a response that arrives after
     * clearCallback is dropped.
     */
    @Volatile
    private var callback: PlayOrderCallback? = null
    /**
     * Written by buildNotifyBundle and read in onNewMessage right after it. If a 6037 payload
     * fails to parse, no bundle is returned and no notification is shown.
     */
    private var pendingTitle: String = ""
    private var pendingDesc: String = ""

    fun setCallback(callback: PlayOrderCallback) {
        NewPlayOrderUtils.callback = callback
    }

    /**
     * Type codes other than 6031 and 6036 are ignored. The parse tasks run later, so this method
     * returns before any callback fires.
     */
    @Synchronized
    fun dispatchByType(context: Context, newMessage: ContentMessage, fromDuplicate: Boolean, type: String) {
        when (type) {
            "6031" -> {
                LYGThread.singleDiscardOldest()
                    .execute(PlayOrderParseTask(newMessage)
                        .callback(PlayOrderResponseCallback(newMessage))
                        .callbackInUI())
            }

            "6036" -> {
                LYGThread.singleDiscardOldest()
                    .execute(OrderCenterParseTask(newMessage)
                        .callback(OrderCenterCallback(newMessage, context))
                        .callbackInUI())
            }
        }

    }

    /**
     * This method is synchronized, so the pendingTitle and pendingDesc written by
     * buildNotifyBundle are read within the same call.
     */
    @Synchronized
    fun onNewMessage(context: Context, newMessage: ContentMessage, fromDuplicate: Boolean, type: String) {
        dispatchByType(context, newMessage, fromDuplicate, type)
        val isAppInBackground = MyApplication.getInstance().isAppBackground
        if (!isAppInBackground) {
            handlePopUpMessage(newMessage, fromDuplicate, type)
        } else {
            // In the background, a notification is built only for messages flagged for push whose
            // type yields a bundle. Only 6037 does.
            if (!newMessage.isPushNeedShow) return
            val bundle = buildNotifyBundle(newMessage, type) ?: return
            // With an empty description, the title goes into the slot the description otherwise
            // fills, and the second text slot is null.
            val notification = if (StringUtils.isEmptyOrNullStr(pendingDesc))
                NotificationUtil.showNotification(context, newMessage, pendingTitle, null, null, bundle, -1)
            else
                NotificationUtil.showNotification(context, newMessage, pendingDesc, pendingTitle, null, bundle, -1)
            notification?.let {
                it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                playRingtone()
            }
        }
    }

    fun playRingtone() {
        val currentTime = System.currentTimeMillis()
        // The time is recorded before the ringtone is looked up. A missing ringtone or one already
        // playing therefore still starts the 5000 ms window. Example: an attempt at t=10000 blocks
        // calls until t=15000.
        if (currentTime - lastRingtoneTime < 5000) return
        lastRingtoneTime = currentTime
        val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        RingtoneManager.getRingtone(AppMaster.getInstance().appContext, soundUri)?.let {
            if (!it.isPlaying) {
                val manufacturer = Build.MANUFACTURER
                it.play()
                // On Samsung devices the ringtone is stopped after 3 seconds
                if (manufacturer?.lowercase()?.contains("samsung") == true) RingtoneStopThread(it).start()
            }
        }
    }

    @Synchronized
    fun handlePopUpMessage(newMessage: ContentMessage, fromDuplicate: Boolean, type: String) {
        // In the foreground only 6031 messages can raise a popup. The posted event carries the raw
        // content for the receiver.
        when (type) {
            "6031" -> {
                runOnMainThread {
                    val content = newMessage.payload.content
                    // The payload is parsed again here on the main thread, separately from the
                    // parse in dispatchByType. If parsing yields null, nothing is posted.
                    GSON.create().data(content).callbackInUI().getSync(IMPlayOrderResponse::class.java)?.let {
                        when (IMOrderEventKey.fromEvent(it.imOrderDetail?.order?.eventKey ?: 0)) {
                            IMOrderEventKey.TheOrder -> {
                                // For TheOrder, the popup is posted only when the order's godId,
                                // as text, equals the user's hx id. Example: godId 42 posts only
                                // if getHxUserId() returns "42". A zero or missing godId posts
                                // nothing.
                                val gotId = it.imOrderDetail?.order?.godId ?: 0
                                if (gotId != 0) {
                                    val codeId = it.imOrderDetail?.order?.godId?.toString()
                                    val hxUserId = UserSession.getHxUserId()
                                    if (codeId == hxUserId) {
                                        EventBus.getDefault().post(EventPlayPushPopup(type, content))
                                    }
                                }
                            }

                            IMOrderEventKey.AcceptOrder -> {
                                // AcceptOrder applies the same test to buyerId.
                                val gotId = it.imOrderDetail?.order?.buyerId ?: 0
                                if (gotId != 0) {
                                    val codeId = it.imOrderDetail?.order?.buyerId?.toString()
                                    val hxUserId = UserSession.getHxUserId()
                                    if (codeId == hxUserId) EventBus.getDefault().post(EventPlayPushPopup(type, content))

                                }
                            }
                            else -> {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for every type except 6037, and also when a 6037 payload fails to parse.
     * Otherwise the bundle carries the payload's urlScheme under notify_jump.
     */
    fun buildNotifyBundle(newMessage: ContentMessage, type: String): Bundle? {
        val content = newMessage.payload.content
        val bundle = Bundle()
        when (type) {
            "6037" -> {
                val notify = GSON.create().data(content).getSync<PlayOrderNotify>(PlayOrderNotify::class.java) ?: return null
                notify?.let {
                    pendingTitle = it.title
                    pendingDesc = it.desc
                    bundle.putInt("notify_type", 3002)
                    bundle.putString("notify_jump", it.urlScheme)
                }
            }

            else -> return null
        }
        return bundle
    }

    /**
     * After this call, 6031 responses are still parsed but no longer forwarded.
     */
    fun clearCallback() {
        callback = null
    }

    private class PlayOrderParseTask constructor(private val newMessage: ContentMessage) : LYGRunnable<IMPlayOrderResponse>() {
        override fun runInThread(): IMPlayOrderResponse? {
            val payload = newMessage.payload
            val content = payload.content
            return GSON.create().data(content).callbackInUI().getSync<IMPlayOrderResponse>(IMPlayOrderResponse::class.java)
        }
    }

    private class PlayOrderResponseCallback constructor(private val newMessage: ContentMessage) : Callback<IMPlayOrderResponse> {
        override fun call(response: IMPlayOrderResponse?) {
            response?.let {
                val fromId = newMessage.senderId
                val toId = newMessage.receiverId
                // The smaller of the sender and receiver ids comes first, so both directions of a
                // private chat get one thread key. Example: sender 7 and receiver 3 give the
                // Private type value followed by ":3:7".
                it.thread = if (fromId < toId) MessageType.Private.value.toString() + ":$fromId:$toId"
                else MessageType.Private.value.toString() + ":$toId:$fromId"
                callback?.onOrderResponse(response)
            }
        }
    }

    private class OrderCenterParseTask constructor(private val newMessage: ContentMessage) : LYGRunnable<IMOrderCenterMessage>() {
        override fun runInThread(): IMOrderCenterMessage? {
            val payload = newMessage.payload
            val content = payload.content
            return GSON.create().data(content).callbackInUI().getSync<IMOrderCenterMessage>(IMOrderCenterMessage::class.java)
        }
    }

    private class OrderCenterCallback constructor(private val newMessage: ContentMessage, private val context: Context) : Callback<IMOrderCenterMessage> {
        override fun call(response: IMOrderCenterMessage?) {
            response?.let {
                val payload = newMessage.payload
                val content = payload.content
                // The latest 6036 content is stored whole, separately from the per-order map.
                SharedPrefs.putString("SP_MAIN_CHAT_ORDER_CENTER_LAST_MESSAGE", content)
                var lastMessageMap: MutableMap<String, String>
                val lastMessageJson = PrefsReader.getStringOrEmpty("SP_MAIN_CHAT_ORDER_CENTER_LAST_MESSAGE_MAP")
                if (EmptyUtils.isNotEmpty(lastMessageJson)) {
                    // If the stored map fails to parse, an empty map replaces it, and earlier
                    // entries are lost at the next write.
                    lastMessageMap = GSON.create().data(lastMessageJson).getSync<Map<String, String>>(LastMessageMapType().type)?.toMutableMap() ?: mutableMapOf()
                } else {
                    lastMessageMap = mutableMapOf()
                }
                // Entries are keyed by orderId, so a repeat message for the same order replaces
                // its entry. Example: messages for orders A, B and A leave two keys, and
                // reportCount receives 2.
                lastMessageMap[response.orderId] = content
                SharedPrefs.putString("SP_MAIN_CHAT_ORDER_CENTER_LAST_MESSAGE_MAP", GSON.create().json(lastMessageMap))
                DaoProvider.getUserDao().reportCount("lyg_order_center", lastMessageMap.keys.size)
                // the order center lists the user's order messages, newest first
                GSON.create().data(content).getSync<OrderCenterEntity>(OrderCenterEntity::class.java)?.let { order ->
                    order.user_id = UserSession.getHxUserId()
                    // The stored row takes its user id and time from the session and the message,
                    // not from the payload.
                    order.time = newMessage.timestamp
                    OrderCenterDao.getInstance().insert(order)
                }
                TagHelper.addSystemTag(TagType.ORDER_CENTER, response.title, newMessage.timestamp, context)
            }
        }
    }

    /**
     * Waits 3000 ms, then stops the ringtone only if it is still playing. Any exception is
     * swallowed, including an interruption during the sleep.
     */
    internal class RingtoneStopThread(private val ringtone: Ringtone) : Thread() {
        override fun run() {
            try {
                sleep(3000)
                if (ringtone.isPlaying) ringtone.stop()
            } catch (e: Exception) {
            }

        }
    }
}
