/*
 * Replays order messages received offline into the local chat by sub-type. Each case parses the
 * message into a PlayExt, adjusts its title or names and hands it to an OrderChatMessages send
 * method, with the sender as peer.
 */
package app.chatroom.im;

import android.content.Context;
import android.text.TextUtils;

import com.evmebex.android.events.tag.EventReceiveOfflineMsg;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.im.sdk.bean.ContentMessage;
import com.evmebex.oss.R;

import app.chat.order.OrderChatMessages;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单类型的离线消息处理
 */
public class OrderOfflineMessageHandler {

    /**
     * Routes an offline order message by sub-type. Unknown sub-types, and messages whose data does
     * not parse, are skipped, but the offline event below is still posted. A null contentSonType
     * throws in the switch.
     */
    public static void dispatchOfflineMessage(Context context, ContentMessage message, String contentSonType) {
        // The message's own timestamp is passed on instead of the current time.
        long serviceTime = message.getTimestamp();
        switch (contentSonType) {
            case "6032":
                PlayExt order1 = OrderChatMessages.parsePlayExt(message);
                if (order1 != null) {
                    // For 6032, msg becomes the title.
                    order1.setTitle(order1.getMsg());
                    OrderChatMessages.sendPrivateMessage(context, false, String.valueOf(message.getSenderId()), order1.getUser_name(), "6032", serviceTime, order1, true);
                }
                break;
            case "6033":
                PlayExt order2 = OrderChatMessages.parsePlayExt(message);
                if (order2 != null) {
                    // For 6033, line1 becomes the title and line2 the content.
                    order2.setTitle(order2.getLine1());
                    order2.setContent(order2.getLine2());
                    OrderChatMessages.sendPrivateMessage(context, false, String.valueOf(message.getSenderId()), order2.getUser_name(), "6033", serviceTime, order2, true);
                }
                break;
            case "6005":
                PlayExt order3 = OrderChatMessages.parsePlayExt(message);
                if (order3 == null) break;
                // 6005 is saved as sub-type "1110" with the ext's title and account.
                OrderChatMessages.sendOrderExtMessage(context, false, order3.getTitle(), order3.getAccount(), message.getSenderId(), order3, serviceTime, "1110", true);
                break;
            case "6019":
                PlayExt order4 = OrderChatMessages.parsePlayExt(message);
                if (order4 == null) break;
                String god_name = order4.getGod_name();
                // For 6019, the god name replaces the user name when present, and the title comes
                // from a resource.
                if (!TextUtils.isEmpty(god_name)) order4.setUser_name(god_name);
                order4.setTitle(ResUtil.getString(R.string.play_price_difference));
                OrderChatMessages.sendExtMessage(context, false, message.getSenderId(), order4, serviceTime, "6019", true);
                break;
        }
        // The event is posted only when the message is flagged offline.
        if (message.isOffline()) {
            EventBus.getDefault().post(new EventReceiveOfflineMsg());
        }
    }
}
