/*
 * Static helpers that write order cards into the local IM message store, cache order details for a
 * chat's order header, and open chat screens after recording the peer as a friend or stranger
 * contact. Most flows follow one pattern: find or build a ChatContentMessage, serialize a PlayExt
 * into it, persist it through MessageStore, and broadcast ACTION_IM_CHAT_SEND_OVER so chat screens
 * reload. They then call fetchOrderDetail, whose asynchronous result goes to saveOrderInfo;
 * saveOrderInfo writes a PlayImOrderInfoEntity and broadcasts ACTION_IM_CHAT_REFRESH_ORDER.
 * Conversation ids built here put the Private message-type value before a pair key with the
 * smaller uid first, so both sides derive the same id. handleOrderEvent maps numbered order events
 * onto these helpers.
 */
package app.chat.order;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.im.activity.IMChatActivity;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.im.http.MessageSender;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.retrofit.ApiException;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.bean.order.OrderSupplementStatus;
import com.evmebex.android.replay.entity.PlayImOrderInfoEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;

import app.cache2.PlayImOrderDao;
import app.cache2.RankGamesDao;
import app.chat.support.ContactManager;
import app.chat.support.TagHelper;
import app.chatroom.im.OrderChatManager;
import app.config.UserSession;
import app.db.DaoProvider;
import app.mvp.observer.LoadingObserver;
import app.mvp.observer.PresenterCallbacks;
import app.net.observer.ResponseObserver.ResponseListener;
import app.order.model.OrderCommentModel;
import app.order.time.GodServiceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * 《约单 IM 消息封装类》
 * IM 消息发送 / 查询 / 会话打开相关静态方法集合。
 *
 * <p>设计约束：
 * <ul>
 *   <li>所有方法均为 {@code public static}。</li>
 *   <li>不持有任何 Activity、Fragment 等引用。</li>
 * </ul>
 */
public class OrderChatMessages {

    // ──────────────────────────────────────────────
    //  文本消息发送
    // ──────────────────────────────────────────────

    /**
     * 发送文本消息。
     * <p>自动判断好友/陌生人聊天类型，发送成功后广播。
     *
     * @param ctx        上下文
     * @param content    消息内容
     * @param targetUid  目标用户 ID
     * @param isShowDate 透传给 MessageSender#setExternalSend
     */
    public static void sendTextMessage(
            Context ctx,
            String content,
            String targetUid,
            boolean isShowDate
    ) {
        // The chat type comes only from the local friend lookup. A uid found in the session DAO's
        // friends is sent as Friend, and any other uid, including one never seen before, is sent
        // as Stranger.
        ChatConsts.ChatType chatType =
                DaoProvider.getSessionDao().hasFriend(targetUid)
                        ? ChatConsts.ChatType.Friend
                        : ChatConsts.ChatType.Stranger;

        // The local user's id is read here so the tag-list check after sending runs for the
        // current user, not for the target.
        final String currentUid = UserSession.getHxUserId();

        // Of the three listener callbacks, only success has an effect. The saved and failure
        // callbacks are empty, so a failed send triggers no broadcast and no retry from this
        // class.
        MessageSender sender =
                new MessageSender(
                        ctx, chatType, targetUid,
                        new MessageSender.MessageSenderListener() {

                            @Override
                            public void onMessageSaved(ChatContentMessage msg, boolean isAsk) {

                            }

                            @Override
                            public void onSendSuccess(ChatContentMessage message,
                                                      boolean needRefresh) {
                                // This broadcast fires only once the sender reports success, so
                                // screens listening for ACTION_IM_CHAT_SEND_OVER reload after the
                                // send has finished rather than when it starts.
                                BroadcastCenter
                                        .getInstance()
                                        .action("ACTION_IM_CHAT_SEND_OVER")
                                        .broadcast();
                            }

                            @Override
                            public void onSendFailure(String msg, boolean needRefresh,
                                                      int cmdId, String initiator) {

                            }
                        });

        // The caller's flag is passed straight to the sender before sendText is called; this
        // method uses it for nothing else.
        sender.setExternalSend(isShowDate);
        sender.sendText(content);

        // This runs as soon as sendText returns, not inside onSendSuccess, so the tag-list check
        // happens whether or not the send later succeeds.
        notifyTagListRefresh(currentUid);
    }

    // ──────────────────────────────────────────────
    //  订单信息请求
    // ──────────────────────────────────────────────

    /**
     * 请求订单详情并将返回结果持久化到数据库。
     *
     * @param orderId    订单 ID
     * @param session_id 会话 ID
     */
    public static void fetchOrderDetail(String orderId, String session_id) {
        // Both ids are required because the fetched detail is stored against the conversation. If
        // either is empty the method returns before any request, and callers such as
        // sendPrivateMessage rely on this when the ext carries no order id.
        if (TextUtils.isEmpty(orderId) || TextUtils.isEmpty(session_id)) {
            return;
        }

        // The request is asynchronous and its results arrive on this listener. A caller that
        // fetches and then opens a chat screen, as sendOrderNotice does, opens the screen first;
        // the order header fills in later when saveOrderInfo broadcasts its refresh.
        GodServiceManager
                .getInstance()
                .requestGodCompletion(
                        orderId,
                        new ResponseListener() {

                            @Override
                            public void onComplete() {
                            }

                            @Override
                            public void onNext(Object o) {
                                // The item is cast on the assumption that this request always
                                // yields an OrderDetailBean. A null item leaves the local order
                                // cache untouched.
                                OrderDetailBean detailBean = (OrderDetailBean) o;
                                if (null == detailBean) {
                                    return;
                                }
                                saveOrderInfo(
                                        detailBean,
                                        orderId,
                                        session_id
                                );
                            }

                            // Errors and completion are ignored. No cache is changed and no
                            // broadcast is sent, so the chat header keeps whatever order data it
                            // already had.
                            @Override
                            public void onError(int code, String msg) {
                            }
                        });
    }

    // ──────────────────────────────────────────────
    //  订单通知消息
    // ──────────────────────────────────────────────

    /**
     * 拼接会话 ID（以 {@link com.evmebex.im.sdk.constant.MessageType#Private} 的值为前缀）。
     *
     * @param targetUid 对端用户 ID
     * @return {@code MessageType.Private 的值 + ":" + 小uid:大uid}
     */
    public static String conversationId(String targetUid) {
        // Example: with current user "200" and target "15", buildPairKey returns "15:200", and the
        // result is the Private value followed by ":15:200". User 15 computes the same string from
        // its own side.
        String key =
                buildPairKey(
                        UserSession.getHxUserId(),
                        targetUid
                );
        return MessageType.Private.getValue() + ":" + key;
    }

