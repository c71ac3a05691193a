package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/** Job 60, from the start: the order-evaluation link lists the master's comments from the server. */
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
        assertTrue(app.texts().containsAll(Arrays.asList("Dan", "Patient and fun to play with", "Eve", "Good voice, won two rounds")));
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/play/god/comments/all") && r.query.contains("page=1")));
    }
}
