package com.evmebex.android.redpacket.fragment.syvedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evmebex.android.chatroom.entity.BalanceEntity;
import com.evmebex.android.chatroom.bean.SyveDorBean;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.redpacket.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.config.UserSession;
import app.gift.AppStart;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The gift draw (job 69): a reward, a gift to join with and a host picked, and the draw started. */
@RunWith(RobolectricTestRunner.class)
public class SyveDorFragmentTest {

    private static final String PREPARE = "/services/v1/gift/giftStartDrawList";
    private static final String START = "/services/v1/gift/giftStartLottery";

    private ApiStubServer server;
    private ActivityController<FragmentActivity> room;
    private SyveDorFragment draw;

    @Before
    public void setUp() throws Exception {
        AppStart.images();
        server = OrderApiStub.start();
        UserSession.setHxUserId("42");
        UserSession.setHxUserToken("token42");
        server.answer(PREPARE, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"description\":\"draw rules\","
                + "\"raffle_gift_list\":[{\"gift_id\":1,\"gift_name\":\"rose\",\"gift_value\":100,\"gift_number\":1,\"gift_img\":\"\",\"config_id\":11},"
                + "{\"gift_id\":2,\"gift_name\":\"car\",\"gift_value\":50,\"gift_number\":2,\"gift_img\":\"\",\"config_id\":12}],"
                + "\"participate_gift_list\":[{\"gift_id\":3,\"gift_name\":\"kiss\",\"gift_value\":10,\"gift_number\":1,\"gift_img\":\"\",\"config_id\":21}]}}");
        server.answer(START, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        draw = SyveDorFragment.Companion.newInstance(900L);
        room.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, draw).commitNow();
    }

    @After
    public void tearDown() {
        room.destroy();
        server.stop();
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
        joinWith(10, 1, 21);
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
        assertEquals("900", sent.get("room_id"));
        assertEquals("12", sent.get("lottery_config_id"));
        assertEquals("21", sent.get("participate_config_id"));
        assertEquals("42", sent.get("gift_giver_id"));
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
