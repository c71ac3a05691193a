package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;

/**
 * Room PK: the link of a PK room (model type 8) in a PK with another room opens it; it shows its
 * ranking bars and the room-vs-room bar from the server; tapping the rival room, and confirming,
 * goes to that room.
 */
@RunWith(RobolectricTestRunner.class)
public class PkRoomTest extends LaunchedRoom {
    @Test
    public void thePkRoomShowsBothBarsAndTheRivalRoomOpensOnConfirm() throws Exception {
        enter(707);
        ChatRoomFragment room = app.top(ChatRoomActivity.class).getChatRoomFragment();

        // the PK room's ranking: a bar for each of the two ranked players
        app.await(() -> room.pkRoom.getVisibility() == View.VISIBLE && room.pkProgress.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.pkRoom.pkProgressView2.getVisibility());
        assertEquals(View.GONE, room.pkRoom.pkProgressView3.getVisibility());
        // the PK with the other room: both rooms by name
        assertEquals("Evening songs", room.pkProgress.tvRightRoomName.getText().toString());

        // the user taps the rival room: asked first, since it leaves this room; the rival room's status is then asked
        app.tap("@id/tv_right_room_name").tap("@id/tvOk");
        app.await(() -> asked(501));
        assertTrue(asked(501));
    }

    private boolean asked(long roomId) {
        return app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/template")
                && r.query != null && String.valueOf(roomId).equals(OrderApiStub.form(r.query).get("room_id")));
    }
}
