/*
 * Keeps the logged-in user's session state on the device. Most values live in MMKV or shared
 * preferences under keys suffixed with the chat user id read from "hx_user_id". Each account
 * therefore gets its own entries, and writes made while no id is stored go under the bare key.
 * Decoration, nobility and user-info objects are also cached in static fields, filled lazily from
 * JSON on first read and replaced by their setters. clear() empties only these in-memory caches;
 * without it, reads after an account switch return the previous user's objects.
 */
package app.config;

import com.google.gson.GsonBuilder;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.TimeUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.NobilityInfo;
import com.evmebex.android.vip.NobilityTitleBean;
import com.evmebex.greendao.model.UserInfoBean;

import app.cache.MmkvHelper;
import app.game.history.GameHistoryStore;
import app.velnedor.NobilityTitleLoader;
import app.velnedor.SharedPrefs;

import java.util.List;
import java.util.Map;

/**
 * 聊天登录，用户管理类
 */
public class UserSession {

    /**
     * @return 返回用户头像Url
     */
    public static String getUserAvatar() {
        // Per-user accessors build their key as a fixed prefix plus the current chat id, e.g.
        // "user_avatar" + "42"; a missing entry reads as "".
        return MmkvHelper.getStringOrDefault("user_avatar" + UserSession.getHxUserId(), "");
    }

    /**
     * 保存用户头像Url
     */
    public static void setUserAvatar(String url) {
        // Null is stored as "", so the getter never returns null.
        MmkvHelper.saveString("user_avatar" + UserSession.getHxUserId(), url == null ? "" : url);
    }

    /**
     * @return 最低勋章id
     */
    public static long getLowestTitleId() {
        // Reads as 0 when nothing has been saved for this user.
        return MmkvHelper.getLongOrDefault("LowestTitleId" + UserSession.getHxUserId(), 0L);
    }

    /**
     * 保存最低勋章id
     */
    public static void setLowestTitleId(long id) {
        MmkvHelper.saveLong("LowestTitleId" + UserSession.getHxUserId(), id);
    }

    /**
     * @return 喇叭数量
     */
    public static long getTrumpetNum() {
        return MmkvHelper.getLongOrDefault("trumpetNum" + UserSession.getHxUserId(), 0L);
    }

    /**
     * 保存喇叭数量
     */
    public static void setTrumpetNum(long num) {
        MmkvHelper.saveLong("trumpetNum" + UserSession.getHxUserId(), num);
    }


    /**
     * @return 返回更新时间
     */
    public static String getUpdateTime() {
        return MmkvHelper.getStringOrDefault("update_time" + UserSession.getHxUserId(), "");
    }

    /**
     * 保存更新时间
     */
    public static void setUpdateTime(String update_time) {
        MmkvHelper.saveString("update_time" + UserSession.getHxUserId(), update_time == null ? "" : update_time);
    }


    /**
     * 获取access_token。用来调用接口用。
     *
     * @return String
     */
    public static String getAccessToken() {
        return MmkvHelper.getStringOrDefault("access_token" + UserSession.getHxUserId(), "");
    }

    /**
     * 保存 access_token。用来调用接口用。
     */
    public static synchronized void setAccessToken(String access_token) {
        // The setter is synchronized but the getter is not, so a read can run while a write is in
        // progress.
        MmkvHelper.saveString("access_token" + UserSession.getHxUserId(), access_token == null ? "" : access_token);
    }

