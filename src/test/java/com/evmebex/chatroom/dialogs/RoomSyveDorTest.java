package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.syvedor.SyveDorConfigDialogFragment;
import com.evmebex.android.redpacket.fragment.syvedor.SyveDorFragment;

import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The gift draw, opened from the room's red packet link: a reward, a gift to join with and a host picked, and the draw started. */
@RunWith(RobolectricTestRunner.class)
public class RoomSyveDorTest {

    private static final String START = "/services/v1/gift/giftStartLottery";

    @Rule
    public final JoinedRoom room = new JoinedRoom();
    private ApiStubServer server;
    private SyveDorFragment draw;

    @Before
    public void setUp() throws Exception {
        server = room.server;
        // the draw's rewards and gifts to join with as the start data answers them
        room.join(102, 3);
        room.app.link("evmebex://sendRedPacket");
        OrderApiStub.await(() -> room.shown(RedPacketAndSyveDorDialogFragment.class) != null);
        room.app.tap("@id/mTvSyveDor");
        draw = room.shown(SyveDorFragment.class);
        RecyclerView list = draw.requireView().findViewById(R.id.recyclerView);
        OrderApiStub.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
    }

    /** The gift to join with, picked in the picker that the gift's name opens. */
    private void joinWith(String gift) throws Exception {
        room.app.tap("@id/tv_gift_name");
        OrderApiStub.await(() -> room.shown(SyveDorConfigDialogFragment.class) != null);
        RecyclerView gifts = JoinedRoom.root(room.shown(SyveDorConfigDialogFragment.class)).findViewById(R.id.recyclerView);
        OrderApiStub.await(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        room.app.tap(gift);
    }

    /** The draw takes the user's balance as the room loads it again, when the user comes back to it. */
    private void withBalance(String balance) throws Exception {
        server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + balance + "}");
        long asked = room.paths().stream().filter("/services/v1/purse/balance"::equals).count();
        room.app.home();
        // the host's seat given to the user herself
        room.app.tap("@id/linear_me");
        room.app.await(() -> room.paths().stream().filter("/services/v1/purse/balance"::equals).count() > asked);
        room.app.settle();
    }

    @Test
    public void withEnoughBalanceTheDrawStartsForThePickedRewardAndGift() throws Exception {
        room.app.tap("car");
        // the gift picker's close button closes it
        room.app.tap("@id/tv_gift_name");
        OrderApiStub.await(() -> room.shown(SyveDorConfigDialogFragment.class) != null);
        room.app.tap("@id/mImgClose");
        assertTrue(room.app.await(() -> room.shown(SyveDorConfigDialogFragment.class) == null));
        joinWith("kiss");
        withBalance("{\"gou_liang_num\":500}");

        assertTrue(draw.requireView().findViewById(R.id.tv_send).isEnabled());
        assertEquals("共100狗粮", ((TextView) draw.requireView().findViewById(R.id.tv_raffle_value)).getText().toString());
        room.app.tap("@id/tv_send");

        Map<String, String> sent = room.sent(START);
        assertEquals("77", sent.get("room_id"));
        assertEquals("12", sent.get("lottery_config_id"));
        assertEquals("21", sent.get("participate_config_id"));
        assertEquals(JoinedRoom.USER, sent.get("gift_giver_id"));
    }

    @Test
    public void aGiftWorthMoreThanTheRewardIsRefusedAndAShortBalanceStartsNothing() throws Exception {
        room.app.tap("rose");
        joinWith("ring");
        TextView gift = draw.requireView().findViewById(R.id.tv_gift_name);
        assertEquals("选择参与礼物", gift.getText().toString());
        assertFalse(draw.requireView().findViewById(R.id.tv_send).isEnabled());

        joinWith("kiss");
        withBalance("{\"gou_liang_num\":150,\"nobility_gl_num\":80}");
        assertTrue(draw.requireView().findViewById(R.id.tv_send).isEnabled());
        room.app.tap("@id/tv_send");

        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals(START)));
    }
}
