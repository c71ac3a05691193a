package com.evmebex.android.im.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evmebex.im.sdk.bean.ChatContentMessage;
import com.evmebex.oss.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.chat.order.OrderChatMessages;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * Job 28: after the login a 1:1 chat opened by its link sends a typed text through the IM's HTTP route, and a
 * picture and a text that the IM server delivers show in the chat; texts sent show the time the server took them and
 * show again in the chat reopened; the chat with a master greets once.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChatActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aTypedTextGoesOutAndDeliveredMessagesShow() throws Exception {
        app.login();
        app.link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        app.steps("type:et_chat=hello there tap:发送");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/api/messages/send")
                && "hello there".equals(OrderApiStub.form(r.body).get("message")))));

        app.deliverFromBo("m-2", System.currentTimeMillis(), "{\"CTT\":3,\"M\":\"{\\\"thumbnailUrl\\\":\\\"http://127.0.0.1/p.jpg\\\",\\\"width\\\":40,\\\"height\\\":30}\",\"ST\":\"3\"}");
        Thread.sleep(5);
        app.deliverFromBo("m-3", System.currentTimeMillis(), "{\"CTT\":1,\"M\":\"hi back\",\"ST\":\"1\"}");
        assertTrue(app.await(() -> app.texts().contains("hi back")));
        int picture = chat.chatAdapter.getCount() - 2;
        assertEquals(3, chat.chatAdapter.getItem(picture).getContentType());
        View row = chat.chatAdapter.getView(picture, null, chat.messageList);
        assertEquals("http://127.0.0.1/p.jpg", row.findViewById(R.id.iv_sendPicture).getTag(R.id.id_urls));
    }

    /** The position of the chat's row that holds the text, or -1. */
    private static int row(SingleChatActivity chat, String text) {
        for (int i = 0; i < chat.chatAdapter.getCount(); i++) {
            if (text.equals(chat.chatAdapter.getItem(i).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /** Two texts sent to Cy each carry the time the server took them, shown as today's, and both show again in her chat reopened. */
    @Test
    public void sentTextsShowTodaysTimeAndStayAfterReopening() throws Exception {
        app.login();
        String link = "evmebex://privateChat?result={\"userId\":\"20002\",\"userName\":\"Cy\"}";
        app.link(link);
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        long before = System.currentTimeMillis();
        app.steps("type:et_chat=first of two tap:发送 type:et_chat=second of two tap:发送");
        String[] texts = {"first of two", "second of two"};
        for (String text : texts) {
            assertTrue(app.await(() -> row(chat, text) >= 0
                    && chat.chatAdapter.getItem(row(chat, text)).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess));
            ChatContentMessage sent = chat.chatAdapter.getItem(row(chat, text));
            assertTrue(sent.getTimestamp() >= before && sent.getTimestamp() <= System.currentTimeMillis());
            TextView time = chat.chatAdapter.getView(row(chat, text), null, chat.messageList).findViewById(R.id.timestamp);
            // today's time as the chat shows it; the second, sent in the first's minute, shows none of its own
            String today = new SimpleDateFormat("HH:mm").format(new Date(sent.getTimestamp()));
            assertTrue(text.equals(texts[0]) ? today.equals(time.getText().toString()) && time.getVisibility() == View.VISIBLE
                    : time.getVisibility() != View.VISIBLE || today.equals(time.getText().toString()));
        }
        app.back();
        app.link(link);
        SingleChatActivity reopened = app.top(SingleChatActivity.class);
        // both show again, in the order they were sent
        assertTrue(app.await(() -> app.texts().contains("first of two") && app.texts().contains("second of two")
                && row(reopened, "first of two") < row(reopened, "second of two")));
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

    /**
     * Job 28: the photo strip shows the two pictures of the device's gallery; each picked and sent in turn is uploaded
     * (the API stand-in keeps it under chat/<md5>) and goes out with the object's URL; a send with none picked sends nothing.
     */
    @Test
    public void twoPicturesOfTheGalleryAreSentOneAfterTheOther() throws Exception {
        app.login().link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        SingleChatActivity chat = app.top(SingleChatActivity.class);
        int before = chat.chatAdapter.getCount();
        app.steps("tap:@id/btn_keyboard_photo tap:@id/sendImageTV");
        assertEquals(before, chat.chatAdapter.getCount());
        assertEquals(2, chat.photoRecyclerView.getChildCount());
        for (int i = 0; i < 2; i++) {
            app.tap(chat.photoRecyclerView.getChildAt(i).findViewById(R.id.rl_selected_number)).tap("@id/sendImageTV");
        }

        assertTrue(app.await(() -> chat.chatAdapter.getCount() == before + 2
                && chat.chatAdapter.getItem(before).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess
                && chat.chatAdapter.getItem(before + 1).getStatus() == ChatContentMessage.ChatMessageStatus.SendSuccess));
        assertNotEquals(chat.chatAdapter.getItem(before).getImageMessageContent().remoteUrl,
                chat.chatAdapter.getItem(before + 1).getImageMessageContent().remoteUrl);
        for (int row = before; row < before + 2; row++) {
            // the picture sent is kept by the OSS replacement under chat/<its MD5>, and its message carries that object's URL
            String url = chat.chatAdapter.getItem(row).getImageMessageContent().remoteUrl;
            String md5 = url.substring(url.lastIndexOf('/') + 1);
            assertEquals("https://imgim.cdn.example/chat/" + md5, url);
            assertEquals(md5, String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(app.api.object("/chat/" + md5)))));
            assertTrue(app.api.requests().stream().map(r -> r.path.equals("/api/messages/send") ? OrderApiStub.form(r.body) : null)
                    .anyMatch(form -> form != null && "4:10001:20001".equals(form.get("thread")) && "3".equals(form.get("content_type"))
                            && url.equals(JSON.parseObject(form.get("message")).getString("remoteUrl"))));
        }
    }
}
