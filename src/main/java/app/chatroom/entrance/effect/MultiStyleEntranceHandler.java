/*
 * Handles styles 1, 2, 3 and 5 by calling attach with the entry sequence and then enterAnim, in
 * that order. Any other style is passed to the next handler, or dropped when there is none. A null
 * callback or config stops the chain at this handler.
 */
package app.chatroom.entrance.effect;

import com.evmebex.chatroom.cmd.bean.ChatRoomIntoOutBean;

/***
 *
 * 风格一风格二风格 三风格五
 **/
public class MultiStyleEntranceHandler extends EntranceHandler {

    public MultiStyleEntranceHandler(EntranceAnimCallback callback) {
        super(callback);
    }

    @Override
    public void handle(ChatRoomIntoOutBean entranceAnimConfig, int enterSquence) {
        if (callback == null || entranceAnimConfig == null) return;
        // The style is re-read for each comparison. For example, style 4 fails all four checks and
        // is passed on.
        if (entranceAnimConfig.getJinChangTeXiao().getStyle() == 1
                || entranceAnimConfig.getJinChangTeXiao().getStyle() == 2
                || entranceAnimConfig.getJinChangTeXiao().getStyle() == 3
                || entranceAnimConfig.getJinChangTeXiao().getStyle() == 5
        ) {
            callback.attach(enterSquence);
            callback.enterAnim(entranceAnimConfig);
        } else {
            if (getNext() != null) {
                getNext().handle(entranceAnimConfig, enterSquence);
            }
        }

    }
}
