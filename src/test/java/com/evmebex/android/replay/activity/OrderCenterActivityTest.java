package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.replay.view.OrderDispatchNewPushWindow;
import com.evmebex.play.R;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.homepage.godfall.push.OrderPushManager;
import app.replay.ui.OrderCenterAdapter;
import app.start.StartCommand;

/**
 * Job 59: order pushes over IM show the speed-order window while the app is open, counted, whose user opens
 * the chat with that user; an order message over IM is listed in the order center that the order-details link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** One IM command to the user, as the IM server sends it: its son type and content. */
    private void deliver(String sonType, String content) {
        Map<String, Object> payload = new HashMap<>();
        payload.put("CTT", 403);
        payload.put("ST", sonType);
        payload.put("M", content);
        Map<String, Object> message = new HashMap<>();
        message.put("U", "m-" + System.nanoTime());
        message.put("S", 8);
        message.put("R", 10001L);
        message.put("T", "10:0:10001");
        message.put("MT", 10);
        message.put("CT", String.valueOf(System.currentTimeMillis()));
        message.put("P", new Gson().toJson(payload));
        assertTrue(app.im.deliver("10001", new Gson().toJson(Collections.singletonList(message))) > 0);
    }

    @Test
    public void pushesShowTheirWindowAndAnOrderMessageIsListed() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        String order = "{\"id\":%d,\"order_id\":\"o-%d\",\"title\":\"Quick order\",\"region\":\"East\",\"count\":\"2\",\"unit\":\"games\","
                + "\"price\":\"%d\",\"status\":1,\"game\":{\"name\":\"Chess\"},\"user\":{\"id\":\"20001\",\"username\":\"Bo\"}}";
        deliver("9091", String.format(order, 91, 91, 20));
        assertTrue(app.await(() -> OrderPushManager.getInstance().pushWindow != null && OrderPushManager.getInstance().pushWindow.isShowing()));
        deliver("9091", String.format(order, 92, 92, 30));
        assertTrue(app.await(() -> OrderPushManager.getInstance().pushWindow != null
                && "2".contentEquals(OrderPushManager.getInstance().pushWindow.msgNumber1Text.getText())));
        OrderDispatchNewPushWindow window = OrderPushManager.getInstance().pushWindow;
        assertTrue(window.isShowing());
        // the window shows the second order, and the grab takes it
        assertTrue(window.priceText.getText().toString().startsWith("30"));
        app.tap("抢单");
        String grab = "/services/v2/order/v1/quickorder/grab";
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals(grab))));
        assertEquals(92, JSON.parseObject(app.api.requests().stream().filter(r -> r.path.equals(grab)).findFirst().get().body).getIntValue("order_id"));
        assertTrue(app.await(() -> app.find("已抢到") != null));
        // a tap on the order's user opens the chat with that user
        app.tap("Bo");
        assertTrue(app.await(() -> app.top() instanceof SingleChatActivity));
        assertEquals("20001", app.top().getIntent().getStringExtra("ChatTarget"));

        deliver("6036", "{\"order_id\":\"o-1\",\"role\":1,\"title\":\"Order accepted\",\"content\":\"Bo accepted your order\"}");
        app.settle();
        app.link("evmebex://orderdetails");
        RecyclerView list = app.top(OrderCenterActivity.class).findViewById(R.id.list_orders);
        OrderCenterAdapter adapter = (OrderCenterAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Order accepted", adapter.getItem(0).getTitle());
        assertEquals("10001", adapter.getItem(0).getUser_id());
    }
}
