package app.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evmebex.android.lib.floatingview.chatroom.FloatingView;
import com.evmebex.android.main.activity.PrivateSettingActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.entity.ChatRoomStatusInfo;
import com.evmebex.chatroom.floatwindow.ChatRoomFloatingView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.RoomStart;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The minimised room: leaving the room screen puts the room's float on the app's screens; a tap on it reopens the room. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomFloatWindowTest {

    private ApiStubServer server;
    private ActivityController<PrivateSettingActivity> home;
    private ActivityController<ChatRoomActivity> room;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        RoomStart.voice().create();
    }

    @After
    public void tearDown() {
        if (room != null) {
            room.destroy();
        }
        if (home != null) {
            home.destroy();
        }
        server.stop();
        RoomStart.leave();
    }

    @Test
    public void backInTheRoomMinimisesItAndATapReopensIt() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":5}}");
        home = Robolectric.buildActivity(PrivateSettingActivity.class).setup();
        ChatRoomLauncher.enterRoom(home.get(), 77, "home");
        OrderApiStub.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        home.pause().stop();
        room = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();

        room.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(room.get().isFinishing());
        room.pause().stop().destroy();
        room = null;
        home.restart().start().resume();

        View content = home.get().findViewById(android.R.id.content);
        ChatRoomFloatingView floating = (ChatRoomFloatingView) FloatingView.get().getView();
        assertNotNull("the room shows as a float", floating);
        assertEquals(content, floating.getParent());
        assertTrue(FloatingView.get().isShowFloatView());

        int asked = server.requests().size();
        floating.findViewById(R.id.float_avatar).performClick();
        OrderApiStub.await(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent back = shadowOf(home.get()).getNextStartedActivity();
        assertNotNull("a tap on the float reopens the room", back);
        assertEquals(ChatRoomActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(server.requests().get(asked).query.contains("room_id=77"));
        assertEquals(77, ((ChatRoomStatusInfo) back.getParcelableExtra("ChatRoomStatusInfo")).getId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the float goes when the room reopens", null, FloatingView.get().getView());
    }
}
