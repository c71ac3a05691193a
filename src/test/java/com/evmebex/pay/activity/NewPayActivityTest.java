package com.evmebex.pay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.start.StartCommand;

/** The pay screen from the start: recharging, and the order page that pays for an order with a master. */
@RunWith(RobolectricTestRunner.class)
public class NewPayActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    private static boolean rows(View list) {
        return list.getHeight() > 0 && ((ViewGroup) list).getChildCount() >= 2;
    }

    /** The recharge link lists the server's plans and the pay methods, and a plan is picked. */
    @Test
    public void theRechargeLinkListsThePlansAndThePayMethods() throws Exception {
        app.login().link("evmebex://toCharge");
        app.top(NewPayActivity.class);
        assertTrue(rows(app.find("@id/recyclerview")));
        assertTrue(rows(app.find("@id/platform_recycler")));
        assertTrue(app.texts().containsAll(Arrays.asList("60", "6", "300", "30", "980", "98")));

        app.tap("300");
        app.top(NewPayActivity.class);
    }

    /** An order link with a master opens the order form with the master's game and the pay methods, and the number ordered goes up. */
    @Test
    public void theOrderLinkShowsTheFormAndTheNumberGoesUp() throws Exception {
        app.login().link("evmebex://enterGodOrderView?result={\"godId\":\"20001\",\"gameId\":\"7\",\"numberGames\":\"1\"}");
        app.top(NewPayActivity.class);
        assertTrue(app.find("Honor of Kings").getHeight() > 0);
        assertTrue(app.find("@id/service_num_row").getHeight() > 0);
        assertTrue(rows(app.find("@id/platform_recycler")));
        assertEquals("1", ((TextView) app.find("@id/order_num")).getText().toString());
        // the master takes no reservations (the server's order times): the order is served now, whichever of the
        // price and the order times answers first
        TextView time = (TextView) app.find("@id/service_time");
        String now = RuntimeEnvironment.getApplication().getString(com.evmebex.android.R.string.pay_now);
        app.await(() -> now.contentEquals(time.getText()));
        assertEquals(now, time.getText().toString());

        app.tap("@id/order_num_add");
        assertEquals("2", ((TextView) app.find("@id/order_num")).getText().toString());
        assertTrue(app.await(() -> app.api.requests().stream()
                .anyMatch(r -> r.path.equals("/services/v2/order/v2/order_price") && r.query.contains("num=2"))));
    }

    /** The order button of a master's game in the chat with him opens the order page, whose order names the chat as its page. */
    @Test
    public void anOrderFromTheChatNamesTheChatAsItsPage() throws Exception {
        app.login().api.answer("/services/v2/order/plorder/chat_info",
                "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"items\":[{\"god_id\":\"20001\",\"game_id\":7}]}}");
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        String order = RuntimeEnvironment.getApplication().getString(com.evmebex.android.R.string.play_immediately_order);
        assertTrue(app.await(() -> app.texts().contains(order)));
        app.tap(order);
        app.top(NewPayActivity.class);
        String now = RuntimeEnvironment.getApplication().getString(com.evmebex.android.R.string.pay_now);
        assertTrue(app.await(() -> app.texts().contains(now)));
        app.tap("@id/submit");
        assertTrue(app.await(() -> app.api.requests().stream()
                .anyMatch(r -> r.path.equals("/services/v2/order/v2/create") && r.body.contains("\"orderpage\":\"私聊\""))));
    }
}
