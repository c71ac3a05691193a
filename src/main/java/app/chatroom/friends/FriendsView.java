/*
 * Receives the outcome of a friends load: the list on success, or an error code and message on
 * failure.
 */
package app.chatroom.friends;

import com.evmebex.android.lib.bean.PersonTopicFriendsList;
import com.evmebex.android.lib.mvp.basemvps.MvpView;

public interface FriendsView extends MvpView {

    /**
     * 加载精选推荐好友
     */
    void showFriends(PersonTopicFriendsList bean);

    void showLoadError(int code, String msg);

}
