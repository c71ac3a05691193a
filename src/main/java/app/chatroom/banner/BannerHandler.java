/*
 * Base of a chain of banner handlers: each one either passes a bean to its listener or forwards it
 * to the handler set by setNext.
 */
package app.chatroom.banner;

import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;

public abstract class BannerHandler {
    public BannerHandler next = null; // 预留下一个处理者
    public BannerEnterListener listener;

    public BannerHandler(BannerEnterListener listener) {
        this.listener = listener;
    }

    /**
     * Links this handler to the one that gets beans it does not match.
     */
    public void setNext(BannerHandler next) {
        this.next = next;
    }

    public abstract void handle(ChatRoomCMDBannerBase cmdBase);
}
