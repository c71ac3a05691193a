package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** The room's treasure box, opened by the room's box link over the room screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomTreasureBoxTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theBoxLinkShowsTheUsersKeysAndOpeningABoxAsksForThisRoom() {
        room.server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1,\"keys_count\":5,\"box_price\":20}}");
        room.server.answer("/services/v1/chatroom/openbox", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);

        SchemeRouter.dispatch(room.screen, "evmebex://openTreasureBox", null);
        OrderApiStub.await(() -> room.shown(TreasureBoxFragment.class) != null);
        TreasureBoxFragment box = room.shown(TreasureBoxFragment.class);
        assertNotNull(box);
        View shown = JoinedRoom.root(box);
        // the user's keys, once the box settings' answer has come
        TextView keys = shown.findViewById(R.id.tv_key_counter);
        OrderApiStub.await(() -> "5".contentEquals(keys.getText()));
        assertEquals("5", keys.getText().toString());

        shown.findViewById(R.id.open_box_1).performClick();
        Map<String, String> sent = room.sent("/services/v1/chatroom/openbox");
        assertEquals("77", sent.get("room_id"));
        assertEquals("1", sent.get("key_num"));
        assertEquals("1", sent.get("box_type"));
    }
}
