package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.pay.PayDiaLogActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * A page's bespokeOrder link opens the directional order page with the link's masters, at an hour each, priced
 * for the game's zone; buying submits the order.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDispatchActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theLinksMastersAreListedAndTheGamesPayInfoIsAsked() throws Exception {
        app.login();
        app.link("evmebex://bespokeOrder?result={\"game_id\":7,\"gods\":[{\"id\":20001,\"nickname\":\"Bo\"}]}");
        OrderDispatchActivity page = app.top(OrderDispatchActivity.class);
        assertEquals(1, page.adapter.getData().size());
        assertEquals("Bo", page.adapter.getData().get(0).getNickname());
        assertEquals(1, page.adapter.getData().get(0).getTimes());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.endsWith("/games/info/pay") && r.body.contains("\"game_id\":7")));

        // the game's zone is picked and priced; buying opens the pay dialog with the price, which submits the order
        assertTrue(app.find("WeChat zone").isSelected());
        app.tap("@id/btn_view");
        PayDiaLogActivity pay = app.top(PayDiaLogActivity.class);
        assertTrue(app.texts().toString(), app.texts().contains("Honor of Kings"));
        // a finger picks a pay method by its row: WeChat, the coin balance, Alipay
        app.tap("a_1283");
        assertEquals(1002, pay.selectedPlatform);
        app.tap("@id/gouliang_platform_layout");
        assertEquals(1003, pay.selectedPlatform);
        app.tap("a_1282");
        assertEquals(1001, pay.selectedPlatform);
        app.tap("@id/pay_btn");
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/plorder/creates")
                && OrderApiStub.form(r.body).get("gods").contains("\"god_id\":20001") && "11".equals(OrderApiStub.form(r.body).get("region_id"))));
    }
}
