package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evmebex.chatroom.fragment.chatroom.base.poker.ChatRoom4PokerFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.order.OrderApiStub;
import app.start.StartCommand;
import state.IMState;

/** The landscape game room, opened by the poker room's link: its game fragment joins the room, and the room's voice joins the channel through the Agora stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoom4LandscapeActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private void enterPokerRoom() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":701}");
        assertTrue(app.top(ChatRoom4LandscapeActivity.class).agoraFragment instanceof ChatRoom4PokerFragment);
    }

    @Test
    public void thePokerRoomJoinsTheVoiceChannel() throws Exception {
        enterPokerRoom();
        assertTrue("the room's voice joined its channel", app.await(() -> shadowOf(RuntimeEnvironment.getApplication())
                .getBroadcastIntents().stream().map(Intent::getAction).anyMatch("SHENG_WANG_CONNECTED"::equals)));
        assertEquals(1, joins());
        assertEquals("701", OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v1/chatroom/join")).findFirst().get().body).get("room_id"));
    }

    /** The IM connection drops and comes back while the room is open: the room joins again. */
    @Test
    public void theRoomJoinsAgainWhenItsImConnectionComesBack() throws Exception {
        enterPokerRoom();
        int logins = app.im.logins.size();
        app.im.drop(app.data.getJSONObject("user").getString("user_id"));
        app.await(() -> app.im.logins.size() > logins && IMState.isLoggedIn());
        assertTrue(app.await(() -> joins() == 2));
    }

    private long joins() {
        return app.api.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/join")).count();
    }
}
