/*
 * View contract for the play home feed: it receives PlayHomeFeedData and, through a separate call,
 * a list of ChatRoomEntity chat rooms.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.chatroom.ChatRoomEntity;
import com.evmebex.android.lib.mvp.basemvps.MvpView;
import com.evmebex.android.replay.bean.PlayHomeFeedData;

import java.util.List;

public interface PlayHomeFeedView extends MvpView {

    void showPlayHomeFeed(PlayHomeFeedData data);

    void showChatRooms(List<ChatRoomEntity> list);
}
