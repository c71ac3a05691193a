package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.activity.BottomDialogApplySeatQueue;
import com.evmebex.chatroom.fragment.ChatRoomApplyListFragment;
import com.evmebex.reactnative.JsSide;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import app.order.OrderApiStub;
import game.api.GameIm;

/** The room's seat queue: a member has no button for it; made the room's manager, the user opens the list of those who asked for a seat and lets one up. */
@RunWith(RobolectricTestRunner.class)
public class RoomApplyQueueTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void aMemberMadeManagerOpensTheQueueAndLetsAnApplicantUp() throws Exception {
        room.server.answer("/services/v1/chatroom/pendingv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"normal_pending\":[{\"user_id\":\"9\",\"nickname\":\"Cara\"}]}}");
        room.server.answer("/services/v1/chatroom/hugseat", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 0);
        assertNull(room.app.find("Applications"));
        assertNull(room.app.find("@id/btnApplyList"));

        // the IM's 9793 makes the user the room's manager
        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9793", "{\"user_id\":\"" + JoinedRoom.USER + "\",\"role\":2}", "{\"username\":\"Ann\"}");
        room.app.await(() -> room.app.find("@id/btnApplyList") != null);
        room.app.tap("@id/btnApplyList");
        OrderApiStub.await(() -> room.shown(ChatRoomApplyListFragment.class) != null
                && JoinedRoom.texts(room.shown(ChatRoomApplyListFragment.class).requireView()).contains("Cara"));
        ChatRoomApplyListFragment queue = room.shown(ChatRoomApplyListFragment.class);
        assertNotNull(queue);
        assertTrue(room.request("/services/v1/chatroom/pendingv2").query.contains("room_id=77"));

        // once she is up the server's queue is empty, as the list asks it again after the row goes
        room.server.answer("/services/v1/chatroom/pendingv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"normal_pending\":[]}}");
        room.app.tap("@id/tv_admin");
        Map<String, String> up = room.sent("/services/v1/chatroom/hugseat");
        assertEquals("77", up.get("room_id"));
        // the applicant, not the owner who lets her up
        assertEquals("9", up.get("user_id"));
        // the app's clock passes while the server's answers come in, however slowly
        assertTrue(room.app.await(() -> queue.adapter.getData().isEmpty()));
    }

    /** The seat queue panel of a seated user: once the server's queue is empty, a refresh shows the empty state, not the old rows. */
    @Test
    public void theSeatQueuePanelShowsItsEmptyStateOnceTheQueueEmpties() throws Exception {
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":3,\"u_id\":" + JoinedRoom.USER + ",\"nickname\":\"Me\"}]";
        room.server.answer("/services/v1/chatroom/upending", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"no\":1,\"lists\":[{\"user_id\":\"9\",\"nickname\":\"Cara\"}]}}");
        room.join(102, 0);
        new JsSide(RuntimeEnvironment.getApplication()).module().react2native(
                "{\"action\":\"openRoomSeatListPanel\",\"params\":{\"roomId\":77}}", null);
        assertTrue(room.app.await(() -> room.shown(BottomDialogApplySeatQueue.class) != null
                && JoinedRoom.texts(JoinedRoom.root(room.shown(BottomDialogApplySeatQueue.class))).contains("Cara")));
        BottomDialogApplySeatQueue queue = room.shown(BottomDialogApplySeatQueue.class);

        // the queue empties on the server; the panel's refresh asks again
        room.server.answer("/services/v1/chatroom/upending", "{\"errcode\":0,\"errmsg\":\"\",\"data\":null}");
        queue.presenter.changeSeat(77, 3);
        assertTrue(room.app.await(() -> queue.emptyText.isShown() && !JoinedRoom.texts(JoinedRoom.root(queue)).contains("Cara")));
    }
}
