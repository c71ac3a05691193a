/*
 * Background task that turns one incoming gift message into a chat-list entry. It parses the JSON
 * into a gift bean and drops it if it is not for the current room. It then resolves the gift and
 * any box gift through gift.manage.GiftManager and merges sender fan/VIP data from the message's
 * ext JSON. Finally it notifies the presenter's event listener and app.chatroom.gift2.GiftManager
 * and returns a ChatRoomListMsgBean, or null when the gift is dropped.
 */
package app.chatroom;

import com.google.gson.GsonBuilder;
import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.lib.thread.LYGRunnable;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.cmd.ChatRoomUserExt;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chatroom.gift2.GiftManager;

/**
 * The four public final fields are fixed at construction and only read by runInThread;
 * holder.outer is the presenter whose event listener gets notified.
 */
public class ChatRoomGiftTask extends LYGRunnable<ChatRoomListMsgBean> {

    public final ChatRoomPresenterView.Holder holder;
    public final String json;
    public final long roomId;
    public final ContentMessage message;

    public ChatRoomGiftTask(ChatRoomPresenterView.Holder holder, String json, long roomId, ContentMessage message){
        this.holder = holder;
        this.json = json;
        this.roomId = roomId;
        this.message = message;
    }

    @Override
    public ChatRoomListMsgBean runInThread() {
        // Stays null on every early exit, so callers get null both for an unusable message and for
        // a failure before the bean is built.
        ChatRoomListMsgBean listMsgBean = null;
        try {
            // If Gson yields null, the method skips all work and returns null.
            ChatRoomReceiveGiftBean entity = new GsonBuilder().create().fromJson(json, ChatRoomReceiveGiftBean.class);
            if (entity != null) {
                // Drops the gift (returns null) when the seat manager has no room info or room, or
                // its room id differs from roomId, e.g. room 100 current but gift for room 200.
                if (ChatRoomSeatManager.getInstance().getRoomInfo() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom() == null || ChatRoomSeatManager.getInstance().getRoomInfo().getRoom().getId() != roomId) {
                    LogUtils.e("rGiftPlayChat", "null == ChatRoomHolder.getInstance().getChatRoomInfo()");
                    return listMsgBean;
                }

                // The message's ext avatar overrides the sender avatar only when present and
                // non-empty.
                if(message.getExtBean()!=null&&!StringUtils.isEmptyOrNullStr(message.getExtBean().getAvatar())){
                    entity.setSenderAvatar(message.getExtBean().getAvatar());
                }

                entity.setThreadId(roomId);

                long box;
                GiftEntity giftEntity;
                // Box handling: with boxId nonzero and the box known, the entry shows a clone of
                // the box gift whose ext info is the inner gift_id gift; an unknown box falls back
                // to the gift_id gift and zeroes boxId.
                if (0 != entity.getBoxId()) {
                    GiftEntity boxGiftEntity = gift.manage.GiftManager.getInstance().getGiftById(entity.getBoxId());
                    if (null == boxGiftEntity) {
                        giftEntity = gift.manage.GiftManager.getInstance().getGiftById(box = entity.getGift_id());
                        entity.setBoxId(0);
                    } else {
                        // Cloned so that setExtInfo changes this message's copy, not the box
                        // entity GiftManager returns.
                        giftEntity = boxGiftEntity.clone();
                        box = entity.getGift_id();
                        giftEntity.setExtInfo(gift.manage.GiftManager.getInstance().getGiftById(box));
                    }
                } else {
                    box = entity.getGift_id();
                    giftEntity = gift.manage.GiftManager.getInstance().getGiftById(box);
                    entity.setBoxId(0);
                }

                entity.setGiftEntity(giftEntity);
                entity.setReceiver_time(System.currentTimeMillis());



                // Fan and VIP icon fields come from the message's ext JSON; a parse or setter
                // failure is swallowed and the gift still proceeds, with userExt null if parsing
                // threw.
                ChatRoomUserExt userExt = null;
                try {
                    if (!StringUtils.isEmptyOrNullStr(message.getExt())) {
                        userExt = new GsonBuilder().create().fromJson(message.getExt(), ChatRoomUserExt.class);

                        if (userExt != null) {
                            entity.setFansLevel4ChatRoomRadio(userExt.getFansLevel4ChatRoomRadio());
                            entity.setFansLevel4ChatRoomFans(userExt.getFansLevel4ChatRoomFans());
                            entity.setFansIcon4ChatRoomFans(userExt.getFansIcon4ChatRoomFans());
                            entity.setCbzsIcon4ChatRoomFans(userExt.getCbzsIcon4ChatRoomFans());
                            entity.setVipcardIcon(userExt.getVipcardIcon());
                            entity.setDmIcon(userExt.getDmIcon());
                        }

                    }
                } catch (Exception giftEntity1) {
                }

                // Action code 25 in the gift's action list gates the listener's onReceiveGift; a
                // gift with no entity or no action list never triggers it.
                boolean isAvailable = false;
                GiftEntity eventAction = entity.getGiftEntity();
                if (eventAction != null && eventAction.getActionList() != null) {
                    isAvailable = eventAction.getActionList().contains(25);
                }

                if (isAvailable && !ChatRoomPresenterView.shouldSkipGift(this.holder.outer, entity)
                        && ChatRoomPresenterView.getEventListener(this.holder.outer) != null) {
                    ChatRoomPresenterView.getEventListener(this.holder.outer).onReceiveGift(entity);
                }

                // A batter_style of 1 sends the gift to onBatterGift as well, independent of the
                // action-25 check.
                if (entity != null && entity.getBatter_style() == 1
                        && ChatRoomPresenterView.getEventListener(this.holder.outer) != null) {
                    ChatRoomPresenterView.getEventListener(this.holder.outer).onBatterGift(entity);
                }

                // This runs for every gift that passes the room check, whether or not an event
                // listener is attached.
                GiftManager.getInstance().onReceiveGift(entity);

                listMsgBean = new ChatRoomListMsgBean();
                // Type 12 marks a box gift, 6 a plain one; because failed box lookups zeroed boxId
                // above, an unknown box yields 6.
                listMsgBean.setMsgType(entity.getBoxId() != 0 ? 12 : 6);
                // The list entry gets its own clone taken after the listener and GiftManager
                // calls, so it reflects any changes they made.
                listMsgBean.setChatRoomGiftsBean(entity.clone());
                listMsgBean.setRoomId(roomId);
                listMsgBean.setUserExt(userExt);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listMsgBean;
    }
}
