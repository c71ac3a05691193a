/*
 * Abstract contract for user operations, handed out by ModuleHolder.getUserModule, which returns
 * null until a provider is set, so each call site must null-check. Implementations supply every
 * behavior; the class holds no state or code of its own. Methods fall into setters that take
 * values, getters that return a String, boolean or Map, and request methods that take a
 * HandleCallback instead of returning a result, plus page-opening calls that need a Context.
 */
package app.social.control;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.evmebex.greendao.model.UserInfoBean;

import java.util.Map;

import app.upload.HandleCallback;
import app.velnedor.IntCallback;

/*
 * Main 模块解偶类
 *
 */

public abstract class UserModule {

    public abstract void refreshUser();

    /**
     * removeUserId further down takes the same single int. The set/remove methods for fields,
     * maps, tokens and string pairs also share signatures.
     */
    public abstract void setUserId(int i);

    public abstract void setUserLevel(int i, int i2);

    public abstract void setUserField(int i, String str, int i2);

    /**
     * Shares the leading int and String of setUserField but drops the trailing int. It returns
     * void, so any outcome is delivered through the HandleCallback.
     */
    public abstract void requestUserField(int i, String str, HandleCallback handler);

    public abstract void setUserText(int i, String str, String str2);

    /**
     * Takes twelve positional parameters with generic names. Keep the order exactly long, String,
     * String, int, int, int, String, String, long, String, String, boolean; several adjacent
     * parameters share a type, so a swap still compiles.
     */
    public abstract void updateUserDetail(long i, String str, String str2, int i2, int i3, int i4, String str3, String str4, long j, String str5, String str6, boolean z);

    public abstract void updateUserName(long i, String str, String str2);

    public abstract void updateUserProfile(long i, long j, String str, int i2, String str2, String str3, String str4);

    public abstract void openUserPage(Context context, String str);

    public abstract void openUserPageWithTag(Context context, String str, String str2);

    public abstract void showUserDialog(FragmentManager fragmentManager);

    public abstract void saveUserInfo(UserInfoBean userInfoBean, int i);

    /**
     * Unlike the other request methods, this one also returns a String, so a value comes back at
     * once while the HandleCallback is handed over too.
     */
    public abstract String requestUser(String str, HandleCallback handler);

    public abstract void requestCurrentUser(HandleCallback handler);

    public abstract void setUserToken(String str);

    public abstract void bindUserListener(String str, IntCallback intCallback);

    public abstract void setUserPair(String str, String str2);

    public abstract void setUserTriple(String str, String str2, String str3);

    public abstract void requestUserPair(String str, String str2, HandleCallback handler);

    /**
     * Takes a raw Map, unlike setUserMap and requestUserWithMap, which take Map<String, Object>,
     * so keys and values go unchecked at compile time.
     */
    public abstract void requestUserMap(String str, Map map, HandleCallback handler);

    public abstract void requestUserFlag(String str, boolean z, HandleCallback handler);

    public abstract void setUserMap(Map<String, Object> map);

    public abstract void requestUserWithMap(Map<String, Object> map, HandleCallback handler);

    public abstract void setUserOnline(boolean z);

    public abstract void requestUserWithName(boolean z, String str, String str2, HandleCallback handler);

    public abstract void updateUserFlags(boolean z, boolean z2, int i, String str, String str2, String str3);

    public abstract void requestUserWithLevel(boolean z, int i, String str, String str2, String str3, HandleCallback handler);

    public abstract void clearUser();

    public abstract void removeUserId(int i);

    public abstract void removeUserField(int i, String str, int i2);

    public abstract void requestRemoveUserField(int i, String str, HandleCallback handler);

    public abstract void requestLogout(HandleCallback handler);

    public abstract void removeUserMap(Map<String, Object> map);

    public abstract void removeUserToken(String str);

    public abstract void removeUserPair(String str, String str2);

    public abstract void requestRemoveUser(String str, HandleCallback handler);

    public abstract void setUserBlocked(boolean z);

    public abstract void requestBlockUser(boolean z, String str, String str2, HandleCallback handler);

    public abstract void resetUser();

    public abstract void setUserStatus(int i);

    public abstract void setUserStatusField(int i, String str, int i2);

    public abstract void setUserNick(String str);

    public abstract void setUserNickPair(String str, String str2);

    public abstract void setUserExtra(Map<String, Object> map);

    public abstract void stopUser();

    public abstract void setUserScore(int i);

    public abstract void setUserAvatar(String str);

    public abstract void setUserAvatarPair(String str, String str2);

    public abstract void setUserSettings(Map<String, Object> map);

    public abstract String getUserToken();

    public abstract void setUserGrade(int i);

    public abstract void setUserCity(String str);

    public abstract void setUserProfile(Map<String, Object> map);

    public abstract String getUserName();

    public abstract void setUserAge(int i);

    public abstract void setUserGender(String str);

    public abstract void setUserTags(Map<String, Object> map);

    public abstract String getUserNick();

    public abstract void setUserSign(String str);

    /**
     * Returns a raw Map while setUserSettings takes Map<String, Object>, so callers must cast
     * entries themselves.
     */
    public abstract Map getUserSettings();

    public abstract void setUserBirthday(String str);

    public abstract void refreshUserState();

    public abstract void setUserPhone(String str);

    public abstract void setUserEmail(String str);

    public abstract boolean isUserLogged();

    public abstract void clearUserCache();

    public abstract void setUserLanguage(String str);

    public abstract void reloadUser();

    public abstract void setUserRegion(String str);

    public abstract void clearUserSession();

    public abstract void setUserCountry(String str);

    /**
     * lockUser/unlockUser and pauseUser/resumeUser are declared as no-argument pairs; nothing here
     * enforces calling them in matching order.
     */
    public abstract void lockUser();

    public abstract void setUserTheme(String str);

    public abstract void unlockUser();

    public abstract void setUserBadge(String str);

    public abstract void pauseUser();

    public abstract void setUserTitle(String str);

    public abstract void resumeUser();

    public abstract void setUserIcon(String str);

    public abstract void saveUser();

    public abstract void setUserRemark(String str);

    public abstract void setUserAlias(String str);

    public abstract void setUserHometown(String str);

    public abstract void setUserSchool(String str);

    public abstract void setUserCompany(String str);

    public abstract void setUserHobby(String str);

    public abstract void setUserWebsite(String str);

    public abstract void setUserQq(String str);

    /**
     * Sends an event with its JSON data to the React Native pages.
     */
    public abstract void sendEvent(String eventName, String data);

    /** Opens a scene (a page the scene name stands for) with its parameters. */
    public abstract void openScene(Context context, String params, String scene);

    public abstract void addCalendarReminder(String reminder);

    public abstract void sendOrderMessage(String message);

    /**
     * The int is named roomId here and in setUserDisplayName; nothing else in this class defines
     * its meaning.
     */
    public abstract void setUserLink(int roomId);

    public abstract void setUserDisplayName(int roomId);

    /**
     * Takes the whole UserInfoBean plus an int call type; this class does not define the call type
     * values.
     */
    public abstract void startVoiceCall(UserInfoBean userInfoBean, int callType);
}
