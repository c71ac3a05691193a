/*
 * Converts a raw friends payload into FriendsEntity objects, adds the signed-in user and writes
 * the list to the session store. The payload is serialized with Gson and parsed back as a list, so
 * FriendsEntityAdapter shapes each entry whatever type the object had. onNext saves the list and
 * posts refresh events for the tag and friend lists from the save callback.
 */
package app.chat.support;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;

import app.config.UserSession;
import app.db.DaoProvider;
import app.json.adapter.FriendsEntityAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FriendsSyncTask extends RxUtils.RxSimpleTask<List<FriendsEntity>> {
    /**
     * The object given to the constructor; doSth reads it as the payload.
     */
    public final Object friendsData;

    public FriendsSyncTask(ContactManager contactManager, Object object) {
        this.friendsData = object;
    }

    @Override
    public List<FriendsEntity> doSth(Object... params) {
        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(FriendsEntity.class, new FriendsEntityAdapter());
        Gson gson = builder.create();
        List<FriendsEntity> list = null;
        try {
            String json = gson.toJson(this.friendsData);
            // A Gson failure is printed and leaves list null, which is replaced by an empty list
            // below.
            list = gson.fromJson(json, new TypeToken<List<FriendsEntity>>(){}.getType());
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        // Stored friends are cleared only when the payload produced at least one friend, so an
        // empty or unreadable payload leaves them in place.
        if (!list.isEmpty()) {
            DaoProvider.getSessionDao().deleteOtherFriends();
        }
        // the current user is stored together with the friends
        FriendsEntity entity = new FriendsEntity();
        // Added only when a current user id exists; with an empty payload and a signed-in user the
        // saved list holds just that user.
        if (!StringUtils.isEmpty(UserSession.getHxUserId())) {
            entity.setUser_id(UserSession.getHxUserId());
            entity.setUsername(UserSession.getUserName());
            entity.setGouhao(UserSession.getUserGouhao());
            entity.setUpdate_time(UserSession.getUpdateTime());
            entity.setUser_v_icon(UserSession.getUserVIconUrl());
            list.add(entity);
        }
        return list;
    }

    @Override
    public void onNext(List<FriendsEntity> list) {
        // The events are posted from the callback handed to saveFriends rather than right after
        // the call.
        DaoProvider.getSessionDao().saveFriends(list, () -> {
            EventBus.getDefault().post(new EventRefreshTagList());
            EventBus.getDefault().post(new EventRefreshFriendList());
        });
    }
}
