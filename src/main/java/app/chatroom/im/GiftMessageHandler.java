/*
 * Stores a "62001" gift push as a private chat message and announces it. handleGiftMessage parses
 * the content into ChatRoomReceiveGiftBean and finds the peer from the bean's sender and receiver
 * ids relative to the current user. It builds a ChatContentMessage of content type 12 under the
 * conversation key from buildConversationId. It then saves the message and updates the contact
 * name and tag list. Finally it broadcasts a general send-over action and a receive-gift action
 * that carries the bean. Other subtypes are ignored.
 */
package app.chatroom.im;

import android.content.Intent;
import android.text.TextUtils;

import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.GSON;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.MessageStore;

import app.chat.order.OrderChatMessages;
import app.config.UserSession;

/**
 * 礼物消息处理器
 * 负责处理聊天室礼物消息的接收、存储和 UI 通知
 */
public class GiftMessageHandler {

    /**
     * 处理礼物消息
     *
     * @param message       消息对象，包含礼物的具体内容
     * @param contentSonType 礼物消息子类型
     */
    public static void handleGiftMessage(ContentMessage message, String contentSonType) {
        // A null contentSonType would throw from the String switch.
        switch (contentSonType) {
            case "62001": {
                String content = message.getContent();
                if (StringUtils.isEmptyOrNullStr(content)) {
                    break;
                }
                // The stored message is built in the parse callback, and bean fields are read
                // without a null check.
                GSON.create().data(content).get(ChatRoomReceiveGiftBean.class, bean -> {
                    String from_uid = UserSession.getHxUserId();
                    // The direction is taken from the bean's sender id, not the IM message's
                    // sender.
                    boolean isSender = (bean.getSender_id() == ValueOf.toLong(from_uid));
                    long receiverId = bean.getReceiver_id();
                    // Server time is used only when the message timestamp is 0.
                    long currentTimestamp = TimeManager.getInstance().getServiceTime();
                    if (message.getTimestamp() != 0) {
                        currentTimestamp = message.getTimestamp();
                    }

                    // For example, current user 8, with bean sender 8 and receiver 15, gives peer
                    // 15 and conversation id "8:15".
                    String conversationId = buildConversationId(from_uid, ValueOf.toString(isSender ? Long.valueOf(receiverId) : Long.valueOf(bean.getSender_id())));
                    String conversationNetKey = MessageType.Private.getValue() + ":" + conversationId;
                    // The uuid depends only on timestamp and conversation key, so two gifts in one
                    // conversation with the same timestamp share a uuid.
                    String uuid = Md5Util.md5(currentTimestamp + "-" + conversationNetKey);
                    // 构建数据库存储的消息对象
                    ChatContentMessage dataSourceBean = new ChatContentMessage();
                    dataSourceBean.setContentType(12);
                    dataSourceBean.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                    dataSourceBean.setDirect(bean.getSender_id() == ValueOf.toLong(from_uid) ? ChatContentMessage.ChatMessageDirect.Send : ChatContentMessage.ChatMessageDirect.Receive);
                    dataSourceBean.setUuid(uuid);
                    dataSourceBean.setConversationId(conversationNetKey);
                    dataSourceBean.setMessageType(MessageType.Private);
                    dataSourceBean.setPayloadType(PayloadType.JSON);
                    dataSourceBean.setContent(message.getContent());
                    // The stored sender is the gift's sender, and setDirect carries the direction.
                    dataSourceBean.setSenderId(Long.valueOf(bean.getSender_id()));
                    dataSourceBean.setReceiverId(receiverId);
                    dataSourceBean.setTimestamp(currentTimestamp);
                    // 构建消息的负载内容
                    ContentMessage.Payload payload = new ContentMessage.Payload();
                    payload.setContent(message.getContent());
                    // The message's ext is copied unchanged into the payload.
                    payload.setExt(message.getExt());
                    payload.setContentForSend("");
                    payload.setContentSonType(message.getContentSonType());
                    payload.setContentType(12);
                    dataSourceBean.setPayloadStr(GSON.create().json(payload));
                    dataSourceBean.setPayload(payload);

                    // 保存消息并更新联系人
                    MessageStore.saveContentMessage(dataSourceBean, bean.getSender_id() != ValueOf.toLong(from_uid));
                    // The contact name is always the peer's name from the bean: the receiver's
                    // name when the current user sent, and the sender's name otherwise.
                    OrderChatMessages.updateContactName(ValueOf.toString(Long.valueOf(isSender?bean.getReceiver_id():bean.getSender_id())), isSender ? bean.getReceiver_name() : bean.getSender_name(), !isSender);
                    OrderChatMessages.notifyTagListRefresh(ValueOf.toString(Long.valueOf(isSender?bean.getReceiver_id():bean.getSender_id())));

                    // 发出广播
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                    // The second broadcast puts the parsed bean into the intent extras under
                    // "receiveGiftBean".
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_RECEIVE_GIFT").intent(new Intent().putExtra("receiveGiftBean", bean)).broadcast();
                });

            }
            // This break sits after the case block and ends case "62001", including when the
            // empty-content check broke out early.
            break;
            default:
                break;
        }
    }

    /**
     * 根据两个用户 ID 构建会话 ID，数值较小的 ID 在前
     */
    public static String buildConversationId(String senderId, String receiverId) {
        // IDs are compared as numbers. For example, "100" and "99" give 100 > 99, so the result is
        // "99:100", while a text comparison would order them differently. An empty receiverId
        // counts as 0, and a non-numeric senderId throws NumberFormatException.
        long sender = Long.parseLong(senderId);
        long receiver = !TextUtils.isEmpty(receiverId) ? Long.parseLong(receiverId) : 0;
        if (sender > receiver) {
            return receiverId + ":" + senderId;  // 按从小到大的顺序拼接
        } else {
            return senderId + ":" + receiverId;
        }
    }
}
