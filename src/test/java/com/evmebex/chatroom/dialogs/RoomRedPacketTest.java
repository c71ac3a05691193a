package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.redpacket.activity.RedPacketDetailsActivity;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * A room's red packet, grabbed from its pendant; its opening plays to its end and the packet's details
 * take its place: its sender and takers. An animation runs only in a shown window, which Robolectric gives in its native graphics mode,
 * the start run's mode.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RoomRedPacketTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void aGrabbedPacketOpensAndItsDetailsShow() throws Exception {
        // the room's sync, after which it asks for its red packets
        room.server.answer("/services/v2/vip/v1/noble/chatroom/sync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"horn_num\":0}}");
        String packet = "{\"red_package_id\":\"42\",\"countdown\":0,\"type\":1,\"desc\":\"Happy new year\",\"number\":5,\"receive\":1,"
                + "\"receive_status\":1,\"receive_dog_food\":20,\"user_info\":{\"username\":\"Lily\"}}";
        room.server.answer("/services/v1/redpackage/getlistv1", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"list\":[" + packet + "]}}");
        room.server.answer("/services/v1/redpackage/receivev1", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"red_package\":" + packet + "}}");
        room.server.answer("/services/v1/redpackage/infov1", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"red_package\":" + packet + ","
                + "\"receive_list\":[{\"user_id\":\"10001\",\"rewards\":20,\"user_info\":{\"username\":\"Tom\"}}]}}");
        room.join(102, 3);
        assertTrue(room.app.await(() -> room.app.find("@id/iv_red_packet_pendant") != null));

        room.app.tap("@id/iv_red_packet_pendant");
        assertTrue(room.app.texts().toString(), room.app.texts().contains("Happy new year"));
        room.app.tap("@id/iv_open_anim");
        JSONObject grabbed = JSON.parseObject(room.request("/services/v1/redpackage/receivev1").body);
        assertEquals(42, grabbed.getIntValue("red_package_id"));
        assertEquals(77, grabbed.getIntValue("relevance_id"));
        assertTrue(room.app.await(() -> room.app.top() instanceof RedPacketDetailsActivity));
        assertTrue(room.app.await(() -> room.app.texts().containsAll(List.of("Lily", "Happy new year", "20", "Tom"))));
    }

    /** The room's link opens the packet to send with the server's kinds and amounts and the user's balance (the start data's). */
    @Test
    public void aPacketIsSentOfTheKindAndAmountPicked() throws Exception {
        room.join(102, 3);
        room.app.link("evmebex://sendRedPacket");
        assertTrue(room.app.await(() -> room.app.texts().containsAll(List.of("50 coins", "120狗粮"))));
        room.app.tap("Rules");
        assertTrue(room.app.texts().contains("Red packets go to the people in the room"));
        room.app.back();

        room.app.tap("Normal");
        room.app.tap("60 coins");
        room.app.tap("@id/tv_submit");
        JSONObject sent = JSON.parseObject(room.request("/services/v1/redpackage/createv2").body);
        assertEquals(77, sent.getIntValue("room_id"));
        assertEquals(1, sent.getIntValue("type"));
        assertEquals(12, sent.getIntValue("spec_id"));
        assertEquals(20001, sent.getIntValue("owner_id"));
        assertTrue(room.app.await(() -> room.shown(RedPacketAndSyveDorDialogFragment.class) == null));
    }

    /** A bigger amount tapped under one kind leaves another kind's first amount, shown picked, to be sent when the balance covers it. */
    @Test
    public void theAmountShownPickedIsTheOneCheckedAndSent() throws Exception {
        room.server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":50}}");
        room.join(102, 3);
        room.app.link("evmebex://sendRedPacket");
        assertTrue(room.app.await(() -> room.app.texts().containsAll(List.of("100 coins", "50狗粮"))));
        room.app.tap("100 coins");
        room.app.tap("Normal");
        room.app.tap("@id/tv_submit");
        assertEquals(11, JSON.parseObject(room.request("/services/v1/redpackage/createv2").body).getIntValue("spec_id"));
    }
}
