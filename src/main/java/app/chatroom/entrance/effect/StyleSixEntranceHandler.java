/*
 * Plays style 6 by calling attach and then enterAnim. When no next handler is set, an unmatched
 * style triggers palyEnd. Placed last in the chain, it therefore gives every unhandled style an
 * end signal rather than dropping it.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

/***
 *
 * 风格六
 **/
public class StyleSixEntranceHandler extends EntranceHandler {


    public StyleSixEntranceHandler(EntranceAnimCallback callback) {
        super(callback);
    }

    @Override
    public void handle(ChatRoomIntoOutBean entranceAnimConfig, int enterSquence) {
        if (callback == null || entranceAnimConfig == null) return;
        if (entranceAnimConfig.getJinChangTeXiao().getStyle() == 6) {
            callback.attach(enterSquence);
            callback.enterAnim(entranceAnimConfig);
        } else {
            if (getNext() != null) {
                getNext().handle(entranceAnimConfig, enterSquence);
            } else {
                callback.palyEnd();
            }
        }
    }
}
