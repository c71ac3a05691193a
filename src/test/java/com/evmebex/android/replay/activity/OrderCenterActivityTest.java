package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.common.entity.OrderPushNewBean;
import com.evmebex.android.im.activity.SingleChatActivity;
import com.evmebex.android.replay.dialog.OrderRobSuccessfulDialogFragment;
import com.evmebex.android.replay.view.OrderDispatchNewPushWindow;
import com.evmebex.play.R;
import com.evmebex.voice.service.VoiceCallService;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.comment.popup.OrderPushController;
import app.homepage.godfall.push.OrderPushManager;
import app.replay.ui.OrderCenterAdapter;
import app.start.StartCommand;

/**
 * Order pushes over IM show the speed-order window while the app is open, counted, whose user opens
 * the chat with that user; an order message over IM is listed in the order center that the order-details link opens.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** One IM command to the user, as the IM server sends it: its son type and content. */
    private void deliver(String sonType, String content) {
        deliver(sonType, content, System.currentTimeMillis(), false);
    }

    /** The same, sent at the given time, in an offline list when the user was away. */
    private void deliver(String sonType, String content, long time, boolean offline) {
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
        message.put("CT", String.valueOf(time));
        message.put("P", new Gson().toJson(payload));
        // an offline list carries OFF 1 beside its messages, as the server sends what came while the user was away
        String list = new Gson().toJson(Collections.singletonList(message)) + (offline ? ",\"OFF\":1" : "");
        assertTrue(app.im.deliver("10001", list) > 0);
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

    @Test
    public void anOfflineGrabShowsOnlyWhenItIsFresh() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        // the grab's dialog shows for an offline push under two minutes old; one from a month ago is dropped
        String grab = "{\"id\":%d,\"order_id\":\"o-%d\",\"user\":{\"id\":\"20001\",\"username\":\"Bo\"}}";
        deliver("9093", String.format(grab, 93, 93), System.currentTimeMillis() - 30L * 24 * 60 * 60 * 1000, true);
        deliver("9093", String.format(grab, 94, 94), System.currentTimeMillis(), true);
        FragmentManager fragments = ((FragmentActivity) app.top()).getSupportFragmentManager();
        assertTrue(app.await(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof OrderRobSuccessfulDialogFragment
                && "o-94".equals(((OrderPushNewBean) f.getArguments().getParcelable("orderPushBean")).getOrderId()))));
        app.settle();
        assertEquals(1, fragments.getFragments().stream().filter(f -> f instanceof OrderRobSuccessfulDialogFragment).count());
    }

    @Test
    public void aGrabbedCallOrderStartsTheCall() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        app.api.answer("/services/v1/pumpkin/grabcall", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"session_id\":\"call-10\",\"token\":\"\",\"i\":5,\"free\":60}}");
        // Bo's call order (11010), as the IM server pushes it to the masters
        String order = "{\"channelId\":\"call-10\",\"token\":\"\",\"inviterUserId\":\"20001\",\"inviteeUserId\":\"10001\"}";
        app.deliverFromBo("c-10", System.currentTimeMillis(), "{\"CTT\":11,\"ST\":\"11010\",\"M\":" + new Gson().toJson(order)
                + ",\"EXT\":\"{\\\"username\\\":\\\"Bo\\\"}\"}");
        assertTrue(app.await(() -> OrderPushController.getInstance().callPushWindow != null
                && OrderPushController.getInstance().callPushWindow.isShowing()));
        app.tap("@id/ll_button");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/pumpkin/grabcall"))));
        // the grabbed call goes to the call service as the server's session
        assertTrue(app.await(() -> VoiceCallService.getInstance() != null && VoiceCallService.getInstance().getCurrentSession() != null
                && "call-10".equals(VoiceCallService.getInstance().getCurrentSession().getChannel())));
        assertTrue(app.await(() -> "ON_THE_PHONE".equals(VoiceCallService.getInstance().getCallStatus())));
        app.settle();
    }

    @Test
    public void anOrderMessageWhoseDataDoesNotParseIsSkipped() throws Exception {
        app.login();
        assertTrue(app.await(() -> app.im.isSignedIn("10001")));
        // a 6032 whose content is no order's data is dropped; the order message after it is listed
        deliver("6032", "order closed");
        deliver("6036", "{\"order_id\":\"o-2\",\"role\":1,\"title\":\"Order accepted\",\"content\":\"Bo accepted your order\"}");
        app.settle();
        app.link("evmebex://orderdetails");
        RecyclerView list = app.top(OrderCenterActivity.class).findViewById(R.id.list_orders);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
