/*
 * Receiver driven by the entrance handlers. attach gets the entry sequence, enterAnim gets the
 * config, and palyEnd signals an unmatched style.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

public interface EntranceAnimCallback {

    void enterAnim(ChatRoomIntoOutBean entranceAnimConfig);

    void attach(int enterSquence);

    void palyEnd();


}
