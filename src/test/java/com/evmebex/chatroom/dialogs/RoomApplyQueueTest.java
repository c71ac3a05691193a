package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.ChatRoomApplyListFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;

/** The room's seat queue: its owner opens the list of those who asked for a seat and lets one up. */
@RunWith(RobolectricTestRunner.class)
public class RoomApplyQueueTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theOwnerOpensTheQueueAndLetsAnApplicantUp() {
        room.server.answer("/services/v1/chatroom/pendingv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"normal_pending\":[{\"user_id\":\"9\",\"nickname\":\"Cara\"}]}}");
        room.server.answer("/services/v1/chatroom/hugseat", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 2);

        room.screen.findViewById(R.id.btnApplyList).performClick();
        OrderApiStub.await(() -> room.shown(ChatRoomApplyListFragment.class) != null
                && JoinedRoom.texts(room.shown(ChatRoomApplyListFragment.class).requireView()).contains("Cara"));
        ChatRoomApplyListFragment queue = room.shown(ChatRoomApplyListFragment.class);
        assertNotNull(queue);
        assertTrue(room.request("/services/v1/chatroom/pendingv2").query.contains("room_id=77"));

        RecyclerView list = queue.requireView().findViewById(R.id.rv_list);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).findViewById(R.id.tv_admin).performClick();
        Map<String, String> up = room.sent("/services/v1/chatroom/hugseat");
        assertEquals("77", up.get("room_id"));
        // the applicant, not the owner who lets her up
        assertEquals("9", up.get("user_id"));
        OrderApiStub.await(() -> queue.adapter.getData().isEmpty());
        assertTrue(queue.adapter.getData().isEmpty());
    }
}
