package com.evmebex.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.oss.R;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chat.order.OrderChatMessages;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * Job 28: after the login a 1:1 chat opened by its link sends a typed text through the IM's HTTP route, and a
 * picture and a text that the IM server delivers show in the chat; the chat with a master greets once.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    /** The IM server delivers a message of user 20001 with the given payload JSON, sent now. */
    private void deliver(String uuid, String payload) {
        app.im.deliver("10001", "[{\"U\":\"" + uuid + "\",\"S\":20001,\"R\":10001,\"T\":\"4:10001:20001\",\"MT\":4,"
                + "\"CT\":\"" + System.currentTimeMillis() + "\",\"P\":" + new Gson().toJson(payload) + "}]");
    }

    @Test
    public void aTypedTextGoesOutAndDeliveredMessagesShow() throws Exception {
        app.login();
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        app.steps("type:et_chat=hello there tap:发送");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send")
                && "hello there".equals(OrderApiStub.form(r.body).get("message")))));

        deliver("m-2", "{\"CTT\":3,\"M\":\"{\\\"thumbnailUrl\\\":\\\"http://127.0.0.1/p.jpg\\\",\\\"width\\\":40,\\\"height\\\":30}\",\"ST\":\"3\"}");
        Thread.sleep(5);
        deliver("m-3", "{\"CTT\":1,\"M\":\"hi back\",\"ST\":\"1\"}");
        assertTrue(app.await(() -> app.texts().contains("hi back")));
        int picture = chat.chatAdapter.getCount() - 2;
        assertEquals(3, chat.chatAdapter.getItem(picture).getContentType());
        View row = chat.chatAdapter.getView(picture, null, chat.messageList);
        assertEquals("http://127.0.0.1/p.jpg", row.findViewById(R.id.iv_sendPicture).getTag(R.id.id_urls));
    }

    /** The master chat, opened as the pay screens open it (ChatNavigator.openFriendChat), greets once. */
    @Test
    public void theMasterChatGreetsOnce() throws Exception {
        app.login();
        OrderChatMessages.openChatWithType(app.top(), "master_chat", "20001", "Bo", 0);
        assertTrue(app.await(() -> app.top() instanceof SingleChatActivity));
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        assertTrue(app.await(() -> chat.chatAdapter.getCount() > 0));
        // the screen's later loads of its latest messages (a second on open, another after the IM's login) greet no more
        app.settle();
        assertEquals(1, chat.chatAdapter.getCount());
        assertEquals(chat.getString(R.string.a_2000001), chat.chatAdapter.getItem(0).getContent());
    }
}
