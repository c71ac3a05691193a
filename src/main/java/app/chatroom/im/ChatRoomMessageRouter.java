/*
 * Routes incoming chat room IM messages by content type. dispatchPayload first offers each message
 * to the chat room's polling strategy. Only messages that strategy does not consume are switched
 * on type 1, 2 or 403. Text and emoji go to both the listener and the callback held by
 * ImListenerRegistry. Type 403 is split by sonType: "9001" becomes a system notification, and any
 * other sonType goes to handleMessage and then to the match-state handler. handleMessage drops
 * notices while a chat room manager exists and reports the current user as outside the room;
 * otherwise it passes them to notifyListener.
 */
package app.chatroom.im;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenAndKictedReminderBean;
import com.evmebex.chatroom.download.MaterailLogUtils;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chatroom.ChatRoomPresenterView;
import app.chatroom.message.ImListenerRegistry;
import app.chatroom.polling.ChatRoomPollingStrategy;
import app.chat.notify.NotificationUtil;
import app.config.UserSession;
import app.velnedor.EmptyUtils;
import app.social.control.ModuleHolder;

/**
 * 聊天室消息分发器
 * 负责根据消息类型将消息路由到对应的处理方法
 */
public class ChatRoomMessageRouter {

    /**
     * 当前用户在聊天室内时，把通知消息按 sonType 交给监听器
     */
    public static void handleMessage(Context context, ContentMessage message, String sonType) {

        // When no chat room manager is registered, the membership check is skipped and the notice
        // continues.
        if(ModuleHolder.getInstance().getChatRoomManager() != null
                && !ModuleHolder.getInstance().getChatRoomManager().isInRoom(UserSession.getHxUserId())) {
            LogUtils.d("chatRoom", "Not In ChatRoom!!!!!!");
            return;
        }

        String content = message == null ? null : message.getContent();
        // Empty content ends here unless sonType is "102", the only value isSilentSonType accepts,
        // so that notice reaches the listener even with empty content.
        if (StringUtils.isEmpty(content) && !isSilentSonType(sonType)) {
            return;
        }
        // Any exception thrown while the listener handles the notice is caught and printed, so it
        // never reaches the caller.
        try {
            notifyListener(context, message, sonType, content, message.getTimestamp());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 Payload 的类型分发消息
     * 支持聊天室文本消息处理及特定系统通知的路由
     *
     * @param context 上下文
     * @param message 消息体
     */
    public static void dispatchPayload(Context context, ContentMessage message) {
        // The message itself must be non-null, since getPayload is called on it directly.
        ContentMessage.Payload payload = message.getPayload();
        String content = payload == null ? null : payload.getContent();
        // This flag lets a payload with type 403 and sonType "102" through the content check below
        // even when its content is empty.
        boolean isForceKick = false;

        if (payload != null) {
            int contentType = payload.getContentType();
            String sonType = payload.getContentSonType();
            // 内容为空也要处理的通知：contentType 403，sonType "102"
            if (contentType == 403
                    && TextUtils.equals(sonType, "102")) {
                isForceKick = true;
            }
        }

        // 尝试让轮询策略消费消息（Polling 模式）
        ChatRoomPollingStrategy pollingStrategy = ChatRoomPresenterView.getInstance().getPollingStrategy();
        // The polling strategy sees the message before any content check. When it returns true, no
        // listener, callback or notification here sees the message.
        if (pollingStrategy != null && pollingStrategy.handleSyncMessage(message)) {
            return;
        }

        // Both null and "" count as no content.
        boolean hasContent = content != null && !content.isEmpty();

        // Inside this branch the payload is non-null: content is non-null only when the payload
        // exists, and the flag is set only inside the payload null check.
        if (hasContent || isForceKick) {
            switch (payload.getContentType()) {
                // The listener and the callback are each optional and are checked separately. The
                // log line is written only when the listener exists.
                case 1:
                    if (ImListenerRegistry.getInstance().getListener() != null) {
                        ImListenerRegistry.getInstance().getListener().onTextMessage(message);
                        MaterailLogUtils.logWithTag("RoomScreen", "收到一条推送的文本消息");
                    }
                    if(ImListenerRegistry.getInstance().getCallback()!=null) {
                        ImListenerRegistry.getInstance().getCallback().onTextMessage(message);
                    }
                    break;
                case 2:
                    if (ImListenerRegistry.getInstance().getListener() != null) {
                        ImListenerRegistry.getInstance().getListener().onEmojiMessage(message);
                        MaterailLogUtils.logWithTag("RoomScreen", "收到一条推送的表情消息");
                    }
                    if(ImListenerRegistry.getInstance().getCallback() !=null) {
                        ImListenerRegistry.getInstance().getCallback().onEmojiMessage(message);
                    }
                    break;
                // A 403 message with an empty sonType is ignored. Content types other than 1, 2
                // and 403 fall through the switch and do nothing.
                case 403:
                    String sonType = payload.getContentSonType();
                    if (!EmptyUtils.isEmpty2(sonType)) {
                        if (sonType.equals("9001")) {
                            // The message's own getContent is parsed here, not the payload content
                            // that was checked above.
                            ChatRoomOpenAndKictedReminderBean bean = new GsonBuilder().create()
                                    .fromJson(message.getContent(), ChatRoomOpenAndKictedReminderBean.class);
                            if (bean != null) {
                                // The bundle carries the notify type and the room id and type
                                // parsed from the content. The remaining arguments are passed
                                // exactly as written.
                                Bundle bundle = new Bundle();
                                bundle.putInt("notify_type", 9001);
                                bundle.putLong("TYPE_CHAT_ROOM_ID", bean.getRoom_id());
                                bundle.putLong("TYPE_CHAT_ROOM_TYPE", bean.getRoom_type());
                                NotificationUtil.showNotification(context, message, bean.getContent(), null, null, bundle, -1);
                            }
                        } else {
                            // handleMessage applies its own room and content checks.
                            // handleMatchState then runs in every case and returns early for any
                            // sonType other than "9501". A "9001" message never reaches either
                            // method.
                            handleMessage(context, message, sonType);
                            // 处理匹配状态消息（9501）

                            GameMatchMessageHandler.handleMatchState(context, message, sonType);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * True only for exactly "102". A null sonType gives false.
     */
    public static boolean isSilentSonType(String sonType) {
        return TextUtils.equals(sonType, "102");
    }

    // ──────────────── Notify listener ────────────────

    public static void notifyListener(Context context, ContentMessage message, String sonType, String content, long timestamp) {
        // Only the listener receives notices; the callback registered next to it is not used here,
        // and neither is context.
        if (ImListenerRegistry.getInstance().getListener() != null) {
            ImListenerRegistry.getInstance().getListener().onNoticeMessage(sonType, message, content, timestamp);
        }
    }
}
