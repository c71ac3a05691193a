/*
 * Lazily created singleton holding at most one pending seat-change bean; each setPending
 * overwrites the previous value, including with null.
 */
package app.chatroom;

import com.evmebex.chatroom.cmd.bean.ChatRoomChangeSeatBean;

public class SeatChangeCache {

    public static SeatChangeCache instance;
    public ChatRoomChangeSeatBean pending;

    public static SeatChangeCache getInstance() {
        if (null == instance) {
            synchronized (SeatChangeCache.class) {
                if (null == instance) {
                    instance = new SeatChangeCache();
                }
            }
        }
        return instance;
    }

    public synchronized void setPending(ChatRoomChangeSeatBean pending) {
        this.pending = pending;
    }
}
