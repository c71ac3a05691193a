/*
 * View contract for chat-room tabs: success carries a position along with the MainTabChatRoomData,
 * and failure carries an int code and a message.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface ChatRoomTabView extends MvpView {

    void showChatRoomTab(int position, MainTabChatRoomData mainTabChatRoomData);

    void showChatRoomTabError(int code, String message);
}
