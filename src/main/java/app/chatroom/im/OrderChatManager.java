/*
 * Keeps order chat state in the local IM store: it rewrites the JSON ext of stored order messages,
 * builds and saves new order messages, and copies fetched order details into the local order
 * table. Each message updater follows one path: look the message up by order id and message id,
 * parse its ext into a PlayExt, change fields, clear the text content, force content type 7,
 * re-serialize and save the payload, then usually broadcast ACTION_IM_CHAT_SEND_OVER. Order sync
 * fetches details through OrderDetailModel and passes a non-null result to applyOrderUpdate. That
 * method handles expired statuses, saves the order, then broadcasts ACTION_IM_CHAT_REFRESH_ORDER.
 */
package app.chatroom.im;

import android.text.TextUtils;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.LogUtils;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.replay.bean.OrderDetailBean;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.android.replay.bean.gameaccount.GameAccount;
import com.evmebex.android.replay.entity.PlayImOrderInfoEntity;
import com.evmebex.android.replay.entity.RankGamesEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.greendao.model.StrangerEntity;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.oss.R;

import app.chat.support.ContactManager;
import app.chat.support.TagHelper;
import app.order.model.OrderDetailModel;
import app.chat.order.OrderChatMessages;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.db.DaoProvider;
import app.cache2.PlayImOrderDao;
import app.cache2.RankGamesDao;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单聊天相关的管理器
 */
public class OrderChatManager {

    /**
     * Holds the lazily created shared manager; it is public, so code outside getInstance can also
     * read or replace it.
     */
    public static OrderChatManager instance;

    public static OrderChatManager getInstance() {
        if (instance == null) {
            // Locks on the class only while no instance exists, and checks again inside the lock
            // so two threads that both passed the first check end up with one manager.
            synchronized (OrderChatManager.class) {
                if (instance == null) {
                    instance = new OrderChatManager();
                }
            }
        }
        return instance;
    }


//=======================订单chatroom操作============================================

