package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4CompereFragment;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import game.api.GameIm;

/**
 * Room PK: the link of a PK room (model type 8) in a PK with another room opens it; it shows its
 * ranking bars and the room-vs-room bar from the server; tapping the rival room, and confirming,
 * goes to that room, which hears its own commands. A compere room shows the PK the IM starts in it.
 */
@RunWith(RobolectricTestRunner.class)
public class PkRoomTest extends LaunchedRoom {
    @Test
    public void thePkRoomShowsBothBarsAndTheRivalRoomOpensOnConfirm() throws Exception {
        enter(707);
        ChatRoomActivity screen = app.top(ChatRoomActivity.class);
        ChatRoomFragment room = screen.getChatRoomFragment();

        // the PK room's ranking: a bar for each of the two ranked players
        app.await(() -> room.pkRoom.getVisibility() == View.VISIBLE && room.pkProgress.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.pkRoom.pkProgressView2.getVisibility());
        assertEquals(View.GONE, room.pkRoom.pkProgressView3.getVisibility());
        // the PK with the other room: both rooms by name
        assertEquals("Evening songs", room.pkProgress.tvRightRoomName.getText().toString());
        // its wrap_content bar takes its default size, so it shows
        assertTrue(app.await(() -> room.pkProgress.pKProgressView.getWidth() > 0 && room.pkProgress.pKProgressView.getHeight() > 0));

        // the user taps the rival room: asked first, since it leaves this room; the rival room's status is then asked
        app.tap("@id/tv_right_room_name").tap("@id/tvOk");
        app.await(() -> asked(501));
        assertTrue(asked(501));

        // room 501, of 707's screen class, hears its commands after 707's screen has ended: the user made its manager (9793)
        assertTrue(app.await(() -> app.top() instanceof ChatRoomActivity
                && ((ChatRoomActivity) app.top()).getChatRoomFragment() != room && app.texts().contains("Cy")));
        ChatRoomFragment rival = app.top(ChatRoomActivity.class).getChatRoomFragment();
        assertTrue(app.await(() -> screen.isDestroyed()));
        GameIm.of(app).deliver(5, "5:501:0", 403, "9793", "{\"user_id\":\"10001\",\"role\":2}", "{\"username\":\"Bo\"}");
        assertTrue(app.await(() -> rival.bottomToolsView.new_btnApplyList.getVisibility() == View.VISIBLE));
    }

    /** The start data's compere room (710, template 20) opens; a PK the IM starts there (9034) plays its entrance, then shows the PK. */
    @Test
    public void aCompereRoomOpensAndItsPkShows() throws Exception {
        enter(710);
        ChatRoom4CompereFragment room = (ChatRoom4CompereFragment) app.top(ChatRoomActivity.class).getChatRoomFragment();
        assertTrue(app.texts().toString(), app.texts().contains("Compere hall"));

        GameIm.of(app).deliver(5, "5:710:0", 403, "9034", "{\"begin_at\":1700000000,\"duration\":600,\"status\":1,\"is_owner\":false,"
                + "\"pk_infos\":[{\"room_id\":710,\"user_id\":20001,\"username\":\"Bo\",\"user_avatar\":\"\"},"
                + "{\"room_id\":501,\"user_id\":20002,\"username\":\"Cy\",\"user_avatar\":\"\"}]}", "{\"username\":\"Bo\"}");
        assertTrue(app.await(() -> room.rnFrameLayout.isHavedPK()));
        assertEquals(View.GONE, room.pkAnimationLayout.getVisibility());
    }

    private boolean asked(long roomId) {
        return app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/template")
                && r.query != null && String.valueOf(roomId).equals(OrderApiStub.form(r.query).get("room_id")));
    }
}