    /**
     * 获取私聊id
     *
     * @return String
     */
    public static String getHxUserId() {
        // Read from shared preferences, not MMKV; every per-user key depends on it, so changing it
        // switches which entries all other accessors see.
        return SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "hx_user_id", "");
    }

    /**
     * 获取私聊id
     *
     * @return long
     */
    public static long getHxUserIdAsLong() {
        String strId = SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "hx_user_id", "");
        return ValueOf.toLong(strId);
    }

    /**
     * 保存私聊id，为空时删除
     * 注意：私聊id和用户id一一对应，用来判断是否是当前登陆的用户
     */
    public static synchronized void setHxUserId(String hxUserId) {
        // A null or empty id removes the key, after which getHxUserId returns "" and isLoggedIn is
        // false.
        if (!StringUtils.isEmpty(hxUserId)) {
            SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "hx_user_id", hxUserId);
        } else {
            SharedPrefs.remove("hx_user_id");
        }
    }

    /**
     * 获取私聊token
     *
     * @return String
     */
    public static String getHxUserToken() {
        return SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "hx_user_token", "");
    }

    /**
     * 保存私聊token，为空时删除
     */
    public static synchronized void setHxUserToken(String hxUserToken) {
        if (!StringUtils.isEmpty(hxUserToken)) {
            SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "hx_user_token", hxUserToken);
        } else {
            SharedPrefs.remove("hx_user_token");
        }

    }

    /**
     * 保存 uniquePhone  全局唯一验证号
     */
    public static synchronized void setUniquePhone(String uniquePhone) {
        // Not suffixed with the chat id, so one value is shared across all accounts.
        SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "unique_phone", uniquePhone == null ? "" : uniquePhone);
    }

    /**
     * 获取 uniquePhone
     */
    public static synchronized String getUniquePhone() {
        return SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "unique_phone", "");
    }

    /**
     * 保存用户手机号
     */
    public static synchronized void setUserPhone(String user_phone) {
        // Stored under a single unsuffixed key, shared by all accounts.
        MmkvHelper.saveString("user_phone", user_phone == null ? "" : user_phone);
    }

    /**
     * 获取用户性别
     */
    public static synchronized int getUserSex() {
        return SharedPrefs.getInt3(AppMaster.getInstance().getAppContext(), "user_sex" + UserSession.getHxUserId(), 0);
    }

    /**
     * 保存用户性别
     */
    public static synchronized void setUserSex(int sex) {
        SharedPrefs.putIntCommit(AppMaster.getInstance().getAppContext(), "user_sex" + UserSession.getHxUserId(), sex);

    }

    /**
     * 获取用户装扮，没有有效贵族信息时清除贵族装扮
     */
    public static DecorateInfo getDecorateInfo() {
        // Called first so that an expired nobility counts as none when the decoration ids are
        // cleared below.
        NobilityInfo nobilityInfo = getNobilityInfo();
        // Loaded only while the cache is null, so a parse that yields null is retried on every
        // call.
        if (null == decorateInfo) {
            String decorateStr = SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "decorates" + UserSession.getHxUserId(), "");
            decorateInfo = GSON.create().data(decorateStr).getSync(DecorateInfo.class);
        }
        // Zeroes the nobility ids on the cached object itself; they stay zero in memory until
        // setNobilityInfo drops the cache and forces a reload from the stored JSON.
        if (null == nobilityInfo && null != decorateInfo) {
            decorateInfo.setNobilityHornId(0);
            decorateInfo.setNobilityIconId(0);
            decorateInfo.setNobilityOpenBroadcastId(0);
        }
        return decorateInfo;
    }

    /**
     * Public, so direct assignment changes the cache without persisting anything.
     */
    public static DecorateInfo decorateInfo;

    /**
     * 本地保存用户装扮
     */
    public static synchronized void setDecorateInfo(DecorateInfo decorateInfo) {
        // The in-memory cache is updated before the JSON is handed to the preferences write.
        UserSession.decorateInfo = decorateInfo;
        GSON.create().json(decorateInfo, json -> {
            SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "decorates" + UserSession.getHxUserId(), json);
        });
    }

    /**
     * 用户贵族信息
     */
    public static NobilityInfo nobilityInfo;

    /**
     * 获取用户贵族信息，已过期时返回null
     */
    public static NobilityInfo getNobilityInfo() {
        // Lazy load, retried on each call while the parse yields null.
        if (null == nobilityInfo) {
            String nobilityStr = SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "nobility" + UserSession.getHxUserId(), "");
            nobilityInfo = GSON.create().data(nobilityStr).getSync(NobilityInfo.class);
        }
        // getExpiredAt is compared in seconds, e.g. expiredAt 1000 with a clock of 1,000,500 ms
        // gives 1000 < 1000, so it is still valid; at 1,001,000 ms it is expired. An expired
        // object stays cached but is reported as null.
        if (null != nobilityInfo && nobilityInfo.getExpiredAt() < TimeUtils.getNowMills() / 1000) {
            return null;
        }
        return nobilityInfo;
    }

    public static long getNobilityId() {
        NobilityInfo info = getNobilityInfo();
        // Returns 0 when there is no nobility or it has expired.
        return null == info ? 0 : info.getId();
    }

    public static long getNobilityMaxId() {
        NobilityInfo info = getNobilityInfo();
        return null == info ? 0 : info.getMaxId();
    }

    /**
     * 本地保存用户贵族信息
     */
    public static synchronized void setNobilityInfo(NobilityInfo info) {
        UserSession.nobilityInfo = info;
        // Drops the decoration cache so the next getDecorateInfo rereads it and re-evaluates the
        // nobility ids against the new nobility.
        UserSession.decorateInfo = null;
        // Serializes the static field, which was set to info just above.
        GSON.create().json(nobilityInfo, json -> {
            SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "nobility" + UserSession.getHxUserId(), json);
        });
    }

    /**
     * 获取用户分享url
     */
    public static synchronized String getUserShareUrl() {
        return SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "user_share_url" + UserSession.getHxUserId(), "");
    }

    /**
     * 保存用户分享url，为空时不保存
     */
    public static synchronized void setUserShareUrl(String shareUrl) {
        // Empty input is ignored, so the previously stored URL is kept.
        if (StringUtils.isEmpty(shareUrl)) {
            return;
        }
        SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "user_share_url" + UserSession.getHxUserId(), shareUrl);
    }


    /**
     * 保存应用分享url
     */
    public static synchronized void setAppShare(String appShare) {
        // Unsuffixed key shared across accounts; null is passed through unchanged.
        MmkvHelper.saveString("app_share", appShare);
    }

    /**
     * 设置当前浮窗位置
     */
    public static void setPlayFragmentLocation(int value) {
        MmkvHelper.saveInt("play_fragment_location", value);
    }

    /**
     * 获取聊天分享
     */
    public static synchronized String getChatShare() {
        return MmkvHelper.getStringOrDefault("chat_share", "");
    }


    /**
     * 保存聊天分享
     */
    public static synchronized void setChatShare(String chatShare) {
        MmkvHelper.saveString("chat_share", chatShare == null ? "" : chatShare);
    }


    /**
     * 保存是否设置了密码
     */
    public static synchronized void setHasPwd(int hasPwd) {
        SharedPrefs.putIntCommit(AppMaster.getInstance().getAppContext(), "hasPwd" + UserSession.getHxUserId(), hasPwd);
    }

    /**
     * 获得是否设置了密码
     */
    public static synchronized int getHasPwd() {
        return SharedPrefs.getInt3(AppMaster.getInstance().getAppContext(), "hasPwd" + UserSession.getHxUserId(), 0);
    }


    /**
     * 获取 user_gouhao
     */
    public static synchronized String getUserGouhao() {
        return SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "user_gouhao" + UserSession.getHxUserId(), "");
    }

    /**
     * 保存 user_gouhao，为空时不保存
     */
    public static synchronized void setUserGouhao(String user_gouhao) {
        if (StringUtils.isEmpty(user_gouhao)) {
            return;
        }
        SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "user_gouhao" + UserSession.getHxUserId(), user_gouhao);
    }


    /**
     * The callback runs only when a non-null title arrives; otherwise the caller receives nothing.
     */
    public static synchronized void fetchNobilityTitle(long titleId, Callback<NobilityTitleBean> callback) {
        NobilityTitleLoader.loadNobilityTitle(titleId, new Callback<NobilityTitleBean>() {
            @Override
            public void call(NobilityTitleBean nobilityTitleBean) {
                if (nobilityTitleBean != null) {
                    callback.call(nobilityTitleBean);
                }
            }
        });

    }

    public static synchronized void setUserLoginType(int loginType) {
        SharedPrefs.putIntCommit(AppMaster.getInstance().getAppContext(), "user_login_type" + UserSession.getHxUserId(), loginType);
    }

    /**
     * Returns only the in-memory field and never loads from storage; use loadUserInfo or
     * fetchUserInfo to read persisted data.
     */
    public static UserInfoBean getUserInfo() {
        return userInfo;
    }

    public static UserInfoBean userInfo;

    public static  boolean isNobilityRoomVisible() {
       NobilityInfo info = getNobilityInfo();
       return info!=null && info.getRoomVisible()==1;
   }
    public static  boolean isNobilityRankVisible() {
       NobilityInfo info = getNobilityInfo();
       return info!=null && info.getRankVisible()==1;
   }

    /**
     * 本地保存用户个人信息，不是当前登陆用户时忽略
     */

    public static void setUserInfo(UserInfoBean user) {

        // A non-null user belonging to another account is ignored, while null is accepted and
        // clears the cache.
        if ((user != null && !isCurrentUser(user.getUserId()))) {
            return;
        }

        userInfo = user;

        // Persisted on an IO thread under a single unsuffixed key. The task reads getUserInfo when
        // it runs, so a newer setUserInfo made before then is what gets written.
        RxUtils.io(null, new RxUtils.RxSimpleTask() {
            @Override
            public Object doSth(Object... objects) {
                SharedPrefs.putStringCommit(AppMaster.getInstance().getAppContext(), "module_user_info", GSON.create().json(getUserInfo()));
                return "";
            }
        });
    }


    public static void fetchUserInfo(Callback<UserInfoBean> callback) {
        // A cached user is returned synchronously on the caller's thread; otherwise storage is
        // read on a computation thread and the field is not filled.
        if (null != userInfo) {
            if (callback != null) {
                callback.call(userInfo);
            }
            return;
        }
        //子线程执行
        RxUtils.computation(null, new RxUtils.RxSimpleTask<UserInfoBean>() {
            public void onNext(UserInfoBean o) {
                if (callback == null) {
                    return;
                }
                // Any result without a user id, including the fallback default object, is
                // delivered as null.
                if (null != o && !StringUtils.isEmptyOrNullStr(o.getUserId())) {

                    callback.call(o);
                } else {
                    callback.call(null);
                }
            }
            @Override
            public UserInfoBean doSth(Object... objects) {
                try {
                    String userInfoStr = SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "module_user_info", "");
                    UserInfoBean infoBean = new GsonBuilder().create().fromJson(userInfoStr, UserInfoBean.class);
                    // The stored record is shared by all accounts, so one belonging to another
                    // user falls back to the default.
                    if (null == infoBean || !isCurrentUser(infoBean.getUserId())) {
                        return getDefault();
                    }
                    return infoBean;
                } catch (Exception e) {
                    return getDefault();
                }
            }

            @Override
            public UserInfoBean getDefault() {
                return new UserInfoBean();
            }
        });

    }

    /**
     * Synchronous counterpart of fetchUserInfo that also fills the cache. If parsing throws, the
     * exception is swallowed and the field stays null.
     */
    public static UserInfoBean loadUserInfo() {
        try {
            if(null==userInfo){
                String userInfoStr = SharedPrefs.getString4(AppMaster.getInstance().getAppContext(), "module_user_info", "");
                userInfo = new GsonBuilder().create().fromJson(userInfoStr, UserInfoBean.class);
                // A stored record for another account is discarded, so the method returns null
                // rather than the wrong user.
                if (null != userInfo && !isCurrentUser(userInfo.getUserId())) {
                    userInfo = null;
                }
            }
        } catch (Exception e) {
        }
        return userInfo;
    }

    /**
     * Returns 0 when no user info for the current account can be loaded.
     */
    public static int getVipLevel() {
        if (null == userInfo) {
            userInfo = loadUserInfo();
        }
        return userInfo == null ? 0 : userInfo.getVipLevel();
    }

    public static String getUserName() {
        if (null == userInfo) {
            userInfo = loadUserInfo();
        }
        // Returns null, not "", when no user info is available.
        return userInfo == null ? null : userInfo.getUsername();
    }

    public static synchronized String getUserVIconUrl() {
        if (null == userInfo) {
            userInfo = loadUserInfo();
        }
        return userInfo == null ? null : userInfo.getUser_v_icon();
    }

    public static boolean hasNobilityPower23() {
        NobilityInfo info = getNobilityInfo();
        if (null == info) {
            return false;
        }
        // Power ids are checked as Long keys, so containsKey(23L) matches only boxed Long keys,
        // not Integer ones.
        Map<?, ?> values = info.getPowers();
        if (null == values || values.isEmpty()) {
            return false;
        }
        return values.containsKey(23L);
    }

    /**
     * Same lookup as hasNobilityPower23, for power 21; returns false on an expired nobility or an
     * empty power map.
     */
    public static boolean hasNobilityPower21() {
        NobilityInfo info = getNobilityInfo();
        if (null == info) {
            return false;
        }
        Map<?, ?> values = info.getPowers();
        if (null == values || values.isEmpty()) {
            return false;
        }
        return values.containsKey(21L);
    }

    /**
     * 验证当前用户是否登录
     */
    public static boolean isLoggedIn() {
        String userToken = getHxUserId();
        String chatToken = getHxUserToken();
        // Requires both the chat id and the chat token to be non-empty as judged by
        // StringUtils.isEmptyOrNullStr.
        return !StringUtils.isEmptyOrNullStr(userToken) && !StringUtils.isEmptyOrNullStr(chatToken);
    }

    /**
     * 判断是否是当前登陆的id
     */
    public static boolean isCurrentUser(String userId) {
        // Returns false whenever no chat id is stored, even if userId is also empty; otherwise it
        // compares the strings exactly.
        return (!StringUtils.isEmptyOrNullStr(UserSession.getHxUserId()) && UserSession.getHxUserId().equals(userId));
    }

    /**
     * 判断是否是当前登陆的id
     */
    public static boolean isCurrentUserId(long userId) {
        // Zero is rejected outright; other values are compared as decimal strings, e.g. 42 becomes
        // "42".
        return 0 != userId && UserSession.isCurrentUser(String.valueOf(userId));
    }

    // The same session data under the names other callers use.












    public static void saveGameHistory(List<?> history) {
        GameHistoryStore.save(history);
    }

    /**
     * Drops the previous user's data kept in memory, before a new login saves its own.
     */
    public static void clear() {
        // Stored preference and MMKV entries are left untouched.
        userInfo = null;
        decorateInfo = null;
        nobilityInfo = null;
    }


    /**
     * All members are static, so instances carry no state.
     */
    public UserSession() {
    }
}
