/*
 * Starts a stub API server that answers the packet info path. The test taps the details button of
 * an opened luck packet inside a plain host activity, then builds the detail activity from the
 * intent that tap started. After idling the main looper and waiting for the adapter to fill, it
 * checks that the request carried the packet id and that the sender, description and both
 * receivers are shown.
 */
package com.evmebex.android.redpacket.activity.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evmebex.android.redpacket.R;
import com.evmebex.android.redpacket.bean.v2.RedPacketBean;
import com.evmebex.android.redpacket.bean.v2.RedPacketBeanWrapper;
import com.evmebex.android.redpacket.view.v2.RedPacketLuckOpenView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.net.stub.ApiStubServer;
import app.gift.AppStart;
import app.order.OrderApiStub;

/** A red packet's details, opened from the opened packet: the packet is asked for, and its sender and receivers are shown. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDetailActivityTest {

    private static final String INFO = "/services/v1/redpackage/infov2";

    private ApiStubServer server;
    private ActivityController<RedPacketDetailActivity> page;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
        AppStart.images();
    }

    @After
    public void tearDown() {
        // the page's receivers are process-wide; closing it unregisters them
        if (page != null) {
            page.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void showsTheSenderAndTheReceiversOfThePacket() {
        // The answer is registered before the page opens because the page sends its request
        // shortly after it starts.
        server.answer(INFO, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":42,\"sender_name\":\"Lily\",\"desc\":\"Happy new year\","
                + "\"list\":[{\"id\":\"7\",\"name\":\"Tom\",\"receive_time\":90,\"award\":\"20\",\"bestluck\":true},"
                + "{\"id\":\"8\",\"name\":\"Ann\",\"receive_time\":95,\"award\":\"5\",\"bestluck\":false}]}}");
        // the opened luck packet's "details" opens the page
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        RedPacketLuckOpenView opened = new RedPacketLuckOpenView(room);
        RedPacketBean packet = new RedPacketBean();
        packet.setId(42);
        // The view's wrapper is set by hand with a packet whose id is 42, the id the details click
        // is expected to pass on.
        opened.beanWrapper = new RedPacketBeanWrapper();
        opened.beanWrapper.setRedPacketBean(packet);
        opened.findViewById(R.id.tv_detail).performClick();
        // getNextStartedActivity() returns the intent the click fired, so the page is built from
        // exactly what the click sent.
        page = Robolectric.buildActivity(RedPacketDetailActivity.class, shadowOf(room).getNextStartedActivity()).setup();
        RedPacketDetailActivity activity = page.get();

        // the detail is asked for a moment after the page opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_100));
        // The reply may land after the idle, so the test waits until the adapter holds data before
        // asserting.
        OrderApiStub.await(() -> !activity.adapter.getData().isEmpty());

        assertTrue(server.requests().get(0).body.contains("42"));
        assertEquals("Lily", activity.nameView.getText().toString());
        assertEquals("Happy new year", activity.detailView.getText().toString());
        assertEquals(2, activity.adapter.getData().size());
        // Index 1 checks that the list keeps the order the server sent.
        assertEquals("Ann", activity.adapter.getData().get(1).getName());
    }
}
