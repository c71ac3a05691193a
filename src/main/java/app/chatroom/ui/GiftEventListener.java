/*
 * Callback for a received gift with its batchId, and for the end of gift display.
 */
package app.chatroom.ui;

import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;

public interface GiftEventListener {
    void onGiftReceived(ChatRoomReceiveGiftBean giftBean,String batchId);

    void onGiftEnd();

}
