/*
 * Callbacks that GiftManager's rocket task posts on the main thread for a queued rocket gift or
 * for the current room's head gift.
 */
package app.chatroom.gift2;

import androidx.annotation.NonNull;

import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomRocketGiftBean;

public interface RocketGiftListener {

    void onRocketGift(@NonNull ChatRoomRocketGiftBean bean);

    void onRoomGift(@NonNull ChatRoomReceiveGiftBean bean);

}
