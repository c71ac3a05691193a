package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.bean.SyveDorBean;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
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
import app.social.control.ModuleHolder;

/** The gift draw (job 69), opened from a room page's red packet: a reward, a gift to join with and a host picked, and the draw started. */
@RunWith(RobolectricTestRunner.class)
public class RoomSyveDorTest {

    private static final String PREPARE = "/services/v1/gift/giftStartDrawList";
    private static final String START = "/services/v1/gift/giftStartLottery";

    @Rule
    public final JoinedRoom room = new JoinedRoom();
    private ApiStubServer server;
    private SyveDorFragment draw;

    @Before
    public void setUp() throws Exception {
        server = room.server;
        server.answer("/services/v1/redpackage/getconfigv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"show_gift_lottery\":true,\"list\":[]}}");
        server.answer(PREPARE, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"description\":\"draw rules\","
                + "\"raffle_gift_list\":[{\"gift_id\":1,\"gift_name\":\"rose\",\"gift_value\":100,\"gift_number\":1,\"gift_img\":\"\",\"config_id\":11},"
                + "{\"gift_id\":2,\"gift_name\":\"car\",\"gift_value\":50,\"gift_number\":2,\"gift_img\":\"\",\"config_id\":12}],"
                + "\"participate_gift_list\":[{\"gift_id\":3,\"gift_name\":\"kiss\",\"gift_value\":10,\"gift_number\":1,\"gift_img\":\"\",\"config_id\":21}]}}");
        server.answer(START, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);
        // a room page's red packet (the RN module's popupRedPacket): the room shows its red packet and draw sheet
        ModuleHolder.getInstance().getUserModule().showUserDialog(room.screen.getSupportFragmentManager());
        OrderApiStub.await(() -> room.shown(RedPacketAndSyveDorDialogFragment.class) != null);
        JoinedRoom.root(room.shown(RedPacketAndSyveDorDialogFragment.class)).findViewById(R.id.mTvSyveDor).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        draw = room.shown(SyveDorFragment.class);
    }

    private BaseQuickAdapter<?, ?> rewards() {
        RecyclerView list = draw.requireView().findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        OrderApiStub.await(() -> adapter.getData().size() == 2);
        return adapter;
    }

    /** As the gift picker hands its choice on. */
    private static void joinWith(long value, long number, long configId) {
        Intent intent = new Intent();
        intent.putExtra("obj", new SyveDorBean(3, "kiss", value, number, "", configId, false));
        BroadcastCenter.getInstance().action("gift_raffle_config").intent(intent).broadcast();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withEnoughBalanceTheDrawStartsForThePickedRewardAndGift() {
        BaseQuickAdapter<?, ?> rewards = rewards();
        rewards.getOnItemClickListener().onItemClick(rewards, null, 1);
        // the entry gift, picked in the picker that the gift's name opens
        draw.requireView().findViewById(R.id.tv_gift_name).performClick();
        OrderApiStub.await(() -> room.shown(SyveDorConfigDialogFragment.class) != null);
        RecyclerView gifts = JoinedRoom.root(room.shown(SyveDorConfigDialogFragment.class)).findViewById(R.id.recyclerView);
        OrderApiStub.await(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        gifts.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        draw.requireView().findViewById(R.id.linear_me).performClick();
        BalanceEntity balance = new BalanceEntity();
        balance.gou_liang_num = 500;
        draw.updateBalance(balance);

        View send = draw.requireView().findViewById(R.id.tv_send);
        assertTrue(send.isEnabled());
        assertEquals("共100狗粮", ((TextView) draw.requireView().findViewById(R.id.tv_raffle_value)).getText().toString());
        send.performClick();
        OrderApiStub.await(() -> server.requests().stream().anyMatch(r -> r.path.equals(START)));

        Map<String, String> sent = OrderApiStub.form(server.requests().stream().filter(r -> r.path.equals(START)).findFirst().get().body);
        assertEquals("77", sent.get("room_id"));
        assertEquals("12", sent.get("lottery_config_id"));
        assertEquals("21", sent.get("participate_config_id"));
        assertEquals(JoinedRoom.USER, sent.get("gift_giver_id"));
    }

    @Test
    public void aGiftWorthMoreThanTheRewardIsRefusedAndAShortBalanceStartsNothing() {
        BaseQuickAdapter<?, ?> rewards = rewards();
        rewards.getOnItemClickListener().onItemClick(rewards, null, 0);
        joinWith(60, 2, 22);
        TextView gift = draw.requireView().findViewById(R.id.tv_gift_name);
        assertEquals("选择参与礼物", gift.getText().toString());
        assertFalse(draw.requireView().findViewById(R.id.tv_send).isEnabled());

        joinWith(10, 1, 21);
        draw.requireView().findViewById(R.id.linear_me).performClick();
        BalanceEntity balance = new BalanceEntity();
        balance.gou_liang_num = 150;
        balance.nobility_gl_num = 80;
        draw.updateBalance(balance);
        draw.requireView().findViewById(R.id.tv_send).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(server.requests().stream().noneMatch(r -> r.path.equals(START)));
    }
}
