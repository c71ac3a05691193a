package app.chatroom.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentManager;

import com.evmebex.chatroom.service.VoiceService;
import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.greendao.model.UserInfoBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import io.agora.rtc.RtcEngine;

import app.bridge.AppModuleProvider;
import app.chatroom.api.ChatRoomServiceManager;
import app.gift.AppStart;
import app.push.PushServiceClient;
import app.social.control.ModuleHolder;
import app.social.control.UserModule;
import app.upload.HandleCallback;
import app.velnedor.IntCallback;

/**
 * What the app's start sets up before a room screen opens (images, the database), and the user
 * module the room reaches through ModuleHolder (the React Native side's user bridge, which no class
 * of the tree implements): it records the events the room hands to React Native.
 */
public final class RoomStart {

    public static final List<String> events = new ArrayList<>();

    private RoomStart() {
    }

    public static void install() {
        AppStart.images();
        AppStart.database();
        events.clear();
        // the voice engine another test's app made went with that app
        RtcEngine.destroy();
        UserModule user = new RecordingUserModule();
        ModuleHolder.getInstance().setProvider(new AppModuleProvider() {
            @Override
            public UserModule getUserModule() {
                return user;
            }
        });
    }

    /**
     * The room's voice service, bound as a device binds it when the room binds it; the test creates
     * it, or lets the room's start create it.
     */
    public static ServiceController<VoiceService> voice() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<VoiceService> voice = Robolectric.buildService(VoiceService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VoiceService.class), voice.get().onBind(new Intent()));
        return voice;
    }

    /**
     * The room screen binds the IM and voice services through the app's one client of each; the next
     * test's app binds them anew.
     */
    public static void leave() {
        PushServiceClient.instance = null;
        ChatRoomServiceManager.instance = null;
        // the app's one tap window, timed on this test's clock
        DoubleClickCheck.lastClickTime = 0;
    }

    static class RecordingUserModule extends UserModule {
        @Override public void refreshUser() { }
        @Override public void setUserId(int i) { }
        @Override public void setUserLevel(int i, int i2) { }
        @Override public void setUserField(int i, String str, int i2) { }
        @Override public void requestUserField(int i, String str, HandleCallback handler) { }
        @Override public void setUserText(int i, String str, String str2) { }
        @Override public void updateUserDetail(long i, String str, String str2, int i2, int i3, int i4, String str3, String str4, long j, String str5, String str6, boolean z) { }
        @Override public void updateUserName(long i, String str, String str2) { }
        @Override public void updateUserProfile(long i, long j, String str, int i2, String str2, String str3, String str4) { }
        @Override public void openUserPage(Context context, String str) { }
        @Override public void openUserPageWithTag(Context context, String str, String str2) { }
        @Override public void showUserDialog(FragmentManager fragmentManager) { }
        @Override public void saveUserInfo(UserInfoBean userInfoBean, int i) { }
        @Override public String requestUser(String str, HandleCallback handler) { return null; }
        @Override public void requestCurrentUser(HandleCallback handler) { }
        @Override public void setUserToken(String str) { }
        @Override public void bindUserListener(String str, IntCallback intCallback) { }
        @Override public void setUserPair(String str, String str2) { }
        @Override public void setUserTriple(String str, String str2, String str3) { }
        @Override public void requestUserPair(String str, String str2, HandleCallback handler) { }
        @Override public void requestUserMap(String str, Map map, HandleCallback handler) { }
        @Override public void requestUserFlag(String str, boolean z, HandleCallback handler) { }
        @Override public void setUserMap(Map<String, Object> map) { }
        @Override public void requestUserWithMap(Map<String, Object> map, HandleCallback handler) { }
        @Override public void setUserOnline(boolean z) { }
        @Override public void requestUserWithName(boolean z, String str, String str2, HandleCallback handler) { }
        @Override public void updateUserFlags(boolean z, boolean z2, int i, String str, String str2, String str3) { }
        @Override public void requestUserWithLevel(boolean z, int i, String str, String str2, String str3, HandleCallback handler) { }
        @Override public void clearUser() { }
        @Override public void removeUserId(int i) { }
        @Override public void removeUserField(int i, String str, int i2) { }
        @Override public void requestRemoveUserField(int i, String str, HandleCallback handler) { }
        @Override public void requestLogout(HandleCallback handler) { }
        @Override public void removeUserMap(Map<String, Object> map) { }
        @Override public void removeUserToken(String str) { }
        @Override public void removeUserPair(String str, String str2) { }
        @Override public void requestRemoveUser(String str, HandleCallback handler) { }
        @Override public void setUserBlocked(boolean z) { }
        @Override public void requestBlockUser(boolean z, String str, String str2, HandleCallback handler) { }
        @Override public void resetUser() { }
        @Override public void setUserStatus(int i) { }
        @Override public void setUserStatusField(int i, String str, int i2) { }
        @Override public void setUserNick(String str) { }
        @Override public void setUserNickPair(String str, String str2) { events.add(str + " " + str2); }
        @Override public void setUserExtra(Map<String, Object> map) { }
        @Override public void stopUser() { }
        @Override public void setUserScore(int i) { }
        @Override public void setUserAvatar(String str) { }
        @Override public void setUserAvatarPair(String str, String str2) { }
        @Override public void setUserSettings(Map<String, Object> map) { }
        @Override public String getUserToken() { return null; }
        @Override public void setUserGrade(int i) { }
        @Override public void setUserCity(String str) { }
        @Override public void setUserProfile(Map<String, Object> map) { }
        @Override public String getUserName() { return null; }
        @Override public void setUserAge(int i) { }
        @Override public void setUserGender(String str) { }
        @Override public void setUserTags(Map<String, Object> map) { }
        @Override public String getUserNick() { return null; }
        @Override public void setUserSign(String str) { }
        @Override public Map getUserSettings() { return null; }
        @Override public void setUserBirthday(String str) { }
        @Override public void refreshUserState() { }
        @Override public void setUserPhone(String str) { }
        @Override public void setUserEmail(String str) { }
        @Override public boolean isUserLogged() { return false; }
        @Override public void clearUserCache() { }
        @Override public void setUserLanguage(String str) { }
        @Override public void reloadUser() { }
        @Override public void setUserRegion(String str) { }
        @Override public void clearUserSession() { }
        @Override public void setUserCountry(String str) { }
        @Override public void lockUser() { }
        @Override public void setUserTheme(String str) { }
        @Override public void unlockUser() { }
        @Override public void setUserBadge(String str) { }
        @Override public void pauseUser() { }
        @Override public void setUserTitle(String str) { }
        @Override public void resumeUser() { }
        @Override public void setUserIcon(String str) { }
        @Override public void saveUser() { }
        @Override public void setUserRemark(String str) { }
        @Override public void setUserAlias(String str) { }
        @Override public void setUserHometown(String str) { }
        @Override public void setUserSchool(String str) { }
        @Override public void setUserCompany(String str) { }
        @Override public void setUserHobby(String str) { }
        @Override public void setUserWebsite(String str) { }
        @Override public void setUserQq(String str) { }
        @Override public void sendEvent(String eventName, String data) { }
        @Override public void openScene(Context context, String params, String scene) { }
        @Override public void addCalendarReminder(String reminder) { }
        @Override public void sendOrderMessage(String message) { }
        @Override public void setUserLink(int roomId) { }
        @Override public void setUserDisplayName(int roomId) { }
        @Override public void startVoiceCall(UserInfoBean userInfoBean, int callType) { }
    }
}
