package com.evmebex.chatroom.fragment.chatroom.base.newplay.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.ChatRoom4PersonBombCatFragment;
import com.evmebex.chatroom.view.person.manager.NewPersonOnSeatsPanelFragment;
import com.evmebex.reactnative.activity.ReactFloatActivity;
import com.evmebex.widgets.input.VerificationCodeView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;
import game.api.GameIm;

/** A person room, reached by its link after the login: the new-play screen, its notice, its lock. */
@RunWith(RobolectricTestRunner.class)
public class PersonRoomTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** The seats the join answers, after a comma; none unless a test gives them. */
    private String seats = "";

    /** The room's template: a person room unless a test gives another. */
    private int template = 17;

    /** Logs in and opens person room 88 (template 17 unless a test gives another) by its link. */
    private ChatRoom4NewPlayActivity enter(String room) throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template?room_id=88", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":88,\"template\":" + template + "}}");
        app.api.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":" + room + seats + "}}");
        app.link("evmebex://enterChatroom?result={\"cid\":88}");
        return app.top(ChatRoom4NewPlayActivity.class);
    }

    @Test
    public void aPersonRoomShowsTheNoticeTheServerGives() throws Exception {
        ChatRoom4NewPlayActivity screen = enter("{\"id\":88,\"title\":\"Tea room\",\"notice\":\"Be kind to each other\"}");
        assertTrue(screen.newPlayFragment instanceof ChatRoom4NewPersonFragment);
        assertTrue(app.await(() -> app.find("@id/iv_room_notice") != null));
        assertTrue(app.texts().toString(), app.texts().contains("88"));

        app.tap("@id/iv_room_notice");
        assertTrue(app.texts().toString(), app.texts().contains("Be kind to each other"));
    }

    /**
     * The room shows its topic over its seats, with a seated user; a topic change (9727) is the topic it then shows;
     * its back arrow leaves it.
     */
    @Test
    public void aPersonRoomShowsItsSeatsAndTheTopicAChangeGives() throws Exception {
        seats = ",\"seatInfo\":{\"id\":88,\"lastPage\":true,\"onSeatList\":[{\"userID\":8,\"username\":\"Bob\",\"avatar\":\"\"}]}";
        enter("{\"id\":88,\"title\":\"Tea room\",\"topic\":\"Green tea\"}");
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Bob")) && tappable(app.find("Green tea"))));

        GameIm.of(app).deliver(5, "5:88:0", 403, "9727", "{\"roomId\":88,\"topic\":\"Jazz night\"}", "{\"username\":\"Ann\"}");
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Jazz night"))));

        // the back arrow and the bottom bar's close lie whole on the screen; the arrow leaves the room
        assertTrue(tappable(app.find("@id/iv_back")) && tappable(app.find("关闭")));
        app.tap("@id/iv_back");
        assertTrue(app.await(() -> !(app.top() instanceof ChatRoom4NewPlayActivity)));
    }

    /**
     * A person bomb cat room (template 103) opens with its topic, its back arrow and its close on the screen; a tap on
     * a seated player's avatar opens that player's card.
     */
    @Test
    public void aBombCatPersonRoomOpensWithItsControlsOnTheScreen() throws Exception {
        template = 103;
        seats = ",\"seatInfo\":{\"id\":88,\"lastPage\":true,\"onSeatList\":[{\"userID\":8,\"username\":\"Bob\",\"avatar\":\"\"}]}";
        ChatRoom4NewPlayActivity screen = enter("{\"id\":88,\"title\":\"Tea room\",\"topic\":\"Cat night\"}");
        assertTrue(screen.newPlayFragment instanceof ChatRoom4PersonBombCatFragment);
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Cat night"))));
        assertTrue(tappable(app.find("@id/iv_back")) && tappable(app.find("关闭")));

        RecyclerView players = screen.findViewById(R.id.on_seats_recycler);
        assertTrue(app.await(() -> players.getChildCount() == 1 && tappable(players.getChildAt(0).findViewById(R.id.iv_avatar))));
        app.tap(players.getChildAt(0).findViewById(R.id.iv_avatar));
        Intent card = app.top(ReactFloatActivity.class).getIntent();
        assertEquals("USER_CARD", card.getStringExtra("routeName"));
        assertTrue(card.getStringExtra("json"), card.getStringExtra("json").contains("\"userId\":\"8\""));
    }

    /** The seats panel of a person bomb cat room, made with no room id (0), shows over the room. */
    @Test
    public void theSeatsPanelMadeWithNoRoomIdShows() throws Exception {
        template = 103;
        ChatRoom4NewPlayActivity screen = enter("{\"id\":88,\"title\":\"Tea room\",\"topic\":\"Cat night\"}");
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Cat night"))));
        ChatRoom4PersonBombCatFragment room = (ChatRoom4PersonBombCatFragment) screen.newPlayFragment;

        NewPersonOnSeatsPanelFragment panel = NewPersonOnSeatsPanelFragment.newInstance(0, 2);
        panel.show(room.getChildFragmentManager(), panel.getFragmentTag());
        assertTrue(app.await(() -> panel.isShowing()));
    }

    /** Once the room's screen that showed the seats panel is gone, the panel the next room asks for holds none of its views. */
    @Test
    public void theSeatsPanelKeepsNoViewOfAClosedRoom() throws Exception {
        template = 103;
        ChatRoom4NewPlayActivity screen = enter("{\"id\":88,\"title\":\"Tea room\",\"topic\":\"Cat night\"}");
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Cat night"))));
        ChatRoom4PersonBombCatFragment room = (ChatRoom4PersonBombCatFragment) screen.newPlayFragment;
        room.showSeatsPanel(2);
        assertTrue(app.await(() -> room.seatsPanel.isShowing()));

        screen.finish();
        assertTrue(app.await(() -> screen.isDestroyed()));
        assertNull(NewPersonOnSeatsPanelFragment.newInstance(88, 2).layoutView);
    }

    /** A double tap on a seated user's avatar cheers him (topicroomusercheer) and makes him no room admin. */
    @Test
    public void aDoubleTapOnASeatedUserCheersHim() throws Exception {
        seats = ",\"seatInfo\":{\"id\":88,\"lastPage\":true,\"onSeatList\":[{\"userID\":8,\"username\":\"Bob\",\"avatar\":\"\"}]}";
        enter("{\"id\":88,\"title\":\"Tea room\"}");
        assertTrue(app.texts().toString(), app.await(() -> tappable(app.find("Bob"))));
        View avatar = ((View) app.find("Bob").getParent()).findViewById(R.id.iv_avatar);
        assertTrue(tappable(avatar));
        avatar.performClick();
        // the second tap comes 50 ms later (the seat times its taps on the wall clock)
        Thread.sleep(50);
        avatar.performClick();
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/chatroom/v1/topicroomusercheer"))));
        Map<String, String> cheer = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/api/chatroom/v1/topicroomusercheer")).findFirst().get().body);
        assertEquals("88", cheer.get("roomID"));
        assertEquals("8", cheer.get("userID"));
        assertTrue(app.api.requests().stream().noneMatch(r -> r.path.equals("/api/chatroom/v1/topicroomaddmanager")));
    }

    /** Shown whole, with a size, within its window's bounds (the screen): a finger can tap it. */
    private boolean tappable(View view) {
        Rect shown = new Rect();
        return view != null && view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                && new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight()).contains(shown);
    }

    @Test
    public void aLockedRoomAsksItsPasswordAndJoinsWithIt() throws Exception {
        enter("{\"id\":88}");
        app.api.answer("/api/chatroom/v1/topicroomenterpwd", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        app.api.answer("/services/v1/chatroom/template?room_id=89", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":89,\"template\":17,\"lock_status\":1}}");
        app.link("evmebex://enterChatroom?result={\"cid\":89}");

        ((VerificationCodeView) app.find("@id/et_input_pwd")).getEditText().setText("2468");
        assertTrue(app.await(() -> join(89) != null));
        Map<String, String> check = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/api/chatroom/v1/topicroomenterpwd")).findFirst().get().body);
        assertEquals("2468", check.get("pwd"));
        assertEquals("89", check.get("roomID"));
        assertEquals("the room is joined with its password", "2468", join(89).get("pwd"));
    }

    /** The IM connection drops and comes back while the person room is open: the room joins again. */
    @Test
    public void aPersonRoomJoinsAgainWhenItsImConnectionComesBack() throws Exception {
        enter("{\"id\":88}");
        assertTrue(app.await(() -> join(88) != null));
        long joined = joins();
        GameIm.of(app).reconnect();
        assertTrue(app.await(() -> joins() > joined));
    }

    /**
     * A person room closed by the user (关闭, then the confirmation's OK) or by the server (9732) leaves the app's IM
     * connection as it is: a private message from Bo then shows in his chat.
     */
    @Test
    public void aClosedPersonRoomLeavesTheImConnection() throws Exception {
        enter("{\"id\":88}");
        assertTrue(app.await(() -> join(88) != null));
        app.tap("关闭");
        app.tap("确定");
        assertTrue(app.await(() -> !(app.top() instanceof ChatRoom4NewPlayActivity)));
        assertMessageFromBoShows("See you");

        app.back();
        app.api.answer("/services/v1/chatroom/template?room_id=90", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":90,\"template\":17}}");
        app.api.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":90}}}");
        app.link("evmebex://enterChatroom?result={\"cid\":90}");
        assertTrue(app.await(() -> join(90) != null));
        GameIm.of(app).deliver(5, "5:90:0", 403, "9732", "{\"roomId\":90,\"text\":\"The room is closed\"}", "{\"username\":\"Ann\"}");
        assertTrue(app.await(() -> !(app.top() instanceof ChatRoom4NewPlayActivity)));
        assertMessageFromBoShows("Back soon");
    }

    /** Opens the chat with Bo (20001), whose message the IM server delivers: it shows there. */
    private void assertMessageFromBoShows(String text) throws Exception {
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.deliverFromBo("m-" + text.length(), System.currentTimeMillis(), "{\"CTT\":1,\"M\":\"" + text + "\",\"ST\":\"1\"}");
        assertTrue(app.texts().toString(), app.await(() -> app.texts().contains(text)));
    }

    private long joins() {
        return app.api.requests().stream().filter(r -> r.path.endsWith("/jointopicroom")).count();
    }

    private Map<String, String> join(long roomId) {
        return app.api.requests().stream().filter(r -> r.path.equals("/api/chatroom/v1/jointopicroom"))
                .map(r -> OrderApiStub.form(r.body)).filter(f -> String.valueOf(roomId).equals(f.get("roomID")))
                .findFirst().orElse(null);
    }
}
