/*
 * Fans arrive in one of two shapes, room user entities or radio fan entities, each through its own
 * call, and an empty result has a third call.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.ChatRoomUserEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.chatroom.entity.ChatRoomFans4RadioEntity;

import java.util.List;

public interface FansListView extends MvpView {
    void showFansUsers(List<ChatRoomUserEntity> fansList);
    void showRadioFans(List<ChatRoomFans4RadioEntity> fansList);
    void onFansEmpty();
}
