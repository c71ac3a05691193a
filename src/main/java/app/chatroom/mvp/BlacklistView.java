/*
 * Receives the blacklist as room user entities, with a separate call for when it is empty.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface BlacklistView extends MvpView {
    void showBlacklist(List<ChatRoomUserEntity> userList);
    void onBlacklistEmpty();
}
