/*
 * Handles game-match IM messages of two kinds. handleMatchState parses "9501" content into
 * GameMatchState and acts on state 1 or 2. For state 1, a user in a room is passed to
 * MatchManager; otherwise React Native is notified and the matched room is joined after a 500 ms
 * delay. handleMatchInvite parses GameMatchIM and looks up a stored message whose ext holds the
 * same inviteUuid. It then either saves a new private message of content type 105 or overwrites
 * the stored content. When the invite status is 2 and the inviter is another user, it opens a
 * prepare scene through GiftModule. buildMatchInfo builds the ext for new messages.
 */
package app.chatroom.im;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.game.match.GameMatchIM;
import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.GSON;
import apng.cache.Md5Util;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.im.sdk.constant.MessageType;
import com.evmebex.im.sdk.constant.PayloadType;
import com.evmebex.im.sdk.util.MessageStore;
import com.evmebex.reactnative.utils.NativeCallRn;
import com.litesuits.orm.db.assit.QueryBuilder;

import app.match.BombCatMatchExt;
import app.cache.MmkvHelper;
import app.chat.order.OrderChatMessages;
import app.chatroom.launch.ChatRoomLauncher2;
import app.chatroom.ChatRoomSeatManager;
import app.config.UserSession;
import app.im.DatabaseManager;
import app.match2.MatchManager;
import app.upload.RequestParams;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 游戏匹配消息处理器
 * 处理匹配相关的 IM 消息：
 * - 9506：匹配邀请，结构为 GameMatchIM
 * - 9501：匹配状态，结构为 GameMatchState
 */
public class GameMatchMessageHandler {

    /**
     * 处理聊天室特殊消息（sonType=9506）
     */
    public static void handleSpecialType(Context context, ContentMessage message, String sonType) {
        // Only "9506" is handled and other values do nothing. The context argument is unused, and
        // a null sonType would throw from the String switch.
        switch (sonType) {
            case "9506":
                handleMatchInvite(message);
                break;
        }
    }

    /**
     * 从 ContentMessage 的 ext 字段解析 UserExt
     *
     * @param payload 消息对象
     * @return UserExt，若 ext 为空则返回 null
     */
    public static UserExt parseUserExt(ContentMessage payload) {
        // A null or empty ext gives null without parsing. Otherwise the ext is parsed
        // synchronously with getSync.
        String ext = payload.getExt();
        if (!TextUtils.isEmpty(ext)) {
            return GSON.create().data(ext).getSync(UserExt.class);
        }
        return null;
    }

    /**
     * 构建会话 ID，数值较小的 ID 在前
     */
    public static String buildConversationId(String senderId, String receiverId) {
        // IDs are compared as numbers, not text. For example, senderId "20" with receiverId "3"
        // gives 20 > 3, so the result is "3:20". An empty receiverId counts as 0, so sender "5"
        // yields ":5". A non-numeric senderId throws NumberFormatException.
        long sender = Long.parseLong(senderId);
        long receiver = !TextUtils.isEmpty(receiverId) ? Long.parseLong(receiverId) : 0;
        if (sender > receiver) {
            return receiverId + ":" + senderId;
        } else {
            return senderId + ":" + receiverId;
        }
    }

