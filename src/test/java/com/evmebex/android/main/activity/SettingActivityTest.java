package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.evmebex.android.R;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.widgets.CommonSwitchLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * The settings link opens the settings; its privacy row shows the stored switches and sends a
 * flip; logging out there asks the server, forgets the user and reaches the login screen. The message
 * notifications' screen mutes the messages of a user whose notifications are off.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private ApiStubServer.Request last(String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request request : app.api.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    @Test
    public void thePrivacySwitchesAreSentAndLoggingOutForgetsTheUser() throws Exception {
        app.login();
        app.link("evmebex://mySetting");
        app.top(SettingActivity.class);

        app.tap("@id/ll_private_setting");
        PrivateSettingActivity privacy = app.top(PrivateSettingActivity.class);
        CommonSwitchLayout distance = privacy.findViewById(R.id.distance_private);
        assertTrue(app.await(() -> distance.getVisibility() == View.VISIBLE));
        // the distance switch: other rows hold switches under the same id
        app.tap(distance.mShowSwitch);
        assertTrue(app.await(() -> last("/services/v1/user/PrivacyCfg") != null));
        String sent = last("/services/v1/user/PrivacyCfg").body;
        assertTrue(sent, sent.contains("is_show_distance=2") && sent.contains("is_show_chatroom=1") && sent.contains("user_id=10001"));

        app.back();
        app.tap("@id/ll_login_out");
        app.tap("a_0173");
        app.top(RegisterAndLoginActivity.class);
        assertTrue(last("/services/v2/appv2/profile/logout") != null);
        assertEquals("", UserSession.getHxUserId());
        assertEquals("", UserSession.getHxUserToken());
        assertEquals("", MmkvHelper.getStringOrDefault("access_token10001", ""));
    }

    /** The settings' cache clearing (its choice, then its confirmation) deletes the cached files. */
    @Test
    public void clearingTheCacheDeletesTheCachedFiles() throws Exception {
        app.login();
        File volley = new File(RuntimeEnvironment.getApplication().getCacheDir(), "volley");
        assertTrue(new File(volley, "0").mkdirs());
        app.link("evmebex://mySetting");
        app.tap("@id/ll_clear");
        app.tap("a_0573");
        app.tap("a_0173a_0573");
        assertTrue(app.await(() -> !volley.exists()));
    }

    /** The user has turned the app's notifications off in the system's settings, then opens the message notifications. */
    private void openMessageNotificationsWithNotificationsOff() throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(manager).setNotificationsEnabled(false);
        app.link("evmebex://mySetting");
        app.tap("Message notifications");
        app.top(MsgPromptActivity.class);
    }

    @Test
    public void withNotificationsOffTheMessageNotificationsAreMutedAndTheSwitchAsksForThem() throws Exception {
        app.login();
        openMessageNotificationsWithNotificationsOff();
        // the settings' load (a GET to the same path) may reach the server before or after the mute
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/notify/settings")
                && "1".equals(OrderApiStub.form(r.body).get("mute")))));
        assertNull(app.find("@id/msg_prompt_content"));

        app.tap("@id/mRel_show");
        assertTrue(app.texts().toString(), app.texts().contains("Turn on notifications so that you do not miss messages"));
    }

    @Test
    public void withNotificationsOffTheMuteKeepsTheOtherNotificationSettings() throws Exception {
        app.login();
        app.api.answer("/api/notify/settings", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"mute\":0,\"events\":{\"follow\":1,\"like\":1}}}");
        openMessageNotificationsWithNotificationsOff();
        // the mute goes out with the server's other switches, not with them reset to 0
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/notify/settings")
                && "1".equals(OrderApiStub.form(r.body).get("mute")) && "1".equals(OrderApiStub.form(r.body).get("follow")))));
    }
}
