/*
 * Chain handler that passes type-2 ChatRoomCritShowBean banners to the listener's enterAnim and
 * forwards everything else to next.
 */
package app.chatroom.banner;

import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;
import com.evmebex.chatroom.cmd.bean.ChatRoomCritShowBean;

public class CritShowHandler extends BannerHandler {
    public CritShowHandler(BannerEnterListener listener) {
        super(listener);
    }

    @Override
    public void handle(ChatRoomCMDBannerBase cmdBase) {
        // With no listener or no bean the call ends here, and the bean is not forwarded to next
        // either.
        if(listener==null||cmdBase==null)return;
        // Example: a ChatRoomCritShowBean with type 2 goes to enterAnim; a type-1 bean or another
        // class is passed to next, and dropped if next is null.
        if (cmdBase != null
                &&  cmdBase.getType() ==2
                && cmdBase instanceof ChatRoomCritShowBean) {
            ChatRoomCritShowBean bean = (ChatRoomCritShowBean) cmdBase;
            listener.enterAnim(bean);
        } else if (next != null) {
            next.handle(cmdBase);
        }
    }
}
