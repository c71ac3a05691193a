/*
 * Callback that receives a banner bean once a handler matches it.
 */
package app.chatroom.banner;

import com.evmebex.chatroom.cmd.bean.ChatRoomCMDBannerBase;

public interface BannerEnterListener<T extends ChatRoomCMDBannerBase> {
    void enterAnim(T cmdBase);
}
