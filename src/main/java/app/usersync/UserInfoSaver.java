/*
 * Persists a loaded user's profile into the session, the local database and MMKV. onUserInfoLoaded
 * ignores a null bean and otherwise runs saveUserInfo as an IO task, so the caller returns before
 * anything is stored. saveUserInfo fills UserSession first, then writes the same user as a
 * FriendsEntity row, then VIP data, the login user record and finally the game id list keyed by
 * user id.
 */
package app.usersync;

import androidx.annotation.CallSuper;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserMarkInfoModel;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.db.DaoProvider;
import app.chat.support.UserRelationHelper;
import app.user.callback.UserInfoCallback;
import app.image.loader.ImageDisplayHelper;
import app.velnedor.NobilityUtils;

import java.util.ArrayList;

public class UserInfoSaver implements UserInfoCallback {
    @Override
    @CallSuper
    public void onUserInfoLoaded(final UserInfoBean bean, String welcomeRoom) {
        if (bean == null) return;
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override public Object doSth(Object... params) {
                saveUserInfo(bean);
                return "";
            }
        });
    }

    public final void saveUserInfo(UserInfoBean info) {
        String userId = info.getUserId();
        String name = info.getUsername();
        String gouhao = info.getGouhao();
        String shareurl = info.getShareurl();
        // The cast needs getMark to return an ArrayList; any other List type throws
        // ClassCastException here and stops the save.
        ArrayList<UserMarkInfoModel> marks = (ArrayList<UserMarkInfoModel>) info.getMark();
        UserSession.setHxUserId(userId);
        UserSession.setUpdateTime(info.getUpdate_time());
        // The avatar path is built after setHxUserId, because it reads the session id back from
        // UserSession.
        UserSession.setUserAvatar(ImageDisplayHelper.getInstance().getUserPathForSelfAlt(info.getUserId(), UserSession.getHxUserId(), info.getUpdate_time()));
        UserSession.setUserGouhao(gouhao);
        UserSession.setUserShareUrl(shareurl);
        UserRelationHelper.saveUserMarks(userId, marks);
        UserSession.setHasPwd(info.getHasPwd());
        UserSession.setUserLoginType(info.getLogin_type());
        UserSession.setUniquePhone(info.getUnique_phone());

        // Store the logged-in user as a friend entry as well
        FriendsEntity friendsEntity = new FriendsEntity();

        friendsEntity.setUser_id(userId);
        friendsEntity.setUsername(name);
        UserSession.setUserSex(info.getGender());
        friendsEntity.setGouhao(gouhao);
        friendsEntity.setUser_v_icon(info.getUser_v_icon());
        friendsEntity.setUpdate_time(info.getUpdate_time());
        friendsEntity.setAge(info.getAge());
        friendsEntity.setBadge2(info.getBadge2());
        DaoProvider.getSessionDao().saveOrReplace(friendsEntity);

        NobilityUtils.saveVipInfo(info.getNobilityInfo(), info.getDecorateInfo());

        UserRelationHelper.saveLoginUser(info);

        try {
            // The key uses the id stored by setHxUserId at the start, so user 42 gives
            // "mGameId_42"; a serialization failure leaves the previous list.
            MmkvHelper.putString("mGameId_" + UserSession.getHxUserId(), GSON.create().json(info.getGame_ids()));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
