package com.evmebex.chatroom.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.service.VoiceService;
import com.evmebex.reactnative.activity.ReactFloatActivity;
import com.evmebex.android.lib.utils.FileUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.chatroom.launch.ChatRoomLauncher;
import app.gift.AppStart;
import app.vip.display.VipResourceHelper;
import app.chatroom.launch.RoomStart;
import app.chatroom.launch.SeatMenuDialog;
import app.config.UserSession;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.social.control.ModuleHolder;
import game.api.GameIm;

/** The voice-room screen, opened through the room launcher with a room from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomActivityTest {

    public static final String ROOM = "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,\"title\":\"Evening songs\",\"template\":102,"
            + "\"status\":2,\"role\":1,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"}},"
            + "\"live_config\":{\"publish\":{\"room_name\":\"room77\",\"room_token\":\"token77\",\"user_id\":\"42\"}},"
            + "\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},"
            + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0}]}}";

    private ApiStubServer server;
    private ServiceController<VoiceService> voice;
    private final List<ActivityController<ChatRoomActivity>> screens = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        RoomStart.install();
        UserSession.setHxUserId("42");
        // the room's voice service, as the system creates it when the room binds it
        voice = RoomStart.voice().create();
    }

    @After
    public void tearDown() {
        for (ActivityController<ChatRoomActivity> screen : screens) {
            screen.destroy();
        }
        server.stop();
        RoomStart.leave();
    }

    ChatRoomActivity open(Runnable launch) {
        Application app = RuntimeEnvironment.getApplication();
        launch.run();
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatRoomActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ChatRoomActivity> screen = Robolectric.buildActivity(ChatRoomActivity.class, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    public static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /** The room a user enters from the room list (mic allowed): the screen joins it. */
    ChatRoomActivity joinedRoom() {
        return joinedRoom(ROOM);
    }

    ChatRoomActivity joinedRoom(String answer) {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        server.answer("/services/v1/chatroom/join", answer);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = open(() -> ChatRoomLauncher.enterRoom(app, 77, "home"));
        OrderApiStub.await(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("Bob"));
        return room;
    }

    public static ApiStubServer.Request last(ApiStubServer server, String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                found = request;
            }
        }
        return found;
    }

    @Test
    public void theRoomShowsItsSeatsAndSendsWhatTheUserTypes() {
        server.answer("/services/v1/chatroom/sendmsg", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ChatRoomActivity room = joinedRoom();

        assertEquals("77", OrderApiStub.form(last(server, "/services/v1/chatroom/join").body).get("room_id"));
        List<String> shown = texts(room.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("Bob"));
        assertTrue(shown.toString(), shown.contains("Seat 1"));
        assertTrue(shown.toString(), shown.contains("ID:77"));

        ChatRoomFragment screen = room.getChatRoomFragment();
        screen.inputEdit.setText("hello room");
        screen.inputEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        OrderApiStub.await(() -> last(server, "/services/v1/chatroom/sendmsg") != null);

        Map<String, String> sent = OrderApiStub.form(last(server, "/services/v1/chatroom/sendmsg").body);
        assertEquals("hello room", sent.get("message"));
        assertEquals("5:77:0", sent.get("thread"));
    }

    @Test
    public void tappingAnEmptySeatAsksTheServerForIt() {
        server.answer("/services/v1/chatroom/addseat", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ChatRoomActivity room = joinedRoom();

        // the second seat of the room is free
        room.findViewById(R.id.seatsLayout).findViewById(R.id.seat1).performClick();
        OrderApiStub.await(() -> last(server, "/services/v1/chatroom/addseat") != null);

        Map<String, String> taken = OrderApiStub.form(last(server, "/services/v1/chatroom/addseat").body);
        assertEquals("77", taken.get("room_id"));
        assertEquals("2", taken.get("seat_id"));
    }

    @Test
    public void theRoomsOwnerGetsTheSeatMenuForAnEmptySeat() {
        // the join answer makes the user the room's owner
        ChatRoomActivity room = joinedRoom(ROOM.replace("\"role\":1,", "\"role\":2,"));

        room.findViewById(R.id.seatsLayout).findViewById(R.id.seat1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(menu), menu instanceof SeatMenuDialog && menu.isShowing());
        List<String> items = texts(menu.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(items.toString(), items.contains(room.getString(R.string.a_1000011)));
        assertNull(last(server, "/services/v1/chatroom/addseat"));
    }

    @Test
    public void theRoomsVoiceJoinsItsChannelAndLeavesIt() {
        Application app = RuntimeEnvironment.getApplication();
        VoiceService service = voice.get();
        ChatRoomActivity room = joinedRoom();
        ChatRoomFragment screen = room.getChatRoomFragment();

        // once joined, the room binds its voice service, then (bound) starts the voice as a
        // listener: the engine joins the room's channel and tells the service through the handler
        // it was given
        OrderApiStub.await(() -> service.joined);

        assertTrue(service.joined);
        assertEquals("room77", service.getRoomInfo().getLiveConfig().getPublish().getRoomName());

        // leaving the room stops the service, which leaves the channel
        screen.exitRoom();
        List<String> stopped = new ArrayList<>();
        for (Intent next = shadowOf(app).getNextStoppedService(); next != null; next = shadowOf(app).getNextStoppedService()) {
            stopped.add(next.getComponent().getClassName());
        }
        assertTrue(stopped.toString(), stopped.contains(VoiceService.class.getName()));
        voice.destroy();
        assertFalse(service.joined);
    }

    /** The IM stand-in sends the room a message and a command through the app's IM service. */
    @Test
    public void aMessageAndACommandTheImSendsReachTheRoom() throws Exception {
        GameIm im = GameIm.signIn("42");
        try {
            ChatRoomActivity room = joinedRoom();

            im.deliver(5, "5:77:0", 1, "1", "hello from Bob", "{\"username\":\"Bob\"}");
            OrderApiStub.await(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("hello from Bob"));
            assertTrue(texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("hello from Bob"));

            // the server puts the user out of the room: the room closes
            im.deliver(5, "5:77:0", 403, "102", null, null);
            OrderApiStub.await(room::isFinishing);
            assertTrue(room.isFinishing());
            TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
            assertEquals("Kick out", toast.getText().toString());
        } finally {
            im.stop();
        }
    }

    /** An RN page asks the room for a user's card through the app's broadcast: the room opens it until it leaves. */
    @Test
    public void theRoomHearsItsBroadcastsUntilItLeaves() {
        Application app = RuntimeEnvironment.getApplication();
        ChatRoomFragment fragment = joinedRoom().getChatRoomFragment();
        BroadcastReceiver process = fragment.broadcastReceiver;

        ModuleHolder.getInstance().getUserModule().setUserTriple("77", "8", null);
        OrderApiStub.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent card = shadowOf(app).getNextStartedActivity();
        assertEquals(ReactFloatActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("USER_CARD", card.getStringExtra("routeName"));
        assertTrue(card.getStringExtra("json"), card.getStringExtra("json").contains("\"userId\":\"8\""));

        // the user leaves the room
        screens.remove(0).destroy();
        ModuleHolder.getInstance().getUserModule().setUserTriple("77", "8", null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(wrapper -> wrapper.broadcastReceiver == process));
    }

    /** The room is closed: its close command from the IM opens the close screen with the command's text. */
    @Test
    public void theCloseCommandOpensTheCloseScreen() throws Exception {
        GameIm im = GameIm.signIn("42");
        ActivityController<ChatRoomCloseActivity> close = null;
        try {
            ChatRoomActivity room = joinedRoom();

            im.deliver(5, "5:77:0", 403, "9002", "{\"room_id\":77,\"text\":\"The host closed the room\"}", null);
            OrderApiStub.await(room::isFinishing);
            Intent next = shadowOf(room).getNextStartedActivity();
            assertEquals(ChatRoomCloseActivity.class.getName(), next.getComponent().getClassName());
            close = Robolectric.buildActivity(ChatRoomCloseActivity.class, next).setup();
            TextView status = close.get().findViewById(R.id.tv_chat_room_status);
            assertEquals("The host closed the room", status.getText().toString());
        } finally {
            if (close != null) {
                close.destroy();
            }
            im.stop();
        }
    }

    /**
     * A headline the IM sends shows in the room's banner; a user with an entrance effect comes in, and the
     * room's effect view fetches the effect's video, not on the device yet.
     */
    @Test
    public void aHeadlineAndAnEntranceTheImSendsReachTheRoomsViews() throws Exception {
        server.answer("/vip/enter.mp4", "mp4-bytes");
        String video = server.url() + "vip/enter.mp4";
        File cached = new File(VipResourceHelper.getCachePath(video));
        FileUtils.deleteFile(cached.getPath());
        // the app's VIP library names the effect
        server.answer("/services/v2/vip/v1/decorate/config", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":31,\"alias\":\"jctx\","
                + "\"android_content\":" + new Gson().toJson("{\"v\":2,\"mp4\":\"" + video + "\"}") + "}]}");
        boolean[] synced = {false};
        VipResourceHelper.syncResources(list -> synced[0] = true);
        OrderApiStub.await(() -> synced[0]);
        GameIm im = GameIm.signIn("42");
        try {
            ChatRoomFragment screen = joinedRoom().getChatRoomFragment();
            // the room takes headlines a moment after it is entered
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            im.deliver(5, "5:77:0", 403, "9004", "{\"id\":8,\"title\":\"Room 9\",\"content2\":\"Tom sent Amy a rocket\"}", null);
            OrderApiStub.await(() -> "Room 9".equals(screen.headlineLayout.mTvRoomName.getText().toString()));
            assertEquals("Room 9", screen.headlineLayout.mTvRoomName.getText().toString());
            assertEquals("Tom sent Amy a rocket", screen.headlineLayout.mTvHeadlineDescription.getText().toString());

            im.deliver(5, "5:77:0", 403, "9003", "{\"room_id\":77,\"user_id\":\"9\",\"username\":\"Amy\",\"decorates\":{\"jctx_id\":31}}", null);
            OrderApiStub.await(() -> {
                AppStart.startDownloadService();
                return cached.length() > 0;
            });
            assertEquals("mp4-bytes", new String(Files.readAllBytes(cached.toPath())));
        } finally {
            im.stop();
        }
    }

    @Test
    public void theCloseButtonOpensTheMoreMenuOfAFollowedRoom() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        server.answer("/services/v1/chatroom/join", ROOM.replace("\"role\":1,", "\"role\":1,\"subscribed\":2,"));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = open(() -> ChatRoomLauncher.enterRoom(app, 77, "home"));
        OrderApiStub.await(() -> texts(room.getWindow().getDecorView(), new ArrayList<>()).contains("Bob"));

        room.findViewById(R.id.ibClose).performClick();

        // the menu shows below the close button; the room is followed, so it offers to unfollow
        View menu = shadowOf(app).getLatestPopupWindow().getContentView();
        List<String> rows = texts(menu, new ArrayList<>());
        assertTrue(rows.toString(), rows.contains("Unfollow room"));
        assertTrue(rows.toString(), rows.contains("Exit"));
    }

    static int count(ApiStubServer server, String path) {
        int n = 0;
        for (ApiStubServer.Request request : server.requests()) {
            if (request.path.equals(path)) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void aJoinTheServerRefusesIsTriedAgainThenTheRoomCloses() {
        server.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102}}");
        server.answer("/services/v1/chatroom/join", "{\"errcode\":1201,\"errmsg\":\"room closed\",\"data\":null}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ChatRoomActivity room = open(() -> ChatRoomLauncher.enterRoom(app, 77, "home"));

        // every ten seconds, three more times
        for (int i = 1; i <= 4; i++) {
            int tries = i;
            OrderApiStub.await(() -> count(server, "/services/v1/chatroom/join") >= tries);
            OrderApiStub.await(() -> false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }

        assertEquals(4, count(server, "/services/v1/chatroom/join"));
        assertTrue(room.isFinishing());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text);
        assertEquals("room closed", toast.getText().toString());
    }
}
