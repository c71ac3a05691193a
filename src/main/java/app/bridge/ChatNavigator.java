/*
 * Implements the FriendsManager hooks mostly by forwarding them. Tag saves go to TagHelper, chat
 * opening and order messages go to OrderChatMessages, and public rooms, drama lookups and drama
 * flags go to DramaRoomManager. addFriend has its own logic: it looks the user up in the session
 * and order stores, records or updates them as a friend or a stranger, and then opens a chat of
 * the resulting type.
 */
package app.bridge;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeManager;
import com.evmebex.chat.constant.ChatConsts;
import com.evmebex.greendao.model.StrangerEntity;

import app.chat.drama.DramaRoomManager;
import app.chat.support.TagHelper;
import app.chat.support.ContactManager;
import app.chat.order.OrderChatMessages;
import app.social.control.FriendsManager;
import app.db.DaoProvider;

import java.util.Set;

/**
 * 专门用于聊天内部跳转其他页面
 */
public class ChatNavigator extends FriendsManager {

    @Override
    public void saveFriend(FriendsEntity item) {
        TagHelper.addFriendTag(item);
    }

    @Override
    public void removeFriendWithNote(Context context, String message, String type, String userId, boolean removeFriend) {
        OrderChatMessages.sendOrderNotice(
            context, message, type, userId, removeFriend);
    }

    @Override
    public void saveStranger(StrangerEntity item) {
        TagHelper.addStrangerTag(item);
    }

    @Override
    public void removeFriend(Context item, String context, String userId) {
        // Opens a chat with userId through OrderChatMessages.
        OrderChatMessages.openChat(item, context, userId);
    }

    @Override
    public void openFriendChat(Activity item, String context, String userId, String data, int type) {
        OrderChatMessages.openChatWithType(
            item, context, userId, data, type);
    }

    @Override
    public void addFriendWithNote(Context message, String type, String item, String context, boolean userId) {
        OrderChatMessages.sendOrderMessage(message, type,
            item, context, false);
    }

    @Override
    public void refreshFriends(Context item) {
        // Opens the public drama room from the given context.
        DramaRoomManager.getInstance().openPublicRoom(item);
    }

    @Override
    public void addFriend(Context message, final String userId, final String type) {
        // An empty or null userId returns before any database work.
        if (StringUtils.isEmptyOrNullStr(userId)) return;
        RxUtils.io(null,
            new RxUtils.RxSimpleTask<ChatConsts.ChatType>() {
                @Override
                public void onNext(ChatConsts.ChatType data) {
                    // onNext receives the type that doSth returned and opens the chat on
                    // AppManager's top activity.
                    DramaRoomManager.getInstance().openChat(AppManager.getAppManager().topActivity(),
                        userId, type, data);
                }

                @NonNull
                @Override
                public ChatConsts.ChatType doSth(Object... params) {
                    // Friend is only the starting value; each branch below sets the type again.
                    ChatConsts.ChatType chatType = ChatConsts.ChatType.Friend;
                    // 检查是朋友还是陌生人那种分类
                    if (DaoProvider.getSessionDao().hasFriend(String.valueOf(userId))) {
                        chatType = ChatConsts.ChatType.Friend;
                        FriendsEntity data = DaoProvider.getSessionDao().findFriend(String.valueOf(userId));
                        TagHelper.addFriendTag(data);
                    } else {
                        chatType = ChatConsts.ChatType.Stranger;
                        // An existing stranger record gets type as its nickname and the current
                        // server time, and is then passed to ContactManager.deleteStranger. The
                        // tag is then built from a fresh read of the same key.
                        if (DaoProvider.getOrderDao().existsByKey(userId)) {
                            StrangerEntity entity =
                                DaoProvider.getOrderDao().findByKey(userId);
                            entity.setNickName(type);
                            entity.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                            ContactManager.deleteStranger(entity);
                            TagHelper.addStrangerTag(DaoProvider.getOrderDao().findByKey(userId));
                        } else {
                            // When no record exists, a new stranger row is inserted with userId,
                            // the server time and type as its nickname, and then tagged.
                            StrangerEntity record = new StrangerEntity();
                            record.setUserId(userId);
                            record.setUpdate_time(String.valueOf(TimeManager.getInstance().getServiceTime()));
                            record.setNickName(type);
                            record.setTag("");
                            DaoProvider.getOrderDao().insert(record);
                            TagHelper.addStrangerTag(record);
                        }
                    }
                    return chatType;
                }
            });
    }

    @Override
    public DramaBean getDramaByName(String data) {
        // An empty or null name returns null without asking DramaRoomManager.
        if (StringUtils.isEmptyOrNullStr(data)) return null;
        return DramaRoomManager.getInstance().getDrama(data);
    }

    @Override
    public Set<String> getFriendIds() {
        return DramaRoomManager.getInstance().getDramaIds();
    }

    @Override
    public void setFriendFlag(String data, boolean userId) {
        // The value is always stored. The MURDER_MYSTER_ROLE broadcast goes out only when the flag
        // is true.
        DramaRoomManager.getInstance().setDramas(data);
        if (userId)
            BroadcastCenter.getInstance().action("MURDER_MYSTER_ROLE").broadcast();
    }
}