    /**
     * 发送下单通知。
     * <p>依次执行 {@code sendTextMessage → fetchOrderDetail → openChatActivity}。
     *
     * @param ctx        上下文
     * @param orderId    订单 ID
     * @param targetUid  目标用户 ID
     * @param nickName   昵称
     * @param isShowDate 透传给 openChatActivity
     */
    public static void sendOrderNotice(
            Context ctx,
            String orderId,
            String targetUid,
            String nickName,
            boolean isShowDate
    ) {
        // 1) 发送文本消息
        sendTextMessage(
                ctx,
                ctx.getString(R.string.a_1792),
                targetUid,
                true
        );

        // 2) 拉取订单详情
        String session_id = conversationId(targetUid);
        // The text message above always passes true to sendTextMessage, while the caller's
        // isShowDate goes only to openChatActivity. The session id matches the one
        // sendPrivateMessage builds for the same peer, so the cached order lands in the same
        // conversation.
        fetchOrderDetail(orderId, session_id);

        // 3) 打开聊天窗口
        openChatActivity(
                ctx,
                targetUid,
                nickName,
                orderId,
                isShowDate
        );
    }

    /**
     * 发送订单卡片。
     * <p>依次执行 {@code fetchOrderDetail → openChatActivity}。
     *
     * @param ctx        上下文
     * @param orderId    订单 ID
     * @param targetUid  目标用户 ID
     * @param nickName   昵称
     * @param isShowDate 透传给 openChatActivity
     */
    public static void sendOrderMessage(
            Context ctx,
            String orderId,
            String targetUid,
            String nickName,
            boolean isShowDate
    ) {
        // 1) 拉取订单详情
        String session_id = conversationId(targetUid);
        // This is the same flow as sendOrderNotice without the text message. Because the fetch is
        // asynchronous, the chat opens before the order entity has been cached.
        fetchOrderDetail(orderId, session_id);

        // 2) 打开聊天窗口
        openChatActivity(
                ctx,
                targetUid,
                nickName,
                orderId,
                isShowDate
        );
    }

    /**
     * 刷新订单状态：删除本地订单缓存并广播刷新事件。
     *
     * @param orderId 订单 ID
     */
    public static void refreshOrder(String orderId) {
        // The cached entity is removed before the broadcast, so listeners that reload from
        // PlayImOrderDao on ACTION_IM_CHAT_REFRESH_ORDER find no entry for this order.
        PlayImOrderDao.getInstance().removeOrder(orderId);

        /** 更新订单数据 **/
        BroadcastCenter
                .getInstance()
                .action("ACTION_IM_CHAT_REFRESH_ORDER")
                .broadcast();
    }

    // ──────────────────────────────────────────────
    //  陪玩 私聊消息保存
    // ──────────────────────────────────────────────

    /**
     * 保存陪玩私聊消息到本地（含写库和广播）。
     *
     * @param ctx            上下文
     * @param isMySend       为 true 时按发送方向保存，否则按接收方向保存
     * @param targetUid      目标用户 ID（可能为 ""）
     * @param targetNick     昵称
     * @param contentSonType 消息子类型
     * @param timestamp      消息时间戳，为 0 时取服务器时间
     * @param ext            PlayExt 扩展内容
     * @param isShowDate     为 true 时从标签列表移除对方
     */
    public static void sendPrivateMessage(
            Context ctx,
            boolean isMySend,
            String targetUid,
            String targetNick,
            String contentSonType,
            long timestamp,
            PlayExt ext,
            boolean isShowDate
    ) {
        // An empty uid returns before anything is written. A non-numeric uid makes Long.parseLong
        // on the next line throw, after nothing has been saved.
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }

        final long id = Long.parseLong(targetUid); // 对方用户的id
        LogUtils.i("================" + targetUid);

        final String currentUid = UserSession.getHxUserId();
        // A timestamp of 0 means the current server time. The chosen value is both the message
        // time and part of the uuid seed below.
        final long finalTime =
                timestamp == 0
                        ? TimeManager.getInstance().getServiceTime()
                        : timestamp;

        final String pairKey = buildPairKey(currentUid, targetUid);
        // userId is the conversation id, built by the same formula as conversationId(targetUid).
        // It is also reused as the session id for fetchOrderDetail at the end.
        final String userId = MessageType.Private.getValue() + ":" + pairKey;

        // The uuid is the MD5 of the time, a dash and the conversation id. For time 1000 and pair
        // key 15:200 the hashed text is "1000-", then the Private value, then ":15:200". Two saves
        // in the same conversation with the same timestamp therefore produce the same uuid.
        final String uuid =
                Md5Util.md5(
                        finalTime + "-"
                                + MessageType.Private.getValue()
                                + ":" + pairKey
                );

        final ChatContentMessage message =
                new ChatContentMessage();

        // Content type 7 is set on both the message and the payload below. updateOrderChatMessage
        // writes the same value, so every card built by this class carries this type.
        message.setContentType(7);

        message.setStatus(
                ChatContentMessage
                        .ChatMessageStatus
                        .Unacked
        );

        // The direction follows isMySend. The inverse of the same flag is also passed to
        // MessageStore.saveContentMessage below.
        message.setDirect(
                isMySend
                        ? ChatContentMessage
                        .ChatMessageDirect
                        .Send
                        : ChatContentMessage.ChatMessageDirect
                        .Receive
        );

        message.setUuid(uuid);
        message.setConversationId(userId);
        message.setMessageType(MessageType.Private);
        message.setPayloadType(PayloadType.JSON);

        ContentMessage.Payload payload =
                new ContentMessage.Payload();

        // The card has no text content. Its data travels as PlayExt JSON in the payload's ext
        // field, and the empty content and contentForSend keep the payload fields non-null.
        payload.setContent("");

        // A null ext is stored as an empty string here. The order-id lookup near the end of this
        // method still reads ext directly.
        payload.setExt(
                ext == null
                        ? ""
                        : GSON.create()
                        .json(ext)
        );

        payload.setContentForSend("");

        // A null subtype is stored as an empty string so the serialized payload always has the
        // field.
        payload.setContentSonType(
                contentSonType == null ? "" : contentSonType
        );

        payload.setContentType(7);

        // The payload is serialized only after every field is set, so payloadStr and the Payload
        // object attached below describe the same data.
        String payloadStr =
                GSON.create()
                        .json(payload);
        LogUtils.d(()->"payloadStr:" + payloadStr);
        message.setPayloadStr(payloadStr);

