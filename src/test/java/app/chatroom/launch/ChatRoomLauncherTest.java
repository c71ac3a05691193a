package app.chatroom.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.activity.ChatRoomActivityTest;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.reactnative.JsSide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * Entering a room by its link after the login: the launcher asks the room's template and opens the
 * room screen for it, which joins the room, with the seat open if the mic is allowed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomLauncherTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void enteringARoomOpensItsScreenWhichJoinsIt() throws Exception {
        JsSide js = new JsSide(RuntimeEnvironment.getApplication());
        js.module();
        ChatRoomActivityTest.enter(app, ChatRoomActivityTest.ROOM);

        ChatRoomStatusInfo room = app.top(ChatRoomActivity.class).getIntent().getParcelableExtra("ChatRoomStatusInfo");
        assertEquals(77, room.getId());
        assertEquals(102, room.getTemplate());
        // the room leaves any float window it had before it opens, and tells the RN pages so
        assertTrue(js.events.toString(), js.events.contains(
                "kLYRNCommonNotification {\"action\":\"CRVisibleStatus\",\"params\":{\"status\":true}}"));
        assertTrue(app.texts().toString(), app.texts().contains("ID:77"));
        // the mic is allowed, so the room is joined with the seat open
        assertEquals("1", join().get("rejoin"));
    }

    @Test
    public void aUserWhoRefusesTheMicStillJoinsWithTheSeatClosed() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template?room_id=77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        app.api.answer("/services/v1/chatroom/join?room_id=77", ChatRoomActivityTest.ROOM);
        app.link("evmebex://enterChatroom?result={\"cid\":77}");
        assertEquals("0", join().get("rejoin"));
    }

    @Test
    public void aRoomPlayingAGameModeOpensTheModesScreen() throws Exception {
        app.login();
        // a plain room (template 5) whose room plays the murder mode
        app.api.answer("/services/v1/chatroom/template?room_id=79", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":79,\"template\":5,"
                + "\"room_model\":{\"model_type\":0,\"game_mode_id\":1004}}}");
        app.link("evmebex://enterChatroom?result={\"cid\":79}");
        ChatRoomStatusInfo room = app.top(ChatRoom4NewPlayActivity.class).getIntent().getParcelableExtra("ChatRoomStatusInfo");
        assertEquals(1004, room.getTemplate());
    }

    @Test
    public void aRoomTheServerRefusesIsNotOpened() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template?room_id=78", "{\"errcode\":1201,\"errmsg\":\"room closed\",\"data\":null}");
        Object home = app.top();
        app.link("evmebex://enterChatroom?result={\"cid\":78}");
        assertEquals(home, app.top());
        // the app's other requests may toast after it
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(toast -> toast.getView() != null
                && "room closed".equals(((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString())));
    }

    private Map<String, String> join() throws Exception {
        app.await(() -> ChatRoomActivityTest.last(app.api, "/services/v1/chatroom/join") != null);
        Map<String, String> join = OrderApiStub.form(ChatRoomActivityTest.last(app.api, "/services/v1/chatroom/join").body);
        assertEquals("77", join.get("room_id"));
        return join;
    }
}
