/*
 * Handles the per-user configuration response. After the parent QuietObserver sees the entity,
 * onNext caches it whole as JSON and stores several switches in MMKV and EsportsPrefs. It then
 * queues token and share settings as an IO task and passes the embedded user info to an optional
 * UserInfoCallback, such as UserInfoSaver. Last, it compares the shop update time with the last
 * one seen and may raise the store badge count and broadcast it.
 */
package app.usersync;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ValueOf;
import com.evmebex.android.main.entity.UserSysConfigEntity;
import com.evmebex.android.replay.utils.PlayUtil;
import com.evmebex.im.sdk.util.IMConfigToolkit;

import app.cache.MmkvHelper;
import app.config.AppConfig;
import app.config.UserSession;
import app.mvp.observer.QuietObserver;
import app.esports.prefs.EsportsPrefs;
import app.user.callback.UserInfoCallback;

public class UserSysConfigObserver extends QuietObserver<UserSysConfigEntity>
{
    /**
     * Optional; when null, the user info in the entity is not passed on.
     */
    public UserInfoCallback listener;

    public UserSysConfigObserver(UserInfoCallback listener)
    {
        super(null, null, null);
        this.listener = listener;
    }

    @Override public void onNext(UserSysConfigEntity entity)
    {
        super.onNext(entity);
        if (null == entity) return;
        // saveMasterStatus is called only for a non-empty status; an empty one makes no call.
        if (!TextUtils.isEmpty(entity.getGod_status()))
        {
            PlayUtil.saveMasterStatus(ValueOf.toInt(entity.getGod_status()));
        }

        try
        {
            MmkvHelper.saveString("keyUserSysConfig", JSON.toJSONString(entity));
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        MmkvHelper.saveInt("isGuide", entity.getIsGuide());
        MmkvHelper.saveInt("SP_TEENAGER_STATUS", entity.getTeenager_status());
        MmkvHelper.saveInt("sp_cp_switch", entity.getIsShowCp());
        MmkvHelper.saveInt("sp_is_show_my_sticks", entity.getMyStick());
        EsportsPrefs.setShowEsportsForumSwitchButton(entity.isShowESportsForumSwitchButton());
        EsportsPrefs.setShowNewEsportsForum(entity.isShowNewESportsForum());
        EsportsPrefs.setShowVideoChatroom(entity.isShowVideoChatroom());
        EsportsPrefs.setSkillPageVersion(entity.getSkillPageVersion());

        // The token update is only queued here, so the listener below may run while the old access
        // token is still in the session.
        applyUserConfig(entity);
        if (null != listener)
        {
            listener.onUserInfoLoaded(entity.getUserinfo(), entity.getWelcomeRoom());
        }

        // Bump the store badge count when the shop has been updated since the last check
        long lastTime = MmkvHelper.getLongOrDefault("SP_LATEST_SHOP_UPDATE_TIME", 0L);
        // The check is strict, so an equal time does nothing.
        if (entity.getLatestShopUpdateTime() > lastTime)
        {
            // A value of -1 marks a badge counter never set for this user; then nothing is raised
            // and the shop time is not saved, so the same update is checked again next time.
            // Example: a stored count of 2 and a newer shop time give 3, the new time is saved and
            // ACTION_ME_STORE_MSG is broadcast.
            int msgCount = MmkvHelper.getIntOrDefault("KEY_LABEL_STORE" + UserSession.getHxUserId(), -1);
            if (msgCount != -1)
            {
                MmkvHelper.saveInt("KEY_LABEL_STORE" + UserSession.getHxUserId(), ++msgCount);
                MmkvHelper.saveLong("SP_LATEST_SHOP_UPDATE_TIME", entity.getLatestShopUpdateTime());
                BroadcastCenter.getInstance().action("ACTION_ME_STORE_MSG").broadcast();
            }
        }
    }

    /**
     * Final; the work happens on an IO task, so callers return at once.
     */
    public final void applyUserConfig(final UserSysConfigEntity entity)
    {
        RxUtils.io(null, new RxUtils.RxSimpleTask()
        {
            @Override public Object doSth(Object... params)
            {
                // Only a non-empty token replaces the session token and the IM cookie; an empty
                // one keeps the previous values.
                if (!StringUtils.isEmpty(entity.getAccess_token()))
                {
                    UserSession.setAccessToken(entity.getAccess_token());
                    IMConfigToolkit.putCookie(entity.getAccess_token());
                }
                // The order share is stored as JSON text, or null is passed when it is absent.
                UserSession.setChatShare(entity.getOrderShare() != null ? GSON.create().json(entity.getOrderShare()).toString() : null);
                UserSession.setAppShare(entity.getAppShare());
                AppConfig.getInstance().setName(entity.getUser_status());
                // Within this task, the black-list check broadcast goes out only after the token,
                // share and status above have been applied.
                BroadcastCenter.getInstance().action("ACTION_CHECK_USER_BLACK").broadcast();
                return "";
            }
        });
    }
}