        message.setPayload(payload);

        // The sender id is set only when a current uid is known. Otherwise the message is saved
        // without one, and a non-numeric uid throws in Long.valueOf.
        if (!StringUtils.isEmptyOrNullStr(currentUid)) {
            message.setSenderId(
                    Long.valueOf(currentUid)
            );
        }
        message.setReceiverId(id);

        message.setTimestamp(finalTime);

        // The second argument is true exactly when the message was received, which is the opposite
        // of isMySend.
        MessageStore.saveContentMessage(
                message, !isMySend
        );

        // The contact record is written after the message, so it exists when chat lists reload.
        // When isShowDate is true, updateContactName also deletes the peer from the user DAO.
        updateContactName(targetUid, targetNick, isShowDate);
        notifyTagListRefresh(currentUid);

        // Listeners can be on either channel, so both are notified: an EventBus event for the
        // friend list and a BroadcastCenter action for chat screens.
        EventBus.getDefault().post(
                new EventRefreshFriendList()
        );

        BroadcastCenter
                .getInstance()
                .action("ACTION_IM_CHAT_SEND_OVER")
                .broadcast();
        // A master order id, when present, takes precedence over order_id. Example: master "" and
        // order "88" fetch "88"; master "90" and order "88" fetch "90". If both are empty,
        // fetchOrderDetail returns without a request.
        String tempOrderId = TextUtils.isEmpty(ext.getMaster_order_id()) ? ext.getOrder_id() : ext.getMaster_order_id();
        fetchOrderDetail(tempOrderId,userId);

