package com.evmebex.chatroom.fragment.chatroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.widgets.SeatsLayout4Appointment;
import com.evmebex.chatroom.widgets.SeatsLayout4Fans;
import com.evmebex.chatroom.widgets.SeatsLayout4Marry;
import com.evmebex.chatroom.widgets.SeatsLayout4NewNorm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.chatroom.launch.ChatRoomLauncher;
import app.chatroom.launch.RoomStart;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** A room opened through the launcher shows the fragment of its template, with that mode's own views. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomModesTest {

    private ApiStubServer server;
    private ActivityController<? extends ChatRoomActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        // the room binds its voice service as a device would
        RoomStart.voice().create();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.destroy();
        }
        server.stop();
        RoomStart.leave();
    }

    private ChatRoomActivity open(long roomId, String status) {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + status + "}");
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomLauncher.enterRoom(app, roomId, "test");
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull("the launcher starts the room screen", intent);
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void eachTemplateOpensItsModeWithItsSeatsAndViews() {
        Object[][] modes = {
                {7, ChatRoom4AppointmentFragment.class, SeatsLayout4Appointment.class, R.id.appointment},
                {9, ChatRoom4MarryFragment.class, SeatsLayout4Marry.class, R.id.bgMusic4Marry},
                {14, ChatRoom4FansFragment.class, SeatsLayout4Fans.class, R.id.btnApplyFans},
                {5, ChatRoom4NewNormFragment.class, SeatsLayout4NewNorm.class, R.id.seatsLayoutPlace},
        };
        long roomId = 70;
        for (Object[] mode : modes) {
            roomId++;
            ChatRoomActivity screen = open(roomId, "{\"id\":" + roomId + ",\"template\":" + mode[0] + "}");

            String template = "template " + mode[0];
            assertEquals(template, mode[1], screen.roomFragment.getClass());
            assertTrue(template, screen.roomFragment.isAdded());
            View seats = screen.findViewById(R.id.seatsLayout);
            assertEquals(template, mode[2], seats.getClass());
            assertEquals(template, screen.findViewById(R.id.seatsLayoutPlace), seats.getParent());
            assertNotNull(template, screen.findViewById((Integer) mode[3]));
            controller.destroy();
            controller = null;
        }
    }

    /** The play room: its own gift button and follow buttons, which follow the room through its own answers. */
    @Test
    public void thePlayRoomShowsItsGiftButtonAndFollowsTheRoomOnItsFollowButton() {
        server.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":90,"
                + "\"title\":\"Draw and guess\",\"template\":12,\"status\":2,\"role\":3,\"subscribed\":1,"
                + "\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},\"seats\":[]}}");
        server.answer("/services/v1/chatroom/sub", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ChatRoomActivity screen = open(90, "{\"id\":90,\"template\":12}");
        ChatRoom4PlayFragment room = (ChatRoom4PlayFragment) screen.roomFragment;
        OrderApiStub.await(() -> room.getFragmentRoom() != null);

        assertEquals(View.VISIBLE, room.giftButton2.getVisibility());
        View follow = screen.findViewById(R.id.btnFoucus);
        View followed = screen.findViewById(R.id.btnFoucusImage);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals(View.GONE, followed.getVisibility());

        follow.performClick();
        OrderApiStub.await(() -> followed.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, follow.getVisibility());
        String sent = server.requests().stream().filter(r -> r.path.startsWith("/services/v1/chatroom/sub")).findFirst().get().body;
        assertTrue(sent, sent.contains("90"));
    }
}
