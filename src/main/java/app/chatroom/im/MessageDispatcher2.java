package app.chatroom.im;

import android.content.Context;
import android.os.Handler;

import com.evmebex.android.events.tag.EventReceiveOfflineMsg;
import com.evmebex.android.im.entity.UserExt;
import com.evmebex.android.replay.bean.PlayExt;
import com.evmebex.im.sdk.bean.ContentMessage;

import app.chat.order.OrderChatMessages;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单处理，大神处理 部分
 */
public class MessageDispatcher2 {

    /**
     * @param receiveContent    协议id
     */
    public static void dispatchMessageCode(Context context,ContentMessage message,String receiveContent) {
        // Every message saved below carries the sender's timestamp, not the local time.
        long timestamp =  message.getTimestamp();

        // A null protocol id throws NullPointerException in the switch.
        switch (receiveContent) {
            case "5003":
                PlayExt playExt5003 = OrderChatMessages.parsePlayExt(message);
                if(playExt5003 != null){
                    // 5003 and 10100 show their content as the title.
                    playExt5003.setTitle(playExt5003.getContent());
                    OrderChatMessages.sendPrivateMessage(context,false,String.valueOf(message.getSenderId()),playExt5003.getUser_name(), "5003",
                            timestamp,playExt5003,true);
                }
                break;
            case "10100":
                PlayExt playExt10100 = OrderChatMessages.parsePlayExt(message);
                if(playExt10100 != null){
                    playExt10100.setTitle(playExt10100.getContent());
                    OrderChatMessages.sendPrivateMessage(context,false,String.valueOf(message.getSenderId()),playExt10100.getUser_name(),"10100",timestamp,playExt10100,true);
                }
                break;
            case "6020":
                PlayExt playExt6020 = OrderChatMessages.parsePlayExt(message);
                if(playExt6020 != null){
                    playExt6020.setTitle(playExt6020.getGl_title());
                    OrderChatMessages.sendExtMessage(context,false,message.getSenderId(),playExt6020,timestamp,"6020",true);
                }
                break;
            case "5002":
                // 5002 is saved under code "6002", with the raw content as the title. The user
                // name is set only when a user ext parses. The last argument is false here, unlike
                // the other branches.
                PlayExt playExt6002ToSave = new PlayExt();
                String content = message.getContent();

                UserExt ust = OrderChatMessages.parseUserExt(message);
                if (ust != null) {
                    playExt6002ToSave.setUser_name(ust.getUsername());
                }
                playExt6002ToSave.setTitle(content);

                OrderChatMessages.sendPrivateMessage(context,false,String.valueOf(message.getSenderId()),playExt6002ToSave.getUser_name(),"6002",timestamp,playExt6002ToSave,false);
                break;
            case "10001":
                PlayExt playExt10001 = OrderChatMessages.parsePlayExt(message);
                if(playExt10001 == null) break;
                // new Handler() binds to the calling thread's Looper, so this method must run on a
                // thread that has one. The send happens 50 ms later.
                new Handler().postDelayed(() ->
                        OrderChatMessages.sendPrivateMessage(context,false,String.valueOf(message.getSenderId()),playExt10001.getUser_name(),"10001",timestamp,playExt10001,true)
                        ,50);
                break;
            default:
                break;
        }
        // Posted for every offline message, including unknown codes.
        if (message.isOffline()) {
            EventBus.getDefault().post(new EventReceiveOfflineMsg());
        }

    }

}
