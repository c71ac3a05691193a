/*
 * Helpers for the logged-in user and their relations with other users: storing and formatting user
 * marks, saving friends, updating cached follow and fan counts, and opening the user center or the
 * login screen. Each change to the cached user info is followed by a FocusonMsg post so that
 * listeners reload.
 */
package app.chat.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.evmebex.android.core.entitys.FriendsEntity;
import com.evmebex.android.events.friends.EventRefreshFriendList;
import com.evmebex.android.events.friends.FocusonMsg;
import com.evmebex.android.friends.bean.FocusonState;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.greendao.model.UserMarkInfoModel;
import com.evmebex.reactnative.utils.NativeCallRn;

import app.config.UserSession;
import app.db.DaoProvider;
import app.cache2.UserMarkDao;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

public class UserRelationHelper {

    /**
     * Replaces the stored marks for userId through the black DAO.
     */
    public static void saveUserMarks(String userId, ArrayList<UserMarkInfoModel> marks) {
        DaoProvider.getBlackDao().replaceUserMarks(userId, marks);
    }

    /**
     * Reads marks only for the logged-in user, while saveUserMarks accepts any userId.
     */
    public static List<UserMarkInfoModel> getUserMarks() {
        return UserMarkDao.queryUserMarks(UserSession.getHxUserId());
    }

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    // 以 "颜色::文字" 的形式输出用户标记
    public static JSONArray getUserMarkJson() {
        JSONArray jsonArray = new JSONArray();
        List<UserMarkInfoModel> list = UserRelationHelper.getUserMarks();
        // Example: marks (red, VIP), (null, x) and (blue, "") give ["red::VIP"]; null entries and
        // entries missing either part are skipped.
        if (list != null && !list.isEmpty()) {
            for (int i = 0, size = list.size(); i < size; i++) {
                if (list.get(i) == null) continue;
                String color = list.get(i).getColor();
                String text = list.get(i).getText();
                if (StringUtils.isEmpty(color) || StringUtils.isEmpty(text)) continue;
                jsonArray.put(color + "::" + text);
            }
        }
        return jsonArray;
    }

    public static void saveFriendEntity(UserInfoBean userInfo) {
        if (null == userInfo)
            return;
        // Built inside the try, so a failing getter leaves entity null or partly filled; it is
        // saved only when it has a user id.
        FriendsEntity entity = null;
        try {
            entity = new FriendsEntity();
            entity.setUser_id(userInfo.getUser_id());
            entity.setUsername(userInfo.getUsername());
            entity.setUpdate_time(userInfo.getUpdate_time());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != entity && null != entity.getUser_id())
            DaoProvider.getSessionDao().saveOrReplaceSuccess(entity);
    }

    public static void openUserCenter(Context context, String userid, String source, String select, boolean isFromShortVideo) {
        String rnUrl2 = "evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\",\"json\":{\"select\":\"" + select + "\",\"source\":\"" + source + "\",\"userId\":\"" + userid + "\"}}";
        // The deep link is shown only through the gift module's dialog, and when no gift module is
        // registered nothing happens.
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if (null != giftModule) {
            giftModule.showGiftDialog(context, rnUrl2);
        }
    }

    /**
     * Synchronized on the class, so two calls cannot interleave their masking, caching and
     * notifying.
     */
    public static synchronized void saveLoginUser(UserInfoBean userInfoBean) {
        if (null != userInfoBean) {
            // Every 11-digit run is masked, for example "13812345678" becomes "138****5678".
            if (!TextUtils.isEmpty(userInfoBean.getUnique_phone())) {
                // 隐藏手机号中间四位
                userInfoBean.setUnique_phone(userInfoBean.getUnique_phone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
            }
            UserInfoCache.saveUserInfo(userInfoBean);    // 存储后进行通知刷新
            EventBus.getDefault().post(new FocusonMsg());
            // Tells the React Native side about the login with EventLoginLogout and "2".
            NativeCallRn.event("EventLoginLogout", "2");
        }
    }

    //更新userInfoCache
    public static void updateFollowState(FocusonState focusonModel) {
        if (focusonModel != null) {
            String followers = focusonModel.getFollowers();
            // Relation "3" saves the target user as a local friend and asks the friend list to
            // refresh. Then, when both the followers value and the cached user info exist,
            // followers is written into follow_count.
            if ("3".equals(focusonModel.getRelation())) {
                saveFriendEntity(focusonModel.getUser());
                EventBus.getDefault().post(new EventRefreshFriendList());
            }
            UserInfoBean userInfoBean = UserInfoCache.loadUserInfoFromCache(UserSession.getHxUserId());
            if (followers != null && userInfoBean != null) {
                userInfoBean.setFollow_count(followers);
                UserInfoCache.saveUserInfo(userInfoBean);
                EventBus.getDefault().post(new FocusonMsg());
            }
        }
    }

    /**
     * Same pattern as the follower update, writing fansCount into vermicelli_count.
     */
    public static void updateVermicelliCount(String fansCount) {
        UserInfoBean userInfoBean = UserInfoCache.loadUserInfoFromCache(UserSession.getHxUserId());
        if (fansCount != null && userInfoBean != null) {
            userInfoBean.setVermicelli_count(fansCount);
            UserInfoCache.saveUserInfo(userInfoBean);
            EventBus.getDefault().post(new FocusonMsg());
        }
    }

    public static void openLoginPage(Context mContext) {
        Context context = mContext;
        // A null context falls back to the application context.
        if (context == null) context = AppMaster.getInstance().getAppContext();

        Intent intent = new Intent();
        // 如果不是Activtiy的Context，需要以新任务启动
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.setClass(context, RegisterAndLoginActivity.class);
        // 记录跳到注册登录页面的来源
        String signupPage = "其他";
        intent.putExtra("signupPage", signupPage);
        context.startActivity(intent);
        // Runs after startActivity and passes the login activity class to
        // finishActivitysExceptAssign.
        AppManager.getAppManager().finishActivitysExceptAssign(RegisterAndLoginActivity.class);
    }
}
