/*
 * Checks that a logged-in user whose user-settings answer carries teenager_status 1 is refused
 * when a link asks to enter chat room 704. The test expects a toast with the refusal text and no
 * request for the room's template.
 */
package com.evmebex.android.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.start.StartCommand;

/** A user whose account is in youth mode (the server's user settings say so) is kept out of rooms. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerModeTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aUserInYouthModeIsKeptOutOfRooms() throws Exception {
        app.start();
        // The settings answer is registered before the login steps run, so any settings request
        // made during login receives teenager_status 1.
        app.api.answer("/services/v2/appv2/apiList/userSysConfig", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"isGuide\":0,\"teenager_status\":1}}");
        app.steps(StartCommand.LOGIN).link("evmebex://enterChatroom?result={\"cid\":704}");

        app.top(MainActivity.class);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> "当前青少年模式，无法进行该操作"
                .equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString())));
        // Zero template requests shows that the room flow stopped before asking the server about
        // room 704, not merely that a toast appeared.
        assertEquals(0, app.api.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/template")).count());
    }
}
