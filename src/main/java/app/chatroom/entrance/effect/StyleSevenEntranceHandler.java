/*
 * Plays style 7 by calling enterAnim only, without attach. Other styles go to the next handler, or
 * are dropped when next is null. A null callback or config stops the chain here.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

public class StyleSevenEntranceHandler extends EntranceHandler {


    public StyleSevenEntranceHandler(EntranceAnimCallback callback) {
        super(callback);
    }

    @Override
    public void handle(ChatRoomIntoOutBean entranceAnimConfig, int enterSquence) {
        if (callback == null || entranceAnimConfig == null) return;
        if (entranceAnimConfig.getJinChangTeXiao().getStyle() == 7) {
            callback.enterAnim(entranceAnimConfig);
        } else {
            if (getNext() != null) {
                getNext().handle(entranceAnimConfig, enterSquence);
            }
        }
    }
}