    /**
     * 评论后更新聊天记录中的消息
     * @param orderId  订单ID
     * @param messageId  评论邀请消息的消息唯一ID
     */
    public boolean markCommentSent(String orderId ,String messageId){
        // Looks the comment invitation message up in the conversation keyed by the order id; if it
        // is missing the method returns false and changes nothing.
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, messageId);
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            // An empty ext starts a fresh PlayExt; otherwise the stored JSON is parsed, so fields
            // already in the ext survive the rewrite.
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            sync.setOrder_id(orderId);
            sync.setComment(true);
            // Text content and content-for-send are cleared and the type is forced to 7, so the
            // ext carries the message's data.
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            // Both the serialized payload string and the payload object are set, so the saved row
            // and the in-memory message agree.
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
            // Tells listening chat screens that stored messages changed.
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
        }else {
            return false;
        }
        return true;
    }

    /**
     * 订单消息专用的用户组合聊天key
     * @param my  自己ID
     * @param oth 对方ID
     */
    public final String buildPrefixedPairKey(String my, String oth) {
        // Worked example: my "20" and oth "15" give 20 > 15, so the smaller id goes first:
        // "4:15:20". An empty oth compares as 0, so my "10" and oth "" give "4::10". A non-numeric
        // id throws NumberFormatException.
        long myLong = Long.parseLong(my);
        long othLong = !TextUtils.isEmpty(oth) ? Long.parseLong(oth) : 0;
        return myLong > othLong ? "4:" +"" + oth + ":" + my : "4:"+  my + ":" + oth;

    }

    /**
     * 同步订单数据
     * @param playExt  消息的ext对象（包含订单id）
     * @param g_id     同步订单的god_id
     */
    public void syncOrderFromExt(PlayExt playExt,long g_id){
        // Without an ext there is no order id to fetch, so nothing happens.
        if (playExt == null) return;
        String orderId = playExt.getOrder_id();
        // On success a non-null detail is applied under the pair key of the current user and g_id;
        // errors reach the empty handler and are dropped.
        QuietObserver<OrderDetailBean> observer = new QuietObserver<OrderDetailBean>(null, (OrderDetailBean bean)->{
            if (bean != null) {
                // This path keys the saved order with the "4:"-prefixed key, the same as
                // syncOrderById.
                String key = buildPrefixedPairKey(UserSession.getHxUserId(), String.valueOf(g_id));
                if (!StringUtils.isEmptyOrNullStr(key))
                    applyOrderUpdate(bean, orderId, key);
            }
        }, ex->{
        });
        // Starts the fetch; the callbacks above run when the model delivers a result.
        OrderDetailModel.getInstance().getOrderDetail(null, orderId, observer);
    }

    /**
     * 同步订单数据
     * @param orderId  同步订单的order_id
     * @param g_id     同步订单的god_id
     */
    public void syncOrderById(String orderId ,long g_id){
        // Same flow as syncOrderFromExt, but the order id is passed in directly with no null check
        // on it.
        QuietObserver<OrderDetailBean> observer = new QuietObserver<OrderDetailBean>(null, (OrderDetailBean bean)->{
            if (bean != null) {
                String key = buildPrefixedPairKey(UserSession.getHxUserId(), String.valueOf(g_id));
                if (!StringUtils.isEmptyOrNullStr(key))
                    applyOrderUpdate(bean, orderId, key);
            }
        }, ex->{
        });
        OrderDetailModel.getInstance().getOrderDetail(null, orderId, observer);
    }

    /**
     * 同步更新订单信息到本地DB并且发通知
     * @param result             订单详情
     * @param orderId            订单ID
     * @param chatRoomKey        聊天用户ID
     */
    public final void applyOrderUpdate(OrderDetailBean result, String orderId, String chatRoomKey) {
        // Expired statuses are handled before the save, and the refresh broadcast comes last so
        // listeners read the newly saved row.
        handleExpiredOrder(result.getStatus(), orderId);
        saveOrderInfo(result, chatRoomKey);
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_REFRESH_ORDER").broadcast();
    }

    /**
     * 保存订单到本地数据库
     * @param orderBean              订单实体
     * @param chatRoomKey            聊天用户ID（key）
     */
    public final void saveOrderInfo(OrderDetailBean orderBean, String chatRoomKey) {
        int order_type = orderBean.getOrder_type();
        PlayImOrderInfoEntity mPlayImOrderInfoEntity = new PlayImOrderInfoEntity();
        // Chooses which total is shown: the god total when the current user is the order's god,
        // else the user total, prefixed with the yuan sign.
        boolean isMaster = PlayUtil.isCurrentUserGod(orderBean);
        mPlayImOrderInfoEntity.setConversationId(chatRoomKey);
        mPlayImOrderInfoEntity.setUser_id(UserSession.getHxUserId());
        mPlayImOrderInfoEntity.setGoods_num(orderBean.getGoods_num());
        mPlayImOrderInfoEntity.setContent(orderBean.getRegion_level());
        mPlayImOrderInfoEntity.setPrice("￥" + StringUtils.priceFromat(isMaster ? orderBean
                .getGod_total_price() : orderBean.getUser_total_price()));
        String gameId = orderBean.getGame_id();
        // An empty game id is stored as 0; a non-numeric one throws here, outside the try below.
        mPlayImOrderInfoEntity.setGame_id((TextUtils.isEmpty(gameId) ? 0 : Integer.parseInt(gameId)));
        mPlayImOrderInfoEntity.setOrder_id(orderBean.getOrder_id());
        mPlayImOrderInfoEntity.setGod_id(UserSession.getHxUserId());
        mPlayImOrderInfoEntity.setStatus(orderBean.getStatus());
        mPlayImOrderInfoEntity.setGame_id((TextUtils.isEmpty(gameId) ? 0 : Integer.parseInt(gameId)));
        // Default unit name; it is replaced by the game's unit plus two spaces when a rank game
        // with a unit exists for the id, and lookup errors are printed while the default is kept.
        String name = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2276);
        if (!TextUtils.isEmpty(gameId)) {
            try {
                RankGamesEntity rankGamesEntity = RankGamesDao.getInstance().findByGameId(Long.parseLong(gameId));
                if (rankGamesEntity != null && !TextUtils.isEmpty(rankGamesEntity.getUnit())) {
                    name = rankGamesEntity.getUnit() + "  ";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // For any order type other than 1 the name becomes another resource string, discarding any
        // unit found above.
        if (order_type != 1) name = ResUtil.getString(AppMaster.getInstance().getAppContext(), R.string.a_2277);
        // The title is formatted from the goods count and the name, and is set only when the
        // result is non-empty.
        String appendTitle = ResUtil.getString(R.string.a_2568, mPlayImOrderInfoEntity.getGoods_num(), name);
        if (!TextUtils.isEmpty(appendTitle))
            mPlayImOrderInfoEntity.setTitle(appendTitle);
        mPlayImOrderInfoEntity.setIsMaster(isMaster);
        mPlayImOrderInfoEntity.setOrder_name(orderBean.getOrder_name());
        // Stamped with server time, not device time.
        mPlayImOrderInfoEntity.setUpdate_time(TimeManager.getInstance().getServiceTime());
        mPlayImOrderInfoEntity.setIs_god_proprietary(orderBean.getIs_god_proprietary());
        // Inserts the row for this order or overwrites the existing one.
        PlayImOrderDao.getInstance().saveOrUpdate(mPlayImOrderInfoEntity);
    }


    /**
     * 更新聊天记录中第一次邀请上分申请
     * @param orderId  订单ID
     * @param messageId  申请邀请消息的消息唯一ID
     * @param status   邀请状态
     */
    public boolean updateInviteStatus(String orderId ,String messageId ,int status){
        // Updates the fixed game-title message first, whether or not the invitation message below
        // exists; that call sends no broadcast, so the one below, sent only when the invitation
        // message is found, is the only broadcast for both.
        updateGameInviteStatus(orderId,status);
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, messageId);
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            sync.setInviteStatus(status);
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
        }else {
            return false;
        }
        return true;
    }

    /**
     * 更新聊天记录中游戏账号
     * @param orderId  订单ID
     * @param acc  游戏账号
     */
    public boolean updateGameAccountForKey(String orderId,GameAccount acc){
        // Targets the message stored under the fixed id "key_game_id_title", not a caller-given
        // id.
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, "key_game_id_title");
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            sync.setGameAccount(acc);
            // Stores the whole account and, separately, its account string; a null acc throws
            // here.
            sync.setInviteGameAccount(acc.getAccount());
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
            return true;
        }else {
            return false;
        }
    }

    /**
     * 更新聊天记录中第一次邀请上分申请的接受状态
     * @param orderId  订单ID
     * @param status   邀请状态
     */
    public boolean updateGameInviteStatus(String orderId ,int status){
        // Unlike the other updaters this one sends no broadcast; callers such as
        // updateInviteStatus send their own.
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, "key_game_id_title");
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            sync.setInviteStatus(status);
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
        }else {
            return false;
        }
        return true;
    }



    /**
     * 更新聊天记录中游戏账号
     * @param orderId  订单ID
     * @param messageId  更新的邀请消息的消息唯一ID
     * @param acc  游戏账号
     */
    public boolean updateGameAccount(String orderId ,String messageId, GameAccount acc){
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, messageId);
        //用于更新key
        updateGameAccountForKey(orderId, acc);
        // A false result here means only the given message was missing; the title message may
        // already have been changed by the call above.
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            sync.setGameAccount(acc);
            sync.setInviteGameAccount(acc.getAccount());
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
        }else {
            return false;
        }
        return true;
    }

    /**
     * 更新聊天记录中的消息
     * @param master_order_id  主订单ID
     * @param orderId  订单ID
     * @param messageId  带单邀请消息的消息唯一ID
     * @param status   接受状态
     */
    public boolean updateMasterInviteStatus(final String master_order_id,final String orderId ,final String messageId ,final int status){
        ChatContentMessage message = MessageStore
                .getChatMessage(orderId, messageId);
        if(message != null ){
            ContentMessage.Payload payload = message.getPayload();
            String string = message.getExt();
            PlayExt sync = TextUtils.isEmpty(string) ? new PlayExt() : GSON.create().data(string).getSync(PlayExt.class);
            // Besides the status, the order id and master order id are both written, so the ext
            // names both orders.
            sync.setInviteStatus(status);
            sync.setOrder_id(orderId);
            sync.setMaster_order_id(master_order_id);
            payload.setContent("");
            payload.setExt(sync == null ? "" : GSON.create().json(sync));
            payload.setContentForSend("");
            payload.setContentType(7);
            message.setPayloadStr(GSON.create().json(payload));
            message.setPayload(payload);
            MessageStore.updateChatMessage(message);
            BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
        }else {
            return false;
        }
        return true;
    }

    public final void handleExpiredOrder(int status, String orderId) {
        // Statuses 6 and 8 refresh the order's chat messages and status 3 deletes them, passing a
        // resource string along; any other status leaves them alone.
        switch (status) {
            case 6:
            case 8:
                OrderChatMessages.refreshOrder(orderId);
                LogUtils.i("脏数据删除订单:" + orderId);
                break;
            case 3:
                OrderChatMessages.deleteChatMessage(
                        AppMaster.getInstance().getAppContext(), orderId, R.string.a_1833);
                LogUtils.i("删除已过期取消申请的订单:" + orderId);
                break;
        }
    }


    /**
     * 对方ID和自己ID组合的key值
     * @param my  自己ID
     * @param oth 对方ID
     */
    public final String buildPairKey(String my, String oth) {
        // Same ordering as buildPrefixedPairKey without the prefix: my "10" and oth "25" give
        // "10:25"; my "30" and oth "25" give "25:30".
        long myLong = Long.parseLong(my);
        long othLong = !TextUtils.isEmpty(oth) ? Long.parseLong(oth) : 0;
        String key = myLong > othLong ? "" + oth + ":" + my : "" + my + ":" + oth;
        return key;
    }

  /**
     * 单个订单的消息
     *
     * @param isSend         是否为发送方
     * @param user_id        对方ID
     * @param username       对方昵称
     * @param contentSonType 消息子类型
     * @param json           消息的ext对象
     * @param isUpdateTag    是否更新标签
     * @param isSyncOrder    是否同步订单内容
     */
    public void sendOrderMessage(boolean isSend, String user_id, String username, String contentSonType, PlayExt json, boolean isUpdateTag, boolean isSyncOrder) {
        // With no peer id there is no conversation, so nothing is saved; a non-numeric id throws
        // in the parse below.
        if (TextUtils.isEmpty(user_id)) {
            return;
        }
        long g_id = Long.parseLong(user_id);
        String hxUserId = UserSession.getHxUserId();
        long serviceTime = TimeManager.getInstance().getServiceTime();
        String conversationKey = buildPairKey(hxUserId, user_id);
        // The conversation id is the private message type value, a colon, then the ordered pair
        // key.
        String conversationKeyWithType = MessageType.Private.getValue() + ":" + conversationKey;

        // The uuid is an MD5 of the server time and the conversation id, so it depends only on
        // those two values.
        String uuid = Md5Util.md5(
                serviceTime + "-" + MessageType.Private.getValue() + ":"
                        + conversationKey);
        ChatContentMessage chatContentMessage = new ChatContentMessage();
        chatContentMessage.setContentType(7);
        chatContentMessage.setStatus(ChatContentMessage.ChatMessageStatus.Unacked);
        // Direction follows isSend; the message starts as unacked.
        chatContentMessage.setDirect(isSend ? ChatContentMessage.ChatMessageDirect.Send : ChatContentMessage.ChatMessageDirect.Receive);
        chatContentMessage.setUuid(uuid);
        chatContentMessage.setConversationId(conversationKeyWithType);
        chatContentMessage.setMessageType(MessageType.Private);
        chatContentMessage.setPayloadType(PayloadType.JSON);
        ContentMessage.Payload payload = new ContentMessage.Payload();
        payload.setContent("");
        // A null ext is stored as an empty string.
        String string = json == null ? "" : GSON.create().json(json);
        payload.setExt(string);
        payload.setContentForSend("");
        if (contentSonType == null) contentSonType = "";
        payload.setContentSonType(contentSonType);
        payload.setContentType(7);
        chatContentMessage.setPayloadStr(GSON.create().json(payload));
        chatContentMessage.setPayload(payload);
        chatContentMessage.setSenderId(Long.valueOf(hxUserId));
        chatContentMessage.setReceiverId(g_id);
        chatContentMessage.setTimestamp(serviceTime);
        // Saves the message, then updates the contact, checks the tag list and notifies the friend
        // list and chat screens, in that order.
        MessageStore.saveContentMessage(chatContentMessage, !isSend);
        updateFriendOrStranger(user_id, username, isUpdateTag);
        notifyTagListIfEmpty(hxUserId);
        EventBus.getDefault().post(new EventRefreshFriendList());
        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
        // Order sync reads the order id from the same ext; a null ext makes it return at once.
        if (isSyncOrder) {
            syncOrderFromExt(json, ValueOf.toLong(user_id));
        }
    }

    /**
     * Existing friends and existing strangers take the given nickname if it is non-empty, go
     * through ContactManager's delete call and have their tag re-added; an unknown user is saved
     * as a new stranger with an empty tag. With isUpdateTag the user's row is then deleted from
     * the user DAO.
     */
    public final void updateFriendOrStranger(String user_id, String username, boolean isUpdateTag) {

        if (DaoProvider.getSessionDao().hasFriend(user_id)) {
            FriendsEntity friendsEntity = DaoProvider.getSessionDao().findFriend(user_id);
            if (!StringUtils.isEmptyOrNullStr(username)) friendsEntity.setUsername(username);
            ContactManager.deleteFriend(friendsEntity);
            TagHelper.addFriendTag(friendsEntity);
        } else if (DaoProvider.getOrderDao().existsByKey(user_id)) {
            StrangerEntity strangerEntity = DaoProvider.getOrderDao().findByKey(user_id);
            if (!StringUtils.isEmptyOrNullStr(username)) strangerEntity.setNickName(username);
            ContactManager.deleteStranger(strangerEntity);
            // Re-reads the stranger from the DAO instead of passing the edited object.
            TagHelper.addStrangerTag(DaoProvider.getOrderDao().findByKey(user_id));
        } else {
            StrangerEntity demand = new StrangerEntity();
            demand.setUserId(user_id);
            if (!TextUtils.isEmpty(username)) demand.setNickName(username);
            demand.setTag("");
            DaoProvider.getOrderDao().save(demand);
            TagHelper.addStrangerTag(demand);
        }
        clearUserTag(user_id, isUpdateTag);
    }

    public final void clearUserTag(String user_id, boolean isUpdateTag) {
        if (isUpdateTag) {
            DaoProvider.getUserDao().deleteById(user_id);
        }
    }

    public final void notifyTagListIfEmpty(String hxUserId) {
        // Holds the user DAO's unread count for this user, whatever the variable name says; the
        // tag list refresh is posted only when that count is zero.
        long current_tag_id = DaoProvider.getUserDao().getUnreadCount(hxUserId);
        if (current_tag_id == 0) {
            EventBus.getDefault().post(new EventRefreshTagList(hxUserId, false));
        }
    }

}
