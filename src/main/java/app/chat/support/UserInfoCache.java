/*
 * Keeps the current user's profile in step across the network, the local DAOs and the session.
 * fetchUserInfo and fetchUserInfoById load the profile with the session's id and token and pass
 * any non-null result to cacheUserInfo. On an RxUtils IO task, cacheUserInfo stores the JSON
 * model, refreshes the friend row through updateFriendIfNewer and saves the UserInfoBean. It then
 * broadcasts ME_NOTIFY_USERINFO. loadUserInfoFromCache and removeUserInfo read and delete the
 * stored bean.
 */
package app.chat.support;

import com.google.gson.Gson;
import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.tag.EventRefreshTagList;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserInfoModel;
import com.evmebex.user.bean.V2UserInfoAndGameInfoListModle;

import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.db.DaoProvider;

import org.greenrobot.eventbus.EventBus;

public class UserInfoCache {

    public static void syncFriendFromModel(V2UserInfoAndGameInfoListModle model) {
        updateFriendIfNewer(model);
    }

    // The id argument is not used; the current user's info is always requested.
    public static void fetchUserInfoById(String userId) {
        user.model.UserInfoModel.getInstance()
                .loadUserInfoAndGames(UserSession.getHxUserId(), UserSession.getHxUserToken(), UserSession.getHxUserId(),
                        new QuietObserver<>(null, modle -> {
                            if (modle != null) {
                                cacheUserInfo(modle);
                            }
                        }, e -> {
                        }));
    }

    public static void cacheUserInfo(V2UserInfoAndGameInfoListModle model) {
        // A null model stops here, before any background work is scheduled.
        if (model == null) return;
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            public Object doSth(Object... params) {
                // The whole model is serialized with Gson and stored under the user info's id,
                // alongside the bean that saveUserInfo saves separately.
                String userStr = new Gson().toJson(model);
                syncFriendFromModel(model);
                UserInfoModel userInfo = new UserInfoModel(model.getUserinfo().getUserId(), userStr);
                DaoProvider.getImMsgDao().saveUserInfoModel(userInfo);
                saveUserInfo(model.getUserinfo());
                return "";
            }

            @Override
            public void onNext(Object response) {
                // Sent from onNext, after doSth has finished its storage steps.
                BroadcastCenter.getInstance().action("ME_NOTIFY_USERINFO").broadcast();
            }
        });
    }

    public static void fetchUserInfo(Callback<UserInfoBean> callback) {
        user.model.UserInfoModel.getInstance()
                .loadUserInfoAndGames(UserSession.getHxUserId(), UserSession.getHxUserToken(), UserSession.getHxUserId(),
                        new QuietObserver<>(null, modle -> {
                            // The callback receives the user info on success, and null both for a
                            // null model and for an error.
                            if (modle != null) {
                                cacheUserInfo(modle);
                                if (callback != null) {
                                    callback.call(modle.getUserinfo());
                                }
                            } else if (callback != null) {
                                callback.call(null);
                            }
                        }, e -> {
                            if (callback != null) {
                                callback.call(null);
                            }
                        }));
    }

    public static UserInfoBean loadUserInfoFromCache(String userId) {
        if (StringUtils.isEmptyOrNullStr(userId)) {
            return null;
        }
        // Missing decoration and nobility data are filled from the session's values before the
        // bean is returned. An empty or null-string id returns null without a lookup.
        UserInfoBean info = DaoProvider.getEmojiDao().getUserInfo(userId);
        if (info != null) {
            if (info.getDecorateInfo() == null) {
                info.setDecorateInfo(UserSession.getDecorateInfo());
            }
            if (info.getNobilityInfo() == null) {
                info.setNobilityInfo(UserSession.getNobilityInfo());
            }
            return info;
        }
        return null;
    }

    public static void updateFriendIfNewer(V2UserInfoAndGameInfoListModle modle) {
        // Both the stored model and the friend row are looked up by the current user's id. If
        // either is missing, the method ends.
        V2UserInfoAndGameInfoListModle oldModel = DaoProvider.getImMsgDao().queryById(UserSession.getHxUserId());
        if (!DaoProvider.getSessionDao().hasFriend(UserSession.getHxUserId()) || oldModel == null) {
            return;
        }
        String oldTime = oldModel.getUserinfo().getUpdate_time();
        String newTime = modle.getUserinfo().getUpdate_time();
        if (StringUtils.isEmpty(oldTime)) {
            return;
        }
        if (StringUtils.isEmpty(newTime)) {
            return;
        }
        // The times are compared as integers: a new "120" against an old "100" updates the row,
        // while equal values do nothing. A non-numeric value throws NumberFormatException.
        if (Integer.valueOf(newTime) > Integer.valueOf(oldTime)) {
            FriendsEntity friendsEntity = DaoProvider.getSessionDao().findFriend(UserSession.getHxUserId());
            // Only the name, gouhao, badge2 and update time are copied to the friend row before it
            // is saved.
            if (modle.getUserinfo() != null && friendsEntity != null) {
                friendsEntity.setUsername(modle.getUserinfo().getUsername());
                friendsEntity.setGouhao(modle.getUserinfo().getGouhao());
                friendsEntity.setBadge2(modle.getUserinfo().getBadge2());
                friendsEntity.setUpdate_time(modle.getUserinfo().getUpdate_time());
                DaoProvider.getSessionDao().saveFriend(friendsEntity);
            }
            // The refresh events and the tag update follow whenever a friend row exists.
            if (friendsEntity != null) {
                EventBus.getDefault().post(new EventRefreshFriendList(friendsEntity.getUser_id(), false));
                ContactManager.updateTagForFriend(friendsEntity);
                EventBus.getDefault().post(new EventRefreshTagList(friendsEntity.getUser_id(), false));
            }
        }
    }

    public static void saveUserInfo(UserInfoBean info) {
        if (info == null) {
            return;
        }
        String id = info.getUserId();
        // The old row is cleared first; the session copy is replaced below when the id is the
        // current user.
        try {
            DaoProvider.getEmojiDao().deleteUserInfo(id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The row is updated if it is still present after the delete attempt, and inserted
        // otherwise.
        if (DaoProvider.getEmojiDao().getUserInfo(id) != null) {
            DaoProvider.getEmojiDao().updateUserInfo(info);
        } else {
            DaoProvider.getEmojiDao().insertUserInfo(info);
        }
        if (UserSession.isCurrentUser(id)) {
            UserSession.setUserInfo(info);
        }
    }

    public static void removeUserInfo(String userId) {
        if (StringUtils.isEmptyOrNullStr(userId)) {
            return;
        }
        try {
            DaoProvider.getEmojiDao().deleteUserInfo(userId);
            // The session copy is cleared inside the same try, so a failing delete leaves the
            // session as it was.
            if (UserSession.isCurrentUser(userId)) {
                UserSession.setUserInfo((UserInfoBean) null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
