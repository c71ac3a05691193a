package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Map;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.start.StartCommand;

/**
 * From the start: the order-evaluation link lists the master's comments from the server, with their dates; a
 * finished order's card in the chat with the master takes the user's stars, a tag and a comment.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterCommentActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theEvaluationLinkListsTheMastersComments() throws Exception {
        app.login().link("evmebex://orderEvaluation");
        app.top(MasterCommentActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/comment_recyclerview");
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("Dan", "Patient and fun to play with", "Eve", "Good voice", "Won two rounds")));
        // each comment's date, November 2023 (the server's times are in milliseconds)
        assertEquals(app.texts().toString(), 2, app.texts().stream().filter(t -> t.startsWith("2023-11-1")).count());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/play/god/comments/all") && r.query.contains("page=1")));
    }

    private ApiStubServer.Request last(String path) {
        ApiStubServer.Request found = null;
        for (ApiStubServer.Request request : app.api.requests()) {
            found = request.path.equals(path) ? request : found;
        }
        return found;
    }

    @Test
    public void aFinishedOrdersCardInTheChatTakesTheStarsATagAndAComment() throws Exception {
        app.login().link("evmebex://privateChat?result={\"userId\":\"20001\",\"userName\":\"Bo\"}");
        // the master's card of a finished order (6006), to be rated
        app.deliverFromBo("o-card", System.currentTimeMillis(), "{\"CTT\":7,\"M\":\"Order done\",\"ST\":\"6006\","
                + "\"EXT\":\"{\\\"order_id\\\":\\\"o-6\\\"}\"}");
        assertTrue(app.await(() -> app.texts().contains("Rate the order")));

        app.tap("Rate the order");
        app.tap("Reject confirm");
        assertEquals("o-6", OrderApiStub.form(last("/play/order/confirm").body).get("order_id"));
        assertTrue(app.texts().toString(), app.texts().contains("Send"));
        // a finger on the stars gives a score, and the tags of that score show
        app.hold("@id/score_rating");
        app.steps("tap:On time type:et_comment=Patient and fun tap:Send");
        Map<String, String> sent = OrderApiStub.form(last("/services/v2/order/v2/add_comment").body);
        assertEquals("o-6", sent.get("order_id"));
        // the middle of five stars
        assertEquals("3", sent.get("score"));
        assertEquals("[\"On time\"]", sent.get("tags"));
        assertEquals("Patient and fun", sent.get("comment"));
    }
}
