package com.evmebex.android.main.activity;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** Job 11: feedback written from the settings' feedback row is sent with the user, and the screen closes. */
@RunWith(RobolectricTestRunner.class)
public class GameFeedBackActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void feedbackFromTheSettingsIsSentAndTheScreenCloses() throws Exception {
        app.login();
        app.link("evmebex://mySetting");
        app.tap("@id/ll_setting_feed_back");
        app.top(GameFeedBackActivity.class);
        app.steps("type:et_content=The room list does not refresh. tap:@id/title_bar_right_text");

        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v2/appv2/setting/newFeedBack")
                && r.body.contains("user_id=10001") && r.body.contains(Uri.encode("The room list does not refresh.").replace("%20", "+"))));
        app.top(SettingActivity.class);
    }
}
