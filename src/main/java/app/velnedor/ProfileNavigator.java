/*
 * Routes a user-profile tap through a lazily created singleton. Teenager mode blocks it entirely.
 * A uid in the esports whitelist opens the user page through UserModule and reports true. Any
 * other uid goes to FocusModule with a note, reports false, and sends a tracking event. The
 * whitelist field is shared: loadWhitelist fills it asynchronously, and isWhitelisted loads it
 * synchronously if it is still null.
 */
package app.velnedor;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.framework.Callback;

import analytics.SensorsTracker;
import app.cache.MmkvHelper;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.esports.prefs.EsportsUserCache;
import app.upload.RequestParams;

import java.util.List;

public class ProfileNavigator {

    /**
     * Volatile so double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    public static volatile ProfileNavigator instance;

    public static ProfileNavigator getInstance() {
        if (instance == null) {
            synchronized (ProfileNavigator.class) {
                if (instance == null) {
                    instance = new ProfileNavigator();
                }
            }
        }

        return instance;
    }

    public boolean isAvailable() {
        return true;
    }

    public void jumpToProfile(Context context, String uid, String cpUid, Callback<Boolean> callback) {
        // Delegates with a null nickname.
        jumpToProfile(context, uid, cpUid, null, callback);
    }

    /**
     * Null means not loaded yet; each load replaces the whole list.
     */
    public List<String> whitelist = null;

    public void loadWhitelist() {
        EsportsUserCache.loadUserIdsAsync(new Callback<List<String>>() {
            @Override
            public void call(List<String> result) {
                // Overwrites any list isWhitelisted may already have loaded synchronously.
                whitelist = result;
            }
        });
    }

    public void jumpToProfile(Context context, String uid, String cpUid, String nickName, Callback<Boolean> callback) {
        // When the stored teenager status is 1 the method returns without navigating or calling
        // back.
        if (MmkvHelper.getIntOrDefault("SP_TEENAGER_STATUS", 0) == 1) {
            return;
        }
        if (context == null) {
            // A null context falls back to the application context.
            context = AppMaster.getInstance().getAppContext();
        }
        if (isWhitelisted(uid)) {
            UserModule userModule = ModuleHolder.getInstance().getUserModule();
            if (userModule == null) {
                // A missing module ends the call without invoking the callback.
                return;
            }
            RequestParams params = RequestParams.create();
            params.put("userId", uid);
            userModule.openUserPageWithTag(context, params.toJson(), "SCENE_PLAYER_USER_INFO");
            if (callback != null) {
                callback.call(true);
            }
            return;
        }
        FocusModule focusModule = ModuleHolder.getInstance().getFocusModule();
        if (focusModule == null) {
            return;
        }
        focusModule.focusUserWithNote(context, uid, cpUid, nickName);
        if (callback != null) {
            callback.call(false);
        }

        // The tracking event is sent only on the FocusModule path, not for whitelisted users.
        SensorsTracker tracker = new SensorsTracker();
        tracker.setEventName("clickmedata");
        tracker.addProperty("function", "跳转个人页");
        tracker.track();
    }

    public boolean isWhitelisted(String cpUid) {
        if (whitelist == null) {
            // Loads synchronously on the calling thread when no list is present; a null result
            // leaves the field null, so the next call tries again.
            whitelist = EsportsUserCache.loadUserIds();
        }
        if (whitelist == null) {
            return false;
        }
        return whitelist.contains(cpUid);
    }
}
