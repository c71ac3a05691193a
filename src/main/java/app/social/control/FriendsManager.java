/*
 * Abstract contract for friend data and actions, obtained from ModuleHolder.getFriendsManager,
 * which returns null until a provider is set. Every method is abstract, so the implementing class
 * decides all behavior. It takes FriendsEntity and StrangerEntity records and a uid with a boolean
 * flag. Add and remove calls come in pairs, each with a variant that also takes a note and a
 * boolean.
 */
package app.social.control;

import android.app.Activity;
import android.content.Context;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.game.drama.DramaBean;
import com.evmebex.greendao.model.StrangerEntity;

import java.util.Set;

/**
 * : 好友管理器
 *
 */
public abstract class FriendsManager {
    public abstract void saveFriend(FriendsEntity friendsEntity);

    public abstract void saveStranger(StrangerEntity strangerEntity);

    public abstract void setFriendFlag(String uid, boolean isFriend);

    /**
     * Returned as a Set, so each id appears at most once.
     */
    public abstract Set<String> getFriendIds();

    public abstract DramaBean getDramaByName(String name);

    public abstract void openFriendChat(Activity context, String dramaId, String dramaName, String dramaPic, int ggny);

    public abstract void refreshFriends(Context context);

    public abstract void addFriend(Context context, String userId, String fromFlag);

    public abstract void removeFriend(Context context, String userId, String fromFlag);

    public abstract void addFriendWithNote(Context context, String userId, String fromFlag, String note, boolean history);

    public abstract void removeFriendWithNote(Context context, String userId, String fromFlag, String note, boolean history);

}
