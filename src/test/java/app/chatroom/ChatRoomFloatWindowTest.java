/*
 * Goes from login into a chat room by link, then checks that back leaves the room without ending
 * it. A floating avatar appears over the screen underneath, and a tap on it reopens the same room.
 * Reopening asks for the room template again and removes the float.
 */
package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/** Back in the room minimises it to a float on the app's screens; a tap on the float reopens the room. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFloatWindowTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void backInTheRoomMinimisesItAndATapReopensIt() throws Exception {
        app.login();
        // This stubbed answer is for room 77, the room the link below enters.
        app.api.answer("/services/v1/chatroom/template?room_id=77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":5}}");
        app.link("evmebex://enterChatroom?result={\"cid\":77}").top(ChatRoomActivity.class);

        app.back();
        // The message shows the top screen, so a failure reports what came up instead of the room.
        assertTrue(String.valueOf(app.top()), !(app.top() instanceof ChatRoomActivity));
        assertNotNull("the room shows as a float", app.find("@id/float_avatar"));
        assertTrue(FloatingView.get().isShowFloatView());

        // Counting the requests first means only those made by the reopening are searched below.
        int asked = app.api.requests().size();
        app.tap("@id/float_avatar");
        assertEquals(77, ((ChatRoomStatusInfo) app.top(ChatRoomActivity.class).getIntent().getParcelableExtra("ChatRoomStatusInfo")).getId());
        // The path and the query are matched separately, as the stub records them, and the room id
        // must be in the query.
        assertTrue(app.api.requests().subList(asked, app.api.requests().size()).stream()
                .anyMatch(r -> r.path.equals("/services/v1/chatroom/template") && r.query.contains("room_id=77")));
        // A null view means the float was removed once the room came back.
        assertNull("the float goes when the room reopens", FloatingView.get().getView());
    }
}
