/*
 * View callbacks keyed by tab index that deliver either that tab's chat room data or a message
 * string.
 */
package app.chatroom.mvp;

import com.evmebex.android.chatroom.MainTabChatRoomData;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface MainTabView extends MvpView {
    void showTabData(int tabIndex, MainTabChatRoomData data);

    void showTabMessage(int tabIndex, String message);
}
