package app.order.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.replay.activity.MasterCommentActivity;
import com.evmebex.play.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

import app.config.UserSession;
import app.gift.AppStart;
import app.mvp.observer.LoadingObserver;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import app.velnedor.SchemeRouter;

/** A master's service commented as the comment popup sends it, and the master's comments listed, against the API stand-in. */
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
        boolean[] done = new boolean[2];
        Map<Integer, String> tags = new LinkedHashMap<>();
        tags.put(3, "技术好");
        tags.put(7, "声音好听");
        OrderCommentModel.getInstance().addComment(null, "o5", 5, tags, "很棒", 1, new LoadingObserver<>(null,
                // as the comment popup passes its request
                ok -> done[0] = true, error -> done[1] = true));
        OrderApiStub.await(() -> done[0] || done[1]);

        assertTrue("the comment was refused", done[0]);
        Map<String, String> sent = OrderApiStub.form(server.requests().get(0).body);
        assertEquals("o5", sent.get("order_id"));
        assertEquals("5", sent.get("score"));
        assertEquals("1", sent.get("s"));
        assertEquals("[\"技术好\",\"声音好听\"]", sent.get("tags"));
        assertEquals("很棒", sent.get("comment"));
    }

    /** Job 60: the order-evaluation link opens the master's comments, asked of the server for the signed-in master. */
    @Test
    public void theEvaluationLinkListsTheMastersComments() {
        server.answer("/play/god/comments/all", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"comment_num\":1,\"score\":4.5,"
                + "\"comments\":[{\"id\":\"c1\",\"user_id\":\"7\",\"user_name\":\"Ann\",\"comment\":\"Great game\",\"score\":5,"
                + "\"timestamp\":1700000000000,\"tags\":[\"Patient\"]}],\"tags\":[]}}");
        AppStart.images();
        UserSession.setHxUserId("42");
        Activity orders = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(orders, "evmebex://orderEvaluation", null));
        ActivityController<MasterCommentActivity> controller = Robolectric.buildActivity(MasterCommentActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup();
        MasterCommentActivity page = controller.get();

        RecyclerView list = page.findViewById(R.id.comment_recyclerview);
        OrderApiStub.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1);
        assertTrue(server.requests().toString(), server.requests().stream()
                .anyMatch(r -> r.path.endsWith("/god/comments/all") && r.query.contains("god_id=42")));
        // the header row, then the comment
        assertEquals(2, list.getAdapter().getItemCount());
        controller.pause().stop().destroy();
    }
}
