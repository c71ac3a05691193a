package app.chatroom.friends;

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;

/**
 * description： 加载精选推荐好友Presenter
 */

public interface FriendsPresenter extends MvpPresenter<FriendsView> {

    /**
     * 加载精选推荐好友
     */
    void loadFriends();

    /**
     * 加载除精选推荐好友的普通好友列表
     */
    void loadFriendsPage(int pager, String searchTag);
}
