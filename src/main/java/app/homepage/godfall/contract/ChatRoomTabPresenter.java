/*
 * Presenter contract bound to ChatRoomTabView that loads chat-room tab data by page, pageSize and
 * tag name.
 */
package app.homepage.godfall.contract;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

public interface ChatRoomTabPresenter extends MvpPresenter<ChatRoomTabView> {

    void loadChatRoomTab(int page, int pageSize, String tagName);
}
