/*
 * Sends a comment through OrderCommentModel.addComment to the stub server's add_comment path,
 * waits for either callback, then decodes the form body the server received and checks each field.
 */
package app.order.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import app.mvp.observer.LoadingObserver;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** A master's service commented as the comment popup sends it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderCommentModelTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aCommentIsSentWithItsScoreTagsAndAnonymity() {
        server.answer("/services/v2/order/v2/add_comment", "{\"errcode\":0,\"errmsg\":\"\",\"data\":null}");
        // Slot 0 is set on success and slot 1 on error; the wait ends on either, and the assertion
        // then tells which one happened.
        boolean[] done = new boolean[2];
        // LinkedHashMap keeps insertion order, so the tag texts are sent in the order 3 then 7,
        // which the expected JSON array relies on.
        Map<Integer, String> tags = new LinkedHashMap<>();
        tags.put(3, "技术好");
        tags.put(7, "声音好听");
        OrderCommentModel.getInstance().addComment(null, "o5", 5, tags, "很棒", 1, new LoadingObserver<>(null,
                // as the comment popup passes its request
                ok -> done[0] = true, error -> done[1] = true));
        OrderApiStub.await(() -> done[0] || done[1]);

        assertTrue("the comment was refused", done[0]);
        // form splits the body on "&" and URL-decodes each value, so the non-ASCII comment and
        // tags compare as plain text; the 1 passed after the comment text arrives as field s.
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("o5", sent.get("order_id"));
        assertEquals("5", sent.get("score"));
        assertEquals("1", sent.get("s"));
        assertEquals("[\"技术好\",\"声音好听\"]", sent.get("tags"));
        assertEquals("很棒", sent.get("comment"));
    }
}
