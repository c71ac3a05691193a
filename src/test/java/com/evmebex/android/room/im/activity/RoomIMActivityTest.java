package com.evmebex.android.room.im.activity;

import static org.junit.Assert.assertTrue;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * After the login a room page's private-chat link opens the room's chat screen on a user; a typed text
 * goes to that user through the IM, and the user's answer that the IM server delivers shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomIMActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aPrivateChatFromARoomPageSendsAndReceivesThroughTheIm() throws Exception {
        app.login();
        app.link("evmebex://roomPrivateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        app.top(RoomIMActivity.class);
        app.steps("type:et_chat=see you on the mic tap:发送");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send")
                && "see you on the mic".equals(OrderApiStub.form(r.body).get("message")))));

        app.deliverFromBo("r-1", System.currentTimeMillis(), "{\"CTT\":1,\"M\":\"on my way\",\"ST\":\"1\"}");
        assertTrue(app.await(() -> app.texts().contains("on my way")));
    }
}
