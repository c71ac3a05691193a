package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evmebex.chatroom.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The room's more menu, opened by the room's close button. */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreMenuTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theFollowEntryOfTheMoreMenuFollowsTheRoom() {
        room.server.answer("/services/v1/chatroom/sub", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);

        room.screen.findViewById(R.id.ibClose).performClick();
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View row = menu.getChildAt(i);
            if ("Follow room".contentEquals(((TextView) row).getText())) {
                row.performClick();
            }
        }

        assertEquals("77", room.sent("/services/v1/chatroom/sub").get("room_id"));
    }
}
