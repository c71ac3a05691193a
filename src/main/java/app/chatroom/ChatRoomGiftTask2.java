/*
 * Turns a received gift message's JSON into a chat-list entry for the room currently loaded in
 * ChatRoomSeatManager. runInThread fills the parsed ChatRoomReceiveGiftBean with room id, gift
 * entity and receive time. It offers the bean to the gift2 GiftManager through
 * ChatRoomPresenterView.checkEnabled and posts it on the default EventBus. It then adds the
 * sender's avatar and fan and VIP icons from the message and wraps the bean in a
 * ChatRoomListMsgBean of type 6. A parse failure or a room mismatch yields null.
 */
package app.chatroom;

import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import gift.manage.GiftManager;

import org.greenrobot.eventbus.EventBus;

public class ChatRoomGiftTask2 extends LYGRunnable<ChatRoomListMsgBean> {
        /**
         * Only its presenterView is read, as the target passed to checkEnabled.
         */
        public final ChatRoomPresenterView.GiftCallback callback;
        public final String json;
        public final long roomId;
        public final ContentMessage message;

        public ChatRoomGiftTask2(ChatRoomPresenterView.GiftCallback callback, String json, long roomId, ContentMessage message) {
            this.callback = callback;
            this.json = json;
            this.roomId = roomId;
            this.message = message;
        }

        @Override
        public ChatRoomListMsgBean runInThread() {
            // Gson returns null for null or empty input, which leads to the log-and-return-null
            // branch at the end.
            ChatRoomReceiveGiftBean bean = new GsonBuilder().create().fromJson(json, ChatRoomReceiveGiftBean.class);
            if (bean != null) {
                bean.setGift_id(bean.getGift_id());
                if (ChatRoomSeatManager.getInstance().getRoomInfo() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null) {
                    long id = ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId();
                    long roomId = this.roomId;
                    // A gift for any room other than the one currently loaded is dropped, and the
                    // method returns null.
                    if (id == roomId) {
                        bean.setThreadId(roomId);
                        bean.setGiftEntity(GiftManager.getInstance().getGiftById(bean.getGift_id()));
                        bean.setReceiver_time(System.currentTimeMillis());
                        // onReceiveGift is handed to checkEnabled as a callback. Whether and when it
                        // runs is decided there.
                        ChatRoomPresenterView.checkEnabled(callback.presenterView, (Callback<Boolean>) result -> app.chatroom.gift2.GiftManager.getInstance().onReceiveGift(bean));
                        // The post happens before the avatar and ext fields below are set, so a
                        // subscriber that reads the bean at once sees those fields unset.
                        EventBus.getDefault().post(bean);
                        // getExtBean() is used without a null check, so the message must carry ext
                        // data.
                        bean.setSenderAvatar(message.getExtBean().getAvatar());
                        // The raw ext string is parsed again as ChatRoomUserExt; if that yields
                        // null, the fan and icon fields stay unset and the list entry carries a
                        // null ext.
                        ChatRoomUserExt ext = new GsonBuilder().create().fromJson(message.getExt(), ChatRoomUserExt.class);
                        if (ext != null) {
                            bean.setFansLevel4ChatRoomRadio(ext.getFansLevel4ChatRoomRadio());
                            bean.setFansLevel4ChatRoomFans(ext.getFansLevel4ChatRoomFans());
                            bean.setFansIcon4ChatRoomFans(ext.getFansIcon4ChatRoomFans());
                            bean.setCbzsIcon4ChatRoomFans(ext.getCbzsIcon4ChatRoomFans());
                            bean.setVipcardIcon(ext.getVipcardIcon());
                            bean.setDmIcon(ext.getDmIcon());
                        }
                        ChatRoomListMsgBean msgBean = new ChatRoomListMsgBean();
                        msgBean.setMsgType(6);
                        msgBean.setChatRoomGiftsBean(bean);
                        msgBean.setUserExt(ext);
                        msgBean.setRoomId(this.roomId);
                        return msgBean;
                    }
                }
                return null;
            }
            LogUtils.e("rKnapsackPlayChat", "ChatRoomReceiveKnapsackBean==22==");
            return null;
        }
    }
