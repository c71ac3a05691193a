/*
 * Plays style 4 by calling enterAnim only, without attach, so the entry sequence is not handed to
 * the callback. Other styles go to the next handler, or are dropped when there is none.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

/***风格4
 *
 **/
public class StyleFourEntranceHandler extends EntranceHandler {


     public StyleFourEntranceHandler(EntranceAnimCallback callback) {
        super(callback);
    }

    @Override
    public void handle(ChatRoomIntoOutBean entranceAnimConfig, int enterSquence) {
        if (callback == null || entranceAnimConfig == null) return;
        if (entranceAnimConfig.getJinChangTeXiao().getStyle() == 4) {
            callback.enterAnim(entranceAnimConfig);
        } else {
            if (getNext() != null) {
                getNext().handle(entranceAnimConfig,enterSquence);
            }
        }
    }
}
