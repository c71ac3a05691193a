/*
 * Parses a gift message's JSON into a ChatRoomReceiveGiftBean for the room currently loaded in
 * ChatRoomSeatManager and resolves its GiftEntity through GiftManager. For a box gift, the box
 * entity becomes the bean's entity and the gift inside is attached as its ext info. The bean is
 * marked for all seats and stamped with the receive time. A parse failure or a different room
 * gives null.
 */
package app.chatroom;

import com.google.gson.GsonBuilder;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import gift.manage.GiftManager;

public class GiftParseTask extends LYGRunnable<ChatRoomReceiveGiftBean> {
        public final String json;
        public final long roomId;
        public final ContentMessage message;

        public GiftParseTask(ChatRoomPresenterView.GiftCallback callback, String json, long roomId, ContentMessage message) {
            this.json = json;
            this.roomId = roomId;
            this.message = message;
        }

        @Override
        public ChatRoomReceiveGiftBean runInThread() {
            ChatRoomReceiveGiftBean bean = new GsonBuilder().create().fromJson(json, ChatRoomReceiveGiftBean.class);
            if (bean != null && ChatRoomSeatManager.getInstance().getRoomInfo()!=null&&
                    ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() != null && ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId() == roomId) {
                bean.setThreadId(roomId);
                // getExtBean() is used without a check, so the message must carry ext data.
                bean.setSenderAvatar(message.getExtBean().getAvatar());
                GiftEntity entity = null;
                // Example: boxId 5, gift_id 12. If box 5 is known, the entity is box 5 with gift
                // 12 as ext info. Otherwise boxId becomes 0 and the entity is gift 12, so a
                // nonzero boxId left on the bean always comes with its box entity.
                if (bean.getBoxId() != 0) {
                    entity = GiftManager.getInstance().getGiftById(bean.getBoxId());
                    if (entity != null) {
                        GiftEntity expandEntity = GiftManager.getInstance().getGiftById(bean.getGift_id());
                        entity.setExtInfo(expandEntity);
                    } else {
                        bean.setBoxId(0);
                        entity = GiftManager.getInstance().getGiftById(bean.getGift_id());
                    }

                } else {
                    entity = GiftManager.getInstance().getGiftById(bean.getGift_id());
                    bean.setBoxId(0);
                }
                bean.setGiftEntity(entity);
                bean.setReceiver_time(System.currentTimeMillis());
                bean.setAllSeat(true);
                return bean;
            } else {
                return null;
            }
        }
    }