        LogUtils.i("保存成功" + message.toString());
        LogUtils.i("ConversationId:" + userId);
    }

    // ──────────────────────────────────────────────
    //  工具 / 辅助方法
    // ──────────────────────────────────────────────

    /**
     * 从 ContentMessage 中解析发件人 UserExt。
     *
     * @param msg 内容消息
     * @return 解析后的 UserExt，ext 为空时返回 {@code null}
     */
    public static UserExt parseUserExt(
            ContentMessage msg
    ) {
        // The ext is parsed synchronously into UserExt with the project's GSON wrapper. An empty
        // or null ext returns null without parsing.
        String ext = msg.getExt();
        if (!TextUtils.isEmpty(ext)) {
            GSON gson = GSON.create();
            return gson.data(ext)
                    .getSync(UserExt.class);
        }
        return null;
    }

    /**
     * 异步打开 IMChatActivity，根据联系人类型（好友/陌生人）自动分发。
     *
     * @param ctx     上下文
     * @param uid     对端用户 ID
     * @param uname   对端昵称
     */
    public static void openChat(
            Context ctx,
            String uid,
            String uname
    ) {
        // Uids that StringUtils.isEmptyOrNullStr rejects return before any database work or screen
        // start.
        if (StringUtils.isEmptyOrNullStr(uid)) {
            return;
        }

        // doSth does the DAO reads and writes and returns the chat type, and onNext receives that
        // type and starts IMChatActivity. The activity is started with the application context,
        // not with ctx.
        RxUtils
                .io(
                        null,
                        new RxUtils.RxSimpleTask<ChatConsts.ChatType>() {

                            @Override
                            public void onNext(
                                    ChatConsts.ChatType type
                            ) {
                                IMChatActivity.startChat(
                                        AppMaster
                                                .getInstance()
                                                .getAppContext(),
                                        uid,
                                        type
                                );
                            }

                            @Override
                            @NonNull
                            public ChatConsts.ChatType doSth(
                                    Object... args
                            ) {
                                // Friend is only the starting value. Every branch below assigns
                                // the type explicitly.
                                ChatConsts.ChatType chatType =
                                        ChatConsts
                                                .ChatType
                                                .Friend;

                                // For a friend, the stored FriendsEntity is looked up and
                                // re-tagged. Friend records are not changed here.
                                if (DaoProvider.getSessionDao()
                                        .hasFriend(String.valueOf(uid))) {
                                    // 好友
                                    chatType =
                                            ChatConsts
                                                    .ChatType
                                                    .Friend;
                                    FriendsEntity contact =
                                            DaoProvider.getSessionDao()
                                                    .findFriend(
                                                            String.valueOf(uid)
                                                    );
                                    TagHelper.addFriendTag(
                                            contact
                                    );
                                } else {
                                    // 陌生人
                                    if (DaoProvider.getOrderDao()
                                            .existsByKey(uid)) {
                                        // 已经有陌生人
                                        chatType =
                                                ChatConsts
                                                        .ChatType
                                                        .Stranger;
                                        // For a known stranger, the fetched entity gets the new
                                        // nickname and the current server time before it goes to
                                        // ContactManager.deleteStranger. Tagging then reads the
                                        // entity again from the order DAO instead of reusing this
                                        // object.
                                        StrangerEntity contact =
                                                DaoProvider.getOrderDao()
                                                        .findByKey(uid);
                                        contact.setNickName(uname);
                                        // 将每次会话中的时间 记录下来
                                        contact.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                                        ContactManager.deleteStranger(contact);
                                        TagHelper.addStrangerTag(
                                                DaoProvider.getOrderDao()
                                                        .findByKey(uid)
                                        );
                                    } else {
                                        // 还没有陌生人
                                        chatType =
                                                ChatConsts
                                                        .ChatType
                                                        .Stranger;
                                        // For a first contact, a stranger is saved with uid,
                                        // server time, nickname and an empty tag. The same object
                                        // is then tagged without reading it back.
                                        StrangerEntity contact =
                                                new StrangerEntity();
                                        contact.setUserId(uid);
                                        // 将每次会话中的时间 记录下来
                                        contact.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                                        contact.setNickName(uname);
                                        contact.setTag("");
                                        DaoProvider.getOrderDao()
                                                .save(contact);
                                        TagHelper.addStrangerTag(
                                                contact
                                        );
                                    }
                                }

                                // This type reaches onNext and chooses whether IMChatActivity
                                // opens a friend or a stranger chat.
                                return chatType;
                            }
                        }
                );
    }

    /**
     * 更新联系人昵称：按好友/陌生人类型入库并刷新标签。
     *
     * @param otherSideUid  对方用户 ID
     * @param otherSideName 对方用户昵称
     * @param isShowDate    为 true 时从标签列表移除对方
     */
    public static void updateContactName(
            String otherSideUid,
            String otherSideName,
            boolean isShowDate
    ) {
        // 先判断本地数据库 是否已经存在该好友
        if (DaoProvider.getSessionDao()
                .hasFriend(otherSideUid)) {
            // 好友
            FriendsEntity contact =
                    DaoProvider.getSessionDao()
                            .findFriend(
                                    otherSideUid
                            );
            // The stored username is replaced only by a non-empty name, so a blank nickname keeps
            // the existing one.
            if (contact != null) {
                if (!StringUtils.isEmptyOrNullStr(otherSideName)) {
                    contact.setUsername(
                            otherSideName
                    );
                }
            }
            // The contact, whether null or not, goes to ContactManager.deleteFriend and then
            // TagHelper.addFriendTag, in that order.
            ContactManager.deleteFriend(
                    contact
            );
            TagHelper.addFriendTag(
                    contact
            );
        } else {
            // 陌生人
            if (DaoProvider.getOrderDao()
                    .existsByKey(otherSideUid)) {
                // 存在该陌生人
                StrangerEntity contact =
                        DaoProvider.getOrderDao()
                                .findByKey(
                                        otherSideUid
                                );
                // A known stranger's nickname changes only when the new name is non-empty. Tagging
                // afterwards reads the entity again from the order DAO.
                if (contact != null) {
                    if (!StringUtils.isEmptyOrNullStr(otherSideName)) {
                        contact.setNickName(
                                otherSideName
                        );
                    }
                }
                ContactManager.deleteStranger(contact);
                TagHelper.addStrangerTag(
                        DaoProvider.getOrderDao()
                                .findByKey(otherSideUid)
                );
            } else {
                // 还没有该陌生人
                StrangerEntity contact = new StrangerEntity();
                contact.setUserId(otherSideUid);
                // A new stranger gets a nickname only when one is given. The uid and the empty tag
                // are always set before saving.
                if (!TextUtils.isEmpty(otherSideName)) {
                    contact.setNickName(otherSideName);
                }
                contact.setTag("");
                DaoProvider.getOrderDao().save(contact);
                TagHelper.addStrangerTag(contact);
            }
        }

        // This runs on every branch. It deletes the peer from the user DAO only when isShowDate is
        // true.
        removeFromTagList(
                otherSideUid,
                isShowDate
        ); // 删除掉标记
    }

    /**
     * 为 true 时将对方从本地标签缓存中移除。
     *
     * @param otherSideUid 对方用户 ID
     * @param isShowDate   是否移除
     */
    public static void removeFromTagList(String otherSideUid, boolean isShowDate) {
        // False leaves the user DAO untouched. True deletes the record whose id equals the peer
        // uid.
        if (isShowDate) {
            DaoProvider
                    .getUserDao()
                    .deleteById(otherSideUid);
        }
    }

    /**
     * 陪玩 临时订单存储（用于本地头部订单的刷新）
     *
     * @param orderDetailBean 订单详情信息
     * @param orderId       订单id
     * @param session_id    会话id
     */
    public static void saveOrderInfo(
            OrderDetailBean orderDetailBean,
            String orderId,
            String session_id
    ) {
        // The status picks one of three paths. For 3, the matching chat message is deleted and
        // caching still continues. For 6 and 8, the cached order is removed and refreshed, and the
        // method returns without caching. Any other status caches directly.
        int orderStatus = orderDetailBean.getStatus();
        if (orderStatus == 3) { // 已过期
            deleteChatMessage(
                    AppMaster
                            .getInstance()
                            .getAppContext(),
                    orderId,
                    R.string.a_1833
            );

            LogUtils.i(
                    "删除已过期取消申请的订单:"
                            + orderId
            );
        } // 状态 6、8：删除相关订单
        else if (orderStatus == 6 || orderStatus == 8) {
            refreshOrder(orderId);
            LogUtils.i(
                    "脏数据删除订单:" + orderId
            );

            return;
        }

        int order_type =
                orderDetailBean.getOrder_type();
        // A fresh entity is filled on every call and later passed to saveOrUpdate, so each fetch
        // overwrites the cached header for this order.
        PlayImOrderInfoEntity orderInfoEntity =
                new PlayImOrderInfoEntity();
        // isGod chooses which total price is shown and is stored as the isMaster flag.
        boolean isGod =
                PlayUtil.isCurrentUserGod(
                        orderDetailBean
                );

        orderInfoEntity.setConversationId(
                session_id
        );

        orderInfoEntity.setUser_id(
                UserSession.getHxUserId()
        );

        orderInfoEntity.setGoods_num(
                orderDetailBean
                        .getGoods_num()
        );
        orderInfoEntity.setContent(orderDetailBean.getRegion_level());
        // A current user who is the god sees the god total price, and anyone else sees the user
        // total. Both go through StringUtils.priceFromat with a "￥" prefix.
        String price = "￥" +
                StringUtils.priceFromat(
                        isGod
                                ? orderDetailBean
                                .getGod_total_price()
                                : orderDetailBean
                                .getUser_total_price()
                );

        orderInfoEntity.setPrice(price);

        String game_id =
                orderDetailBean.getGame_id();
        // An empty game id is stored as 0. A non-numeric one throws here, outside the try block
        // below, and stops the save.
        orderInfoEntity.setGame_id(
                TextUtils.isEmpty(game_id)
                        ? 0
                        : Integer.parseInt(game_id)
        );
        orderInfoEntity
                .setOrder_id(
                        orderDetailBean
                                .getOrder_id()
                );

        // The god id is the current user's id whatever isGod says.
        orderInfoEntity.setGod_id(
                UserSession.getHxUserId()
        );

        orderInfoEntity.setStatus(
                orderDetailBean.getStatus()
        );
        orderInfoEntity.setGame_id(
                TextUtils.isEmpty(game_id) ?
                        0 :
                        Integer.parseInt(game_id)
        );

        // The default title is resource a_2276. If the game is found in RankGamesDao and has a
        // unit, the unit followed by two spaces replaces it. Any exception during the lookup is
        // swallowed and leaves the default title.
        String title =
                ResUtil.getString(
                        AppMaster
                                .getInstance()
                                .getAppContext(),
                        R.string.a_2276
                );
        try {
            if (!TextUtils.isEmpty(game_id)) {
                RankGamesEntity rankGamesEntity =
                        RankGamesDao
                                .getInstance()
                                .findByGameId(
                                        Long.parseLong(game_id)
                                );
                if (rankGamesEntity != null) {
                    if (!TextUtils.isEmpty(
                            rankGamesEntity
                                    .getUnit()
                    )) {
                        title = rankGamesEntity
                                .getUnit() + "  ";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Every order type other than 1 replaces any title chosen above with resource a_2277.
        if (order_type != 1) {
            title = ResUtil.getString(
                    AppMaster.getInstance().getAppContext(),
                    R.string.a_2277
            );
        }

        // The final title formats resource a_2568 with the goods count and the partial title. The
        // unit and the default titles never reach the entity on their own.
        title = ResUtil.getString(
                R.string.a_2568,
                orderInfoEntity.getGoods_num(),
                title
        );

        // An empty formatted title leaves the entity's title unset instead of storing an empty
        // string.
        if (!TextUtils.isEmpty(title)) {
            orderInfoEntity.setTitle(title);
        }

        orderInfoEntity.setIsMaster(
                isGod
        );

        orderInfoEntity.setOrder_name(
                orderDetailBean.getOrder_name()
        );
        // The update time is the server time at caching, not a time taken from the order.
        orderInfoEntity.setUpdate_time(
                TimeManager.getInstance().getServiceTime()
        );

        orderInfoEntity.setIs_god_proprietary(orderDetailBean.getIs_god_proprietary());

        // The entity is saved before the broadcast, so listeners on ACTION_IM_CHAT_REFRESH_ORDER
        // read the new values.
        PlayImOrderDao
                .getInstance()
                .saveOrUpdate(
                        orderInfoEntity
                );

        /** 更新订单数据 **/
        BroadcastCenter
                .getInstance()
                .action("ACTION_IM_CHAT_REFRESH_ORDER")
                .broadcast();

        LogUtils.i(
                "订单详情数据获取成功:" + orderId
        );
    }

    /**
     * 当本地用户数据查询结果为 0 时，通知标签列表刷新。
     *
     * @param session_id 用户id
     */
    public static void notifyTagListRefresh(String session_id) {
        // The event is posted only when the user DAO's unread count for this id is exactly 0.
        // Callers pass user ids such as the current uid or a message's sender id.
        if (DaoProvider.getUserDao().getUnreadCount(session_id) == 0) {
            // 来自于标签消息刷新列表
            EventBus
                    .getDefault()
                    .post(
                            new EventRefreshTagList(
                                    session_id,
                                    false
                            )
                    );
        }
    }

    /**
     * 打开 IMChatActivity 页面（私聊路径）。
     *
     * @param ctx        上下文
     * @param targetUid  目标用户 ID
     * @param targetNick 目标用户昵称
     * @param orderId    订单 ID
     * @param isShowDate 为 true 时从标签列表移除对方
     */
    public static void openChatActivity(
            Context ctx,
            String targetUid,
            String targetNick,
            String orderId,
            boolean isShowDate
    ) {
        // An empty uid returns before any contact update or screen start.
        if (TextUtils.isEmpty(targetUid)) {
            return;
        }

        // The type comes from the friend lookup made before updateContactName runs. That method
        // may create a stranger record but never adds a friend, so the type stays valid.
        ChatConsts.ChatType chatType =
                DaoProvider.getSessionDao().hasFriend(targetUid)
                        ? ChatConsts.ChatType.Friend
                        : ChatConsts.ChatType.Stranger;

        // 更新名称
        updateContactName(
                targetUid,
                targetNick,
                isShowDate
        );

        // The order id goes to the order chat screen unchanged, even when it is empty.
        IMChatActivity.startOrderChat(
                ctx,
                targetUid,
                chatType,
                orderId
        );
    }

    /**
     * 构建私聊会话 key（数值小的 uid 在前）。
     *
     * @param uid1 用户 ID
     * @param uid2 用户 ID
     * @return {@code min:max}
     */
    public static String buildPairKey(String uid1, String uid2) {
        // Empty ids count as 0 for the comparison only, and the original strings go into the key.
        // Example: ("200", "15") gives "15:200", and ("", "15") gives ":15". A non-numeric id
        // throws NumberFormatException.
        long id1 = !TextUtils.isEmpty(uid1) ? Long.parseLong(uid1) : 0;
        long id2 = !TextUtils.isEmpty(uid2) ? Long.parseLong(uid2) : 0;
        // Equal ids keep the order in which they were passed, giving uid1:uid2.
        return id1 > id2 ? uid2 + ":" + uid1 : uid1 + ":" + uid2;
    }

    /**
     * 修改本地消息的 PlayExt 与 payload，ContentType=7。
     *
     * @param ctx          上下文
     * @param msgContent   用于定位本地消息的字段值
     * @param msgRes       用于定位本地消息的文案资源
     * @param actionRes    写入 PlayExt.setTitle 的文案资源
     * @param itemTitleRes 写入 PlayExt.setContent 的文案资源
     * @param subType      消息子类型（写入 Payload.setContentSonType）
     */
    public static void updateOrderChatMessage(
            Context ctx,
            String msgContent,
            int msgRes,
            int actionRes,
            int itemTitleRes,
            String subType
    ) {
        // The message is located by the order-id value together with the localized text of msgRes.
        // If none matches, nothing is changed or broadcast.
        ChatContentMessage retryMessage =
                MessageStore.getChatMessage(
                        msgContent,
                        ctx.getString(msgRes)
                );
        if (retryMessage != null) {
            // The direction is forced to Send whatever it was before.
            retryMessage.setDirect(
                    ChatContentMessage.ChatMessageDirect.Send
            );

            ContentMessage.Payload payload = retryMessage.getPayload();

            PlayExt playExt;
            // An empty ext starts from a new PlayExt. Otherwise the existing ext is parsed so that
            // its other fields survive the title and content change.
            String ext = retryMessage.getExt();
            if (TextUtils.isEmpty(ext)) {
                playExt = new PlayExt();
            } else {
                GSON gson = GSON.create();
                playExt =
                        gson.data(ext)
                                .getSync(PlayExt.class);
            }
            playExt.setTitle(ctx.getString(actionRes));
            playExt.setContent(ctx.getString(itemTitleRes));

            // Unlike updateChatExt, this rewrites the payload: content is cleared, and the updated
            // PlayExt becomes the payload's ext, next to the new subtype and content type 7.
            payload.setContent("");
            payload.setExt(playExt == null ? "" : GSON.create().json(playExt));
            payload.setContentForSend("");
            payload.setContentSonType(subType);
            payload.setContentType(7);

            // The payload is serialized again after the edit so payloadStr stays in step with the
            // Payload object saved with it.
            String payloadStr = GSON.create().json(payload);
            retryMessage.setPayloadStr(payloadStr);
            retryMessage.setPayload(payload);

            MessageStore.updateChatMessage(retryMessage);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();

            // msgContent doubles as the order id for the fetch, with the message's own stored
            // conversation id as the session.
            fetchOrderDetail(msgContent,retryMessage.getConversationId());
        }
    }

    /**
     * 更新取消申请相关的消息卡片
     *
     * @param context               上下文
     * @param reference_content     订单id
     */
    public static void sendCancelNotice(
            Context context,
            String reference_content
    ) {
        // The 200 or -1 result of updateChatExt is dropped, so a missing message goes unnoticed
        // here.
        updateChatExt(
                context,
                reference_content,
                R.string.a_1818,
                R.string.a_1616,
                R.string.a_1831
        );

    }

    /**
     * 订单同意 / 拒绝的处理
     *
     * @param context   上下文
     * @param isAgree   是否同意
     * @param otherId   对方id
     * @param nickName  对方昵称
     * @param orderId   订单ID
     */
    public static void sendOrderStatusNotice(
            Context context,
            boolean isAgree,
            String otherId,
            String nickName,
            String orderId
    ) {
        // The message found with resource a_1817 is deleted first, on both the agree and the
        // reject path.
        deleteChatMessage(
                context,
                orderId,
                R.string.a_1817
        );
        // Agreeing sends a text and refetches the order, but opens no screen. sendTextMessage gets
        // false as its flag.
        if (isAgree) {
            sendTextMessage(
                    context,
                    context.getString(R.string.a_1792),
                    otherId,
                    false
            );

            String session_id = conversationId(otherId);
            fetchOrderDetail(orderId, session_id);
        } else {
            // Rejecting saves a sent card with subtype "1006" and the a_1616 and a_1820 texts,
            // then removes the cached order through refreshOrder.
            sendPrivateMessage(
                    context,
                    true,
                    otherId,
                    nickName,
                    "1006",
                    0,
                    createPlayExt(context.getString(R.string.a_1616), context.getString(R.string.a_1820), orderId, false),
                    false
            );
            refreshOrder(orderId);
        }
    }

    /**
     * 修改卡片标题与内容 + 订单刷新 + 请求订单信息
     *
     * @param context       上下文
     * @param orderId       订单id
     * @param msgContentRes 用于定位本地消息的文案资源
     * @param titleRes      新标题文案资源
     * @param contentRes    新内容文案资源
     * @return 找到消息时返回 200，否则 -1
     */
    public static int updateChatExt(
            Context context,
            String orderId,
            int msgContentRes,
            int titleRes,
            int contentRes
    ) {
        // The message is found by order id and the localized text of msgContentRes. If none
        // matches, -1 is returned and nothing is touched.
        ChatContentMessage retryMessage =
                MessageStore.getChatMessage(
                        orderId,
                        context.getString(msgContentRes)
                );
        if (retryMessage != null) {
            PlayExt playExt;
            String ext = retryMessage.getExt();
            if (TextUtils.isEmpty(ext)) {
                playExt = new PlayExt();
            } else {
                GSON gson = GSON.create();
                playExt =
                        gson.data(ext)
                                .getSync(PlayExt.class);
            }
            // The id is normalized before saving: a master order id, when present, is written into
            // order_id, so the stored card points at the master order.
            String order_id = TextUtils.isEmpty(playExt.getMaster_order_id()) ?
                    playExt.getOrder_id() : playExt.getMaster_order_id();
            playExt.setOrder_id(order_id);
            playExt.setTitle(context.getString(titleRes));
            playExt.setContent(context.getString(contentRes));
            GSON gson = GSON.create();
            String newExt =
                    gson.json(playExt);
            // Only the message's ext is replaced here; its payload is left as it was.
            retryMessage.setExt(newExt);

            MessageStore.updateChatMessage(
                    retryMessage
            );
            /** 发送更新消息 * */
            BroadcastCenter
                    .getInstance()
                    .action(
                            "ACTION_IM_CHAT_SEND_OVER"
                    )
                    .broadcast();
            // The fetch uses the orderId parameter, which may differ from the normalized id just
            // written into the ext.
            fetchOrderDetail(orderId,retryMessage.getConversationId());
            // clearOrderByStatus removes the cached order only when the new title equals the
            // a_1616 or a_1617 text. The fetch just above is asynchronous, so its saveOrderInfo
            // runs after this check.
            clearOrderByStatus(context, context.getString(titleRes), orderId);
            // The message's receiver is removed from the tag list, and the tag-list check below
            // runs for its sender.
            removeFromTagList(String.valueOf(retryMessage.getReceiverId()), true);
            notifyTagListRefresh(String.valueOf(
                    retryMessage.getSenderId()
            ));
            // 200 means a message was found and updated, and -1 means none matched.
            return 200;
        }
        return -1;
    }

    /**
     * 通用的修改卡片状态 + 订单刷新 + 请求订单信息
     *
     * @param context   上下文
     * @param orderId   订单id
     * @param msgContentRes 用于定位本地消息的文案资源
     * @param orderTitle    订单标题
     * @param postSubStatus 写入 PlayExt 的状态
     * @return 找到消息时返回 200，否则 -1
     */
    public static int updateChatStatus(
            Context context,
            String orderId,
            int msgContentRes,
            String orderTitle,
            int postSubStatus
    ) {
        ChatContentMessage retryMessage =
                MessageStore.getChatMessage(
                        orderId,
                        context.getString(msgContentRes)
                );
        if (retryMessage != null) {
            PlayExt playExt;
            String ext = retryMessage.getExt();
            if (TextUtils.isEmpty(ext)) {
                playExt = new PlayExt();
            } else {
                GSON gson = GSON.create();
                playExt =
                        gson.data(ext)
                                .getSync(PlayExt.class);
            }
            String order_id = TextUtils.isEmpty(playExt.getMaster_order_id()) ?
                    playExt.getOrder_id() : playExt.getMaster_order_id();
            playExt.setOrder_id(order_id);
            // Unlike updateChatExt, this writes a caller-supplied title string and a numeric
            // status, leaves the content alone and skips clearOrderByStatus.
            playExt.setTitle(orderTitle);
            playExt.setStatus(postSubStatus);
            GSON gson = GSON.create();
            String newExt =
                    gson.json(playExt);
            retryMessage.setExt(newExt);

            MessageStore.updateChatMessage(
                    retryMessage
            );
            /** 发送更新消息 * */
            BroadcastCenter
                    .getInstance()
                    .action(
                            "ACTION_IM_CHAT_SEND_OVER"
                    )
                    .broadcast();
            fetchOrderDetail(orderId,retryMessage.getConversationId());
            removeFromTagList(String.valueOf(retryMessage.getReceiverId()), true);
            notifyTagListRefresh(String.valueOf(
                    retryMessage.getSenderId()
            ));
            return 200;
        }
        return -1;
    }

    /**
     * 保存带 PlayExt 的私聊消息
     *
     * @param isMySend      是否自己发送的
     * @param targetId      对方的id
     * @param playExt       拓展
     * @param timestamp     消息时间戳，为 0 时取服务器时间
     * @param subType       消息子类型
     * @param isShowDate    为 true 时从标签列表移除对方
     */
    public static void sendExtMessage(
            Context context,
            boolean isMySend,
            long targetId,
            PlayExt playExt,
            long timestamp,
            String subType,
            boolean isShowDate
    ) {
        // playExt must be non-null, since its user name becomes the contact nickname passed to
        // sendPrivateMessage.
        String nickName = playExt.getUser_name();
        sendPrivateMessage(
                context,
                isMySend,
                String.valueOf(targetId),
                nickName,
                subType,
                timestamp,
                playExt,
                isShowDate
        );
        // An empty title falls back to the subtitle, and that value alone decides whether
        // clearOrderByStatus removes the cached order.
        String title =
                TextUtils.isEmpty(playExt.getTitle()) ?
                        playExt.getSubtitle() :
                        playExt.getTitle();
        // The master order id is used when present, with a fallback to order_id.
        clearOrderByStatus(context,title, TextUtils.isEmpty(playExt.getMaster_order_id()) ?
                playExt.getOrder_id() : playExt.getMaster_order_id());
    }

    /**
     * 重设标题与内容后保存带 PlayExt 的私聊消息
     *
     * @param isMySend      是否自己发送的
     * @param orderTitle    订单标题
     * @param msgContent    消息体内容
     * @param timestamp     消息时间戳，为 0 时取服务器时间
     * @param subType       消息子类型
     * @param isShowDate    为 true 时从标签列表移除对方
     */
    public static void sendOrderExtMessage(
            Context context,
            boolean isMySend,
            String orderTitle,
            String msgContent,
            long targetId,
            PlayExt playExt,
            long timestamp,
            String subType,
            boolean isShowDate
    ) {
        // The normalized id is written into order_id before saving, so the stored ext holds the
        // master order id whenever one exists.
        String orderId = TextUtils.isEmpty(playExt.getMaster_order_id()) ?
                playExt.getOrder_id() : playExt.getMaster_order_id();
        /** 针对 playExt 重新赋值 title 与 content **/
        playExt.setTitle(orderTitle);
        playExt.setContent(msgContent);
        playExt.setAccount(playExt.getAccount());
        playExt.setOrder_id(orderId);
        String nickName = playExt.getUser_name();
        sendPrivateMessage(
                context,
                isMySend,
                String.valueOf(targetId),
                nickName,
                subType,
                timestamp,
                playExt,
                isShowDate
        );
        // The removal check runs after the card is saved, using the caller's title rather than
        // anything read back.
        clearOrderByStatus(context, orderTitle, orderId);
    }

    /**
     * 标题与指定文案（a_1616 / a_1617）相同时，清除本地数据库中的该订单
     *
     * @param context           上下文
     * @param orderTitle        订单标题
     * @param order_id          订单id
     */
    public static void clearOrderByStatus(
            Context context,
            String orderTitle,
            String order_id
    ) {
        // The titles are compared exactly against the localized strings for the current locale. A
        // null title never removes anything.
        String orderCancel = context.getString(R.string.a_1616);
        String orderRefused = context.getString(R.string.a_1617);
        if (
                orderTitle != null &&
                        (
                                orderTitle.equals(orderCancel) ||
                                        orderTitle.equals(orderRefused)
                        )
        ) {
            PlayImOrderDao
                    .getInstance()
                    .removeOrder(
                            order_id
                    );
        }
    }

    /**
     * 删除数据库指定数据
     *
     * @param context           上下文
     * @param reference_content 用于定位消息的字段值
     * @param resMsgContent     用于定位消息的文案资源
     */
    public static void deleteChatMessage(
            Context context,
            String reference_content,
            int resMsgContent
    ) {
        // The message is matched by the reference value and the localized text of resMsgContent.
        // Nothing happens when there is no match.
        ContentMessage message =
                MessageStore.getChatMessage(reference_content, context.getString(resMsgContent));
        if (message != null) {
            long id = message.getId();
            String sessionId = String.valueOf(message.getSenderId());
            // The sender id is taken and the tag-list check runs before the message is deleted.
            notifyTagListRefresh(sessionId);
            MessageStore
                    .deleteChatMessage(
                            context,
                            id
                    );
            BroadcastCenter
                    .getInstance()
                    .action(
                            "ACTION_IM_CHAT_SEND_OVER"
                    )
                    .broadcast();
        }
    }

    /**
     * 从消息内容解析 PlayExt，并带上发件人昵称；解析失败时返回空 PlayExt。
     *
     * @param message 内容消息
     * @return 解析后的 PlayExt
     */
    public static PlayExt parsePlayExt(ContentMessage message) {
        try {
            // The PlayExt is read from the payload's content, not from the message ext. Any
            // exception, including a missing payload, returns an empty PlayExt.
            String content = message.getPayload().getContent();
            PlayExt playExt = GSON.create().data(content).getSync(PlayExt.class);
            UserExt userExt = parseUserExt(message);
            if (userExt != null) {
                // The user name is overwritten only when the message ext parses into a UserExt.
                playExt.setUser_name(userExt.getUsername());
            }
            return playExt;
        } catch (Exception e) {
            e.printStackTrace();
            return new PlayExt();
        }
    }

    /**
     * 创建订单推送消息数据实体
     * @param title
     * @param content
     * @param orderId
     * @return
     */
    public static PlayExt createPlayExt(String title, String content, String orderId, boolean isComment) {
        // Only the four given fields are set. Every other PlayExt field keeps its default.
        PlayExt playExt = new PlayExt();
        playExt.setTitle(title);
        playExt.setContent(content);
        playExt.setOrder_id(orderId);
        playExt.setComment(isComment);
        return playExt;
    }

    /**
     * 订单事件发送的统一处理方法
     *
     * @param context   上下文
     * @param orderLive 事件类型（1-7）
     * @param orderId   订单id
     * @param account   账号内容
     * @param weUserId  目标用户uid
     * @param nickname  目标用户nickname
     */
    public static void handleOrderEvent(Context context, int orderLive, String orderId, String account, String weUserId, String nickname) {
        // The event numbers map as follows: 1 sends two cards and updates a status card; 2 sends a
        // card and refreshes; 3 and 4 agree and reject; 5 and 6 rewrite a card; 7 updates an
        // invite status. Any other number does nothing but the closing broadcast.
        switch (orderLive) {
            case 1:
                // The first card's title joins the current user's name and resource a_1801, and
                // the account is both the content and its own field. It is saved with subtype
                // "1110".
                PlayExt playExt = new PlayExt();
                playExt.setAccount(account);
                playExt.setTitle(UserSession.getUserName() + context.getString(R.string.a_1801));
                playExt.setContent(account);
                playExt.setOrder_id(orderId);
                sendPrivateMessage(context, true, weUserId, nickname, "1110", 0, playExt, false);
                PlayExt playExt1 = new PlayExt();
                playExt1.setTitle(context.getString(R.string.a_1889));
                playExt1.setOrder_id(orderId);
                sendPrivateMessage(context, true, weUserId, nickname, "6002", 0, playExt1, false);
                // The card found by a_2061 gets the a_2063 title and status 1. Its 200 or -1
                // result is ignored.
                updateChatStatus(context, orderId, R.string.a_2061, context.getString(R.string.a_2063), 1);
                break;
            case 2:
                // The card is saved with title a_1617, which clearOrderByStatus treats as
                // removable. Here refreshOrder removes the cache instead.
                sendPrivateMessage(context, true, weUserId, nickname, "0002", 0, createPlayExt(context.getString(R.string.a_1617), context.getString(R.string.a_1811), orderId, false), false);
                refreshOrder(orderId);
                break;
            case 3:
                sendOrderStatusNotice(context, true, weUserId, nickname, orderId);
                break;
            case 4:
                sendOrderStatusNotice(context, false, weUserId, nickname, orderId);
                break;
            case 5:
                // Event 5 rewrites the card with title a_1616 and subtype "1004", then drops the
                // cached order. Event 6 below writes subtype "1003" and keeps the cache.
                updateOrderChatMessage(context, orderId, R.string.a_1833, R.string.a_1616, R.string.a_1824, "1004");
                refreshOrder(orderId);
                break;
            case 6:
                updateOrderChatMessage(context, orderId, R.string.a_1833, R.string.a_1615, R.string.a3009, "1003");
                break;
            case 7:
                OrderChatManager.getInstance().updateInviteStatus(orderId, ResUtil.getString(R.string.a_2600), 1);
                break;
            default:break;
        }
        // The broadcast is sent for every event number, including unknown ones, after any
        // per-event broadcasts.
        BroadcastCenter
                .getInstance()
                .action(
                        "ACTION_IM_CHAT_SEND_OVER"
                )
                .broadcast();
    }

    /**
     * 查询订单补差状态并按结果处理
     *
     * @param mActivity 上下文
     * @param avatar    未使用
     * @param userName  未使用
     * @param playExt   包含订单内容
     */
    public static void supplementOrder(
            SingleChatActivity mActivity,
            String avatar,
            String userName,
            PlayExt playExt
    ) {
        // The loading dialog opened here is closed by SupplementCallback on a result, or by the
        // error listener when it receives a non-null exception.
        mActivity.showLoadingDialog();
        String order_id = playExt.getOrder_id();
        String master_order_id = playExt.getMaster_order_id();
        // The status is queried with the sub order id, and both ids plus the ext go to
        // SupplementCallback for the follow-up action.
        OrderCommentModel.getInstance().getSupplementStatus(mActivity, order_id, new LoadingObserver<OrderSupplementStatus>(null, new SupplementCallback(mActivity, master_order_id, order_id, playExt), new PresenterCallbacks.ErrorListener() {
            @Override
            public void onApiError(ApiException e) {
                if (e != null) {
                    mActivity.dismissLoadingDialog();
                    ToastUtil.s(e.getErrorMsg());
                }
            }
        }));
    }

    /**
     * 按好友/陌生人类型入库后打开聊天页面（带额外参数）
     *
     * @param ctx       上下文
     * @param game_id   透传给 IMChatActivity
     * @param uid       目标用户ID
     * @param uname     用户昵称
     * @param isShowDate 透传给 IMChatActivity
     */
    public static void openChatWithType(
            Context ctx,
            String game_id,
            String uid,
            String uname,
            int isShowDate
    ) {
        if (StringUtils.isEmptyOrNullStr(uid)) {
            return;
        }

        // This registers the contact as openChat does, but runs directly on the caller's thread
        // before starting the screen.
        ChatConsts.ChatType chatType =
                ChatConsts
                        .ChatType
                        .Friend;

        // 是否为好友
        if (DaoProvider.getSessionDao()
                .hasFriend(String.valueOf(uid))) {
            // 是
            chatType =
                    ChatConsts
                            .ChatType
                            .Friend;

            FriendsEntity contact =
                    DaoProvider.getSessionDao()
                            .findFriend(
                                    String.valueOf(uid)
                            );

            TagHelper.addFriendTag(contact);
        } else {
            if (DaoProvider.getOrderDao()
                    .existsByKey(uid)) {
                // 已经有陌生人
                chatType =
                        ChatConsts
                                .ChatType
                                .Stranger;
                StrangerEntity contact =
                        DaoProvider.getOrderDao()
                                .findByKey(uid);
                // The known stranger's nickname is overwritten even when uname is empty, unlike
                // updateContactName.
                contact.setNickName(uname);
                // 将每次会话中的时间 记录下来
                contact.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                ContactManager.deleteStranger(contact);
                TagHelper.addStrangerTag(
                        DaoProvider.getOrderDao()
                                .findByKey(uid)
                );
            } else {
                chatType =
                        ChatConsts
                                .ChatType
                                .Stranger;
                // 还没有陌生人
                StrangerEntity contact =
                        new StrangerEntity();
                contact.setUserId(uid);
                // 将每次会话中的时间 记录下来
                contact.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                contact.setNickName(uname);
                contact.setTag("");
                DaoProvider.getOrderDao()
                        .save(contact);
                TagHelper.addStrangerTag(
                        contact
                );
            }
        }

        // The game id and the integer isShowDate pass to startGameChat together with the type
        // chosen above.
        IMChatActivity.startGameChat(
                ctx,
                game_id,
                uid,
                chatType,
                isShowDate
        );
    }
}