    /**
     * 处理匹配状态消息（sonType=9501）
     */
    public static void handleMatchState(Context context, ContentMessage message, String sonType) {
        // sonType must be non-null, because equals is called on it.
        if (!sonType.equals("9501")) {
            return;
        }
        String content = message.getContent();
        if (StringUtils.isEmpty(content)) {
            return;
        }
        try {
           // A null parse result and any state other than 1 or 2 are ignored.
           GSON.create().data(content).callbackInUI().get(GameMatchState.class,state->{
               if (state != null) {
                   if (state.getState() == 1) {
                       // No room info, or room info without a room, counts as not being in a room.
                       // React Native is then sent a match-success event carrying the raw content.
                       if(ChatRoomSeatManager.getInstance().getRoomInfo()==null||ChatRoomSeatManager.getInstance().getRoomInfo().getRoom()==null){
                           RequestParams params = RequestParams.create();
                           params.put("action","EventTaoLePaiMatchSuccess");
                           params.put("params",content);
                           NativeCallRn.event("kLYRNCommonNotification",params.toJson());
                           // After 500 ms the match dialog is dismissed. The content is saved
                           // under "match_state" and the room is joined only for a non-zero room
                           // id; with a room id of 0 the dialog is still dismissed but nothing is
                           // joined.
                           UIHandler.get().postDelayed(()->{
                               //Nothing in room. Jump to room.
                               //匹配成功，消息延迟500ms;
                               MatchManager.getInstance().dismissMatchDialog();
                               if(state.getRoom_id() != 0){
                                   MmkvHelper.saveString("match_state",content);
                                   ChatRoomLauncher2.joinRoomById(context, state.getRoom_id(), "匹配逃乐牌",null);
                               }

                           },500);
                       }else {
                           // A user already in a room gets state 1 handled by MatchManager, the
                           // same way state 2 is handled.
                           MatchManager.getInstance().onMatchMessage(sonType,state);
                       }
                   } else if (state.getState() == 2) {
                       MatchManager.getInstance().onMatchMessage(sonType,state);
                   }
               }
           });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理匹配邀请消息：新邀请保存到本地，已有邀请按 team_im_status 更新内容。
     */
    public static void handleMatchInvite(ContentMessage message) {
        String content = message.getContent();
        if (StringUtils.isEmptyOrNullStr(content)) {
            return;
        }
        try {
            // The handling runs in the parse callback and reads im without a null check.
            GSON.create().data(content).get(GameMatchIM.class, im -> {
                // 查找同 inviteUuid 的已有消息
                ChatContentMessage inviteMsg = findInviteMessage(im.getInvite_uuid());

                // Null means no stored message has this invite uuid yet, so a new message is built
                // and saved.
                if (inviteMsg == null) {
                    // === 新消息：保存到数据库 ===
                    String from_uid = UserSession.getHxUserId();
                    // Sender and receiver ids come from the IM message itself, unlike the gift
                    // handler, which reads them from the parsed bean.
                    boolean isSender = (message.getSenderId() == ValueOf.toLong(from_uid));
                    long receiverId = message.getReceiverId();
                    // Server time is used only when the message carries a timestamp of 0.
                    long currentTimestamp = TimeManager.getInstance().getServiceTime();
                    if (message.getTimestamp() != 0) {
                        currentTimestamp = message.getTimestamp();
                    }

                    // The peer is the receiver when the current user sent the invite, and the
                    // sender otherwise. For example, current user 10, sender 10 and receiver 7
                    // give peer 7, so the conversation id is "7:10", which is then prefixed with
                    // the Private type value.
                    String conversationId = buildConversationId(from_uid,
                            ValueOf.toString(isSender ? Long.valueOf(receiverId) : Long.valueOf(message.getSenderId())));
                    String conversationNetKey = MessageType.Private.getValue() + ":" + conversationId;
                    // The uuid depends only on timestamp and conversation key, so two invites in
                    // one conversation with the same timestamp get the same uuid.
                    String uuid = Md5Util.md5(currentTimestamp + "-" + conversationNetKey);

                    ChatContentMessage dataSourceBean = new ChatContentMessage();
                    dataSourceBean.setContentType(105);
                    dataSourceBean.setStatus(ChatContentMessage.ChatMessageStatus.SendSuccess);
                    dataSourceBean.setDirect(message.getSenderId() == ValueOf.toLong(from_uid)
                            ? ChatContentMessage.ChatMessageDirect.Send
                            : ChatContentMessage.ChatMessageDirect.Receive);
                    dataSourceBean.setUuid(uuid);
                    dataSourceBean.setConversationId(conversationNetKey);
                    dataSourceBean.setMessageType(MessageType.Private);
                    dataSourceBean.setPayloadType(PayloadType.JSON);
                    dataSourceBean.setContent(message.getContent());
                    dataSourceBean.setSenderId(Long.valueOf(message.getSenderId()));
                    dataSourceBean.setReceiverId(receiverId);
                    dataSourceBean.setTimestamp(currentTimestamp);

                    ContentMessage.Payload payload = new ContentMessage.Payload();
                    payload.setContent(message.getContent());
                    // This ext is the field findInviteMessage searches with LIKE, which lets later
                    // status pushes for the same invite find this row.
                    payload.setExt(GSON.create().json(buildMatchInfo(im.getInvite_uuid(), message)));
                    payload.setContentForSend("");
                    payload.setContentSonType(message.getContentSonType());
                    payload.setContentType(105);
                    dataSourceBean.setPayloadStr(GSON.create().json(payload));
                    dataSourceBean.setPayload(payload);

                    // The second argument is true when the invite came from another user.
                    MessageStore.saveContentMessage(dataSourceBean,
                            message.getSenderId() != ValueOf.toLong(from_uid));
                    // The contact name is set to the invite username only when the current user
                    // sent the invite; otherwise it is set to an empty string.
                    OrderChatMessages.updateContactName(
                            ValueOf.toString(Long.valueOf(isSender ? message.getReceiverId() : message.getSenderId())),
                            isSender ? im.getInvite_username() : "", !isSender);
                    EventBus.getDefault().post(new EventRefreshTagList(ValueOf.toString(Long.valueOf(isSender ? message.getReceiverId() : message.getSenderId())), false));
                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();

                } else {
                    // === 已有消息：根据状态更新 content ===
                    // 状态为 4 时，仅当已有消息的状态为 1 或 6 才更新；其它状态直接更新
                    if(im.getTeam_im_status() == 4){
                        if (!StringUtils.isEmptyOrNullStr(inviteMsg.getContent())){
                            GSON.create().data(inviteMsg.getContent()).get(GameMatchIM.class, old ->{

                                if(old.getTeam_im_status() == 1 || old.getTeam_im_status() == 6){
                                    inviteMsg.setContent(message.getContent());
                                    MessageStore.updateChatMessage(inviteMsg);
                                    BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                                }
                            });
                        }
                    }else {
                        // Only the content changes; the stored uuid, timestamp and ext stay as
                        // they were.
                        inviteMsg.setContent(message.getContent());
                        MessageStore.updateChatMessage(inviteMsg);
                        BroadcastCenter.getInstance().action("ACTION_IM_CHAT_SEND_OVER").broadcast();
                    }

                }
                // 状态为 2 且邀请者不是当前用户时打开准备界面
                if (im.getTeam_im_status() == 2 && im.getInvite_user_id()!= UserSession.getHxUserIdAsLong()) {
                    openTeamPrepareScene(im);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 inviteUuid 在数据库中查找同一邀请对应的已有消息
     */
    public static ChatContentMessage findInviteMessage(String inviteUuid) {
        // The uuid is concatenated into a JSON fragment. For example, "abc" yields the pattern
        // %"inviteUuid":"abc"%. When several rows match, the first returned row is used.
        ArrayList<ChatContentMessage> messages = DatabaseManager.getInstance().getDefaultDb().query(new QueryBuilder(ChatContentMessage.class)
                .where("ext LIKE ?", "%\"inviteUuid\":\"" + inviteUuid + "\"%"));
        if (messages != null && messages.size() > 0) {
            return messages.get(0);
        }
        return null;
    }

    /**
     * 构建 BombCatMatchExt 对象，用于序列化到消息 ext
     */
    public static BombCatMatchExt buildMatchInfo(String inviteUuid, ContentMessage payload) {
        // Any failure while parsing the ext falls back to an empty BombCatMatchExt, so saving the
        // message continues.
        try {
            UserExt userExt = parseUserExt(payload);
            return new BombCatMatchExt(inviteUuid, userExt);
        } catch (Exception e) {
            e.printStackTrace();
            return new BombCatMatchExt();
        }
    }

    /**
     * 打开匹配准备界面
     */
    public static void openTeamPrepareScene(GameMatchIM im) {
        // The route embeds team_uuid into a JSON fragment with isOwner set to false.
        String rnUrl = "evmebex://enterRNView?result={\"routeName\":\"SCENE_TAOLEPAI_GAME_PREPARE\",\"json\":{\"isOwner\":false,\"teamUuid\":\"" + im.getTeam_uuid() + "\"}}";
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        // Without a gift module nothing is opened. When one exists, the scene is shown over the
        // app's top activity.
        if (giftModule != null) {
            giftModule.showGiftDialog(AppManager.getAppManager().topActivity(), rnUrl);
        }
    }
}
