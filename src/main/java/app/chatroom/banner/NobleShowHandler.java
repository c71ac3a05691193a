/*
 * Chain handler that passes ChatRoomOpenNobleShowBean banners of type 1 or 3 to the listener's
 * enterAnim and forwards every other bean to next.
 */
package app.chatroom.banner;

import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobleShowBean;

public class NobleShowHandler extends BannerHandler {
    public NobleShowHandler(BannerEnterListener listener) {
        super(listener);
    }

    @Override
    public void handle(ChatRoomCMDBannerBase cmdBase) {
        // A null listener or bean ends the call without forwarding to next.
        if(listener==null||cmdBase==null)return;
        // Example: type 3 on a ChatRoomOpenNobleShowBean reaches enterAnim; type 2 is forwarded,
        // so a CritShowHandler set as next can take it.
        if (cmdBase != null
                && ( cmdBase.getType() ==1 || cmdBase.getType() ==3)
                && cmdBase instanceof ChatRoomOpenNobleShowBean) {
            ChatRoomOpenNobleShowBean bean = (ChatRoomOpenNobleShowBean) cmdBase;
            listener.enterAnim(bean);
        } else if (next != null) {
            next.handle(cmdBase);
        }
    }
}
