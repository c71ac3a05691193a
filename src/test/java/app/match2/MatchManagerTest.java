package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * Game matching from the start: in the bomb-cat room opened by its link, the server's match pushes, which
 * the IM delivers, show the match dialog with its running count, again after its Close, turn it to a failure whose
 * back button closes it, and end in the teams.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @After
    public void tearDown() {
        MatchManager.getInstance().dismissMatchDialog();
        MatchManager.getInstance().dismissResultDialog();
    }

    private void push(String code, String state) {
        GameIm.of(app).deliver(10, "10:0:10001", 403, code, state, null);
    }

    @Test
    public void aPushAfterCloseShowsItsTimeAFailureOffersToGoBackAnotherClosesAndTheMatchShowsThePlayersTwoATeam() throws Exception {
        app.login().link("evmebex://enterChatroom?result={\"cid\":703}");
        push("9504", "{\"state\":2,\"plan_time\":95}");
        assertTrue(app.await(() -> app.find("匹配中") != null));
        // its count runs, a second at a time
        assertTrue(app.await(() -> app.find("@id/game_match_downtime") != null
                && ((TextView) app.find("@id/game_match_downtime")).getText().toString().compareTo("00:02") >= 0));
        // Close leaves the match; the next push shows its own planned time
        app.tap("@id/game_match_close");
        assertTrue(app.await(() -> app.find("匹配中") == null));
        push("9504", "{\"state\":2,\"plan_time\":50}");
        assertTrue(app.await(() -> app.find("预计匹配时间00:50") != null));
        assertNotNull(app.find("@id/game_match_close"));

        push("9503", "{\"type\":1}");
        assertTrue(app.await(() -> app.find("匹配失败") != null));
        // its back button closes it
        app.tap("@id/game_match_back");
        assertTrue(app.await(() -> app.find("匹配失败") == null));
        // a failure of another type drops it
        push("9503", "{\"type\":2}");
        assertTrue(app.await(() -> MatchManager.getInstance().matchDialog == null && app.find("匹配失败") == null));

        // the match is made: its players, two a team
        push("9501", "{\"state\":1,\"model_type\":2,\"user_list\":[{\"user_id\":1,\"nickname\":\"a\"},{\"user_id\":2,"
                + "\"nickname\":\"b\"},{\"user_id\":3,\"nickname\":\"c\"},{\"user_id\":4,\"nickname\":\"d\"},{\"user_id\":5,\"nickname\":\"e\"}]}");
        assertTrue(app.await(() -> app.find("@id/match_recyclerview") != null));
        assertNull(MatchManager.getInstance().matchDialog);
        assertEquals(3, ((RecyclerView) app.find("@id/match_recyclerview")).getAdapter().getItemCount());
    }
}
