/*
 * Screen callbacks the rank presenter drives: a non-empty user list, or the empty state.
 */
package app.chatroom.rank;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

import java.util.List;

public interface ChatRoomRankView extends MvpView {

    void showRankUsers(List<ChatRoomUserEntity> users);

    void showEmpty();

}
