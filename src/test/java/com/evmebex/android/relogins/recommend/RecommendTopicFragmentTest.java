/*
 * After the first-login steps and the profile form, the test waits for the topic Music to appear,
 * taps skip with nothing picked, then picks Music and taps skip again. The first test checks the
 * refusal toast, the name field of the newUserJumpRoom form and that the opened room has id 708.
 * The second answers that request with HTTP 500 and checks that home still comes up.
 */
package com.evmebex.android.relogins.recommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.relogins.activity.RegisterAndLoginActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * A new user (the login answers that it is the first) completes the profile, then picks a
 * recommended topic, which is sent; entering without a pick is refused; home then opens the room the
 * server recommends for the topic.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendTopicFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aPickedTopicIsSentAndTheRecommendedRoomOpens() throws Exception {
        app.start().steps(StartCommand.LOGIN.replace("13800000000", "13900000000"));
        app.steps("type:et_nickname=Ada tap:@id/tv_female tap:@id/tv_next");
        app.top(RegisterAndLoginActivity.class);
        // The topics are not on screen right after the profile step, so the test waits for the
        // label instead of tapping at once.
        app.await(() -> app.find("Music") != null);

        // With no topic picked, tapping tvSkip is expected to show the toast checked on the next
        // line.
        app.tap("@id/tvSkip");
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> "请先完成上面的选择哦~"
                .equals(((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString())));

        app.tap("Music").tap("@id/tvSkip");
        ApiStubServer.Request sent = app.api.requests().stream().filter(r -> r.path.equals("/services/v2/account/user/newUserJumpRoom")).findFirst().get();
        assertEquals("Music", OrderApiStub.form(sent.body).get("name"));
        // home, then the recommended room
        app.await(() -> app.top() instanceof ChatRoomActivity);
        assertEquals(708, app.top(ChatRoomActivity.class).getChatRoomFragment().roomId);
    }

    @Test
    public void aRefusedTopicRequestStillEntersHome() throws Exception {
        app.start().steps(StartCommand.LOGIN.replace("13800000000", "13900000000"));
        app.steps("type:et_nickname=Ada tap:@id/tv_female tap:@id/tv_next");
        app.await(() -> app.find("Music") != null);
        // The 500 answer is set after the topics load and before the tap, so only the jump-room
        // request fails.
        app.api.answer("/services/v2/account/user/newUserJumpRoom", 500, "{}");
        app.tap("Music").tap("@id/tvSkip");
        assertTrue(app.await(() -> app.top() instanceof MainActivity));
    }
}
