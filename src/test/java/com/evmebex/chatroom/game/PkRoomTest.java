package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.dialog.BottomGameCommonlyDialog;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;

/**
 * Room PK: a PK room (model type 8) in a PK with another room shows its ranking bars and the
 * room-vs-room bar from the server; tapping the rival room, and confirming, goes to that room.
 */
@RunWith(RobolectricTestRunner.class)
public class PkRoomTest extends LaunchedRoom {
    @Test
    public void thePkRoomShowsBothBarsAndTheRivalRoomOpensOnConfirm() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        api.answer("/services/v1/chatroom/template", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":102,"
                + "\"room_model\":{\"model_type\":8,\"model_status\":1}}}");
        api.answer("/services/v1/chatroom/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":77,\"title\":\"Evening songs\","
                + "\"template\":102,\"status\":2,\"role\":3,\"owner\":{\"id\":\"7\",\"nickname\":\"Ann\"},"
                + "\"room_model\":{\"model_type\":8,\"model_status\":1}},\"pk_state\":2}}");
        api.answer("/api/pk/v1/snapshot", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"endAt\":" + (now + 600) + ",\"toplist\":["
                + "{\"userID\":1,\"username\":\"a\",\"pkz\":300},{\"userID\":2,\"username\":\"b\",\"pkz\":100}]}}");
        api.answer("/services/v1/chatroom/GetRoomPKInfo", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{"
                + "\"left\":{\"room_id\":77,\"room_name\":\"Evening songs\"},\"right\":{\"room_id\":88,\"room_name\":\"Night owls\"},"
                + "\"progress\":{\"pk_state\":2,\"left_score_str\":\"300\",\"right_score_str\":\"100\",\"score_radio\":0.75},"
                + "\"start_time\":" + (now - 60) + ",\"end_time\":" + (now + 600) + "}}");
        // entered from the room list, the room joins
        ChatRoomFragment room = enter(77).getChatRoomFragment();

        // the PK room's ranking: a bar for each of the two ranked players
        OrderApiStub.await(() -> room.pkRoom.getVisibility() == View.VISIBLE && room.pkProgress.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, room.pkRoom.pkProgressView2.getVisibility());
        assertEquals(View.GONE, room.pkRoom.pkProgressView3.getVisibility());
        // the PK with the other room: both rooms by name
        assertEquals(View.VISIBLE, room.pkProgress.getVisibility());
        assertEquals("Night owls", room.pkProgress.tvRightRoomName.getText().toString());

        // the user taps the rival room: asked first, since it leaves this room
        room.pkProgress.tvRightRoomName.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment ask = room.getChildFragmentManager().findFragmentByTag("BottomGameCommonlyDialog");
        assertTrue(ask instanceof BottomGameCommonlyDialog);
        ask.requireView().findViewById(R.id.tvOk).performClick();
        // the rival room opens: its status is asked from the server
        OrderApiStub.await(() -> asked(88));
        assertTrue(asked(88));
    }

    private boolean asked(long roomId) {
        return api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/template")
                && r.query != null && String.valueOf(roomId).equals(OrderApiStub.form(r.query).get("room_id")));
    }
}
