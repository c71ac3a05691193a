/*
 * Logs in, stubs the box-rank endpoint with 25 rows and a place for the user, enters room 501,
 * opens the treasure box by link and taps its rank button. It checks the rows shown, the user's
 * own place, and the form the ranking request carried. It then checks that the second tab asks
 * with another type and that closing removes the panel.
 */
package com.evmebex.chatroom.bbox.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.order.OrderApiStub;
import app.start.StartCommand;

/** The treasure box ranking, from the box's rank button in room 501: the luck ranking asked for the user, at most 20 rows, and the user's own place; its times tab; its close. */
@RunWith(RobolectricTestRunner.class)
public class BottomDialogBoxRankTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theRankButtonShowsTheRanksAndTheUsersOwnPlace() throws Exception {
        app.login();
        StringBuilder rows = new StringBuilder();
        // Row i has rank i, user_id 100+i and gou_liang 1000-i, so row 1 is user 101 with 999 and
        // row 25 is user 125 with 975.
        for (int i = 1; i <= 25; i++) {
            rows.append(i > 1 ? "," : "").append("{\"rank\":").append(i).append(",\"user_id\":\"").append(100 + i)
                    .append("\",\"user_name\":\"u").append(i).append("\",\"gou_liang\":").append(1000 - i).append('}');
        }
        // The user's own place is rank 7 with 993, the same value as row 7, since 1000-7 is 993.
        app.api.answer("/services/v1/chatroom/getboxrankbydatev2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"rank\":[" + rows
                + "],\"my_rank\":{\"rank\":7,\"user_id\":\"10001\",\"user_name\":\"me\",\"gou_liang\":993}}}");
        app.link("evmebex://enterChatroom?result={\"cid\":501}");
        // Waits for Cy, seated in room 501, so the room screen is up before the box link.
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        app.link("evmebex://openTreasureBox");
        app.tap("@id/btn_box_sort");

        // If 993 never shows beside the luck label, the failure message lists the collected texts.
        assertTrue(app.texts().toString(), app.await(() -> app.texts().contains("993幸运值")));
        assertEquals("7", ((TextView) app.find("@id/tv_self_rank")).getText().toString());
        // The answer has 25 rows but the list holds 20.
        assertEquals(20, ((RecyclerView) app.find("@id/recycler")).getAdapter().getItemCount());
        // The first request on the rank path is the one the rank button made, before any tab tap.
        Map<String, String> asked = OrderApiStub.form(app.api.requests().stream()
                .filter(r -> r.path.equals("/services/v1/chatroom/getboxrankbydatev2")).findFirst().get().body);
        assertEquals("10001", asked.get("user_id"));
        // Type 1 is the luck ranking the panel opens on.
        assertEquals("1", asked.get("type"));

        // the times tab beside the luck tab asks for the other ranking
        app.tap("@id/rank_send");
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/chatroom/getboxrankbydatev2")
                && "2".equals(OrderApiStub.form(r.body).get("type")))));

        // its close button closes it
        app.tap("@id/iv_close");
        // find gives null once the panel's views are gone.
        assertTrue(app.await(() -> app.find("@id/tv_self_rank") == null));
    }
}
