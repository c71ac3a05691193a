package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.view.top3view.ChatRoomTop3RankFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;

/** The room's top 3, opened from the rank entry of a game room. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theRankEntryShowsTheRoomsDailyContributorsFromTheServer() {
        room.server.answer("/services/v1/chatroom/shrb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":\"8\",\"nickname\":\"Bob\"},{\"id\":\"9\",\"nickname\":\"Cy\"}]}");
        room.join(101, 3);

        room.screen.findViewById(R.id.topRank).performClick();
        OrderApiStub.await(() -> room.shown(ChatRoomTop3RankFragment.class) != null
                && JoinedRoom.texts(room.shown(ChatRoomTop3RankFragment.class).requireView()).contains("Cy"));
        View rank = room.shown(ChatRoomTop3RankFragment.class).requireView();
        assertTrue(JoinedRoom.texts(rank).toString(), JoinedRoom.texts(rank).contains("Cy"));
        String query = room.request("/services/v1/chatroom/shrb").query;
        assertTrue(query, query.contains("room_id=77"));
    }
}
