/*
 * Opens rooms through the app's enterChatroom link, with the stubbed template answer deciding
 * which room fragment the chat room screen builds. The first test walks a table of templates one
 * room after another, leaving each with back before the next link. The second test joins a play
 * room and taps its follow button to check that the subscription request names the room.
 */
package com.evmebex.chatroom.fragment.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.widgets.SeatsLayout4Appointment;
import com.evmebex.chatroom.widgets.SeatsLayout4Fans;
import com.evmebex.chatroom.widgets.SeatsLayout4Marry;
import com.evmebex.chatroom.widgets.SeatsLayout4NewNorm;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** A room's link opens the fragment of its template, with that mode's own seats and views. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomModesTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void eachTemplateOpensItsModeWithItsSeatsAndViews() throws Exception {
        // Each row holds a template number, the room fragment and seat layout classes expected for
        // it, and a view id that must be present on that mode's screen.
        Object[][] modes = {
                {7, ChatRoom4AppointmentFragment.class, SeatsLayout4Appointment.class, R.id.appointment},
                {9, ChatRoom4MarryFragment.class, SeatsLayout4Marry.class, R.id.bgMusic4Marry},
                {14, ChatRoom4FansFragment.class, SeatsLayout4Fans.class, R.id.btnApplyFans},
                {5, ChatRoom4NewNormFragment.class, SeatsLayout4NewNorm.class, R.id.seatsLayoutPlace},
        };
        app.login();
        for (Object[] mode : modes) {
            // Each template gets its own room id, such as 70 + 7 = 77, so every link asks a
            // template query that the stub has answered for that row.
            long id = 70 + (Integer) mode[0];
            app.api.answer("/services/v1/chatroom/template?room_id=" + id, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":" + id + ",\"template\":" + mode[0] + "}}");
            app.link("evmebex://enterChatroom?result={\"cid\":" + id + "}");
            ChatRoomActivity screen = app.top(ChatRoomActivity.class);

            String template = "template " + mode[0];
            assertEquals(template, mode[1], screen.roomFragment.getClass());
            View seats = screen.findViewById(R.id.seatsLayout);
            assertEquals(template, mode[2], seats.getClass());
            // The seats view must sit directly inside the seatsLayoutPlace container, not merely
            // exist somewhere on the screen.
            assertEquals(template, screen.findViewById(R.id.seatsLayoutPlace), seats.getParent());
            assertNotNull(template, screen.findViewById((Integer) mode[3]));
            // Each room is left before the next row's link opens another.
            app.back();
        }
    }

    /** The play room: its own gift button, and its follow button follows the room. */
    @Test
    public void thePlayRoomShowsItsGiftButtonAndFollowsTheRoomOnItsFollowButton() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/join?room_id=90", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":90,"
                + "\"title\":\"Draw and guess\",\"template\":12,\"status\":2,\"role\":3,\"subscribed\":1,"
                + "\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},\"seats\":[]}}");
        app.api.answer("/services/v1/chatroom/template?room_id=90", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":90,\"template\":12}}");
        app.api.answer("/services/v1/chatroom/sub", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        app.link("evmebex://enterChatroom?result={\"cid\":90}");
        // The room, whose template answer is 12, shows as a ChatRoom4PlayFragment only once the
        // screen has built it, hence the wait.
        assertTrue(app.await(() -> app.top(ChatRoomActivity.class).roomFragment instanceof ChatRoom4PlayFragment));
        ChatRoom4PlayFragment room = (ChatRoom4PlayFragment) app.top(ChatRoomActivity.class).roomFragment;
        assertEquals(View.VISIBLE, room.giftButton2.getVisibility());

        app.tap("@id/btnFoucus");
        assertEquals(View.VISIBLE, app.find("@id/btnFoucusImage").getVisibility());
        // The first request to the sub path is the follow; get() fails the test if none was sent,
        // and its body must name room 90.
        String sent = app.api.requests().stream().filter(r -> r.path.startsWith("/services/v1/chatroom/sub")).findFirst().get().body;
        assertTrue(sent, sent.contains("90"));
    }
}
