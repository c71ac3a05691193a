/*
 * Checks the room's rank entries and the pages they lead to. The game room's top 3 is covered on
 * success and on a failed load with its retry, and the fans room's rank entries on their fans
 * list, buy button and weekly star page. Every server answer is registered before the join. The
 * fans room asks for its rank entries only after a seat command, which cyTakesTheSecondSeat
 * delivers. Requests are then checked through the server's record: the query, the form body and
 * the count of calls to a path.
 */
package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.ChatRoomRank4RadioFansActivity;
import com.evmebex.chatroom.fragment.ChatRoomBottomDialogRadioPayFragment;
import com.evmebex.chatroom.view.top3view.ChatRoomTop3RankFragment;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import game.api.GameIm;

/** The room's top 3, opened from the rank entry of a game room. */
@RunWith(RobolectricTestRunner.class)
public class RoomRankTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theRankEntryShowsTheRoomsDailyContributorsFromTheServer() throws Exception {
        // Bob, id 8, comes first in this answer, so he takes the first place whose avatar the test
        // later taps.
        room.server.answer("/services/v1/chatroom/shrb", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":\"8\",\"nickname\":\"Bob\"},{\"id\":\"9\",\"nickname\":\"Cy\"}]}");
        room.join(101, 3);

        room.app.tap("@id/topRank");
        // The wait ends only when the fragment shows and holds a name from the answer, because the
        // list fills after the fragment shows.
        OrderApiStub.await(() -> room.shown(ChatRoomTop3RankFragment.class) != null
                && JoinedRoom.texts(room.shown(ChatRoomTop3RankFragment.class).requireView()).contains("Cy"));
        View rank = room.shown(ChatRoomTop3RankFragment.class).requireView();
        assertTrue(JoinedRoom.texts(rank).toString(), JoinedRoom.texts(rank).contains("Cy"));
        // The top 3 asks with room_id in the query string, not in a form body.
        String query = room.request("/services/v1/chatroom/shrb").query;
        assertTrue(query, query.contains("room_id=77"));

        // the first contributor's avatar opens that user's page
        room.app.tap("@id/top1_iv_user_avatar");
        // A tap on the first place's avatar opens the user page of Bob, the first entry: routeName
        // SCENE_USER_CENTER and "userId":"8" in the json extra.
        Intent page = room.app.top(LYGRNActivity.class).getIntent();
        assertEquals("SCENE_USER_CENTER", page.getStringExtra("routeName"));
        assertTrue(page.getStringExtra("json"), page.getStringExtra("json").contains("\"userId\":\"8\""));
    }

    @Test
    public void aFailedTop3LoadShowsTheRetryTextAndATapOnItAsksAgain() throws Exception {
        // An errcode of 1 with null data counts as a failed load, which must show the fragment's
        // emptyText.
        room.server.answer("/services/v1/chatroom/shrb", "{\"errcode\":1,\"errmsg\":\"busy\",\"data\":null}");
        room.join(101, 3);

        room.app.tap("@id/topRank");
        room.request("/services/v1/chatroom/shrb");
        OrderApiStub.await(() -> room.shown(ChatRoomTop3RankFragment.class) != null
                && room.shown(ChatRoomTop3RankFragment.class).emptyText.getVisibility() == View.VISIBLE);
        TextView retry = room.shown(ChatRoomTop3RankFragment.class).emptyText;
        assertEquals(View.VISIBLE, retry.getVisibility());
        // The count is taken before the tap, so the check proves that the tap causes exactly one
        // more request; a doubled request would fail it.
        long asked = shrbRequests();
        room.app.tap(retry);
        OrderApiStub.await(() -> shrbRequests() == asked + 1);
        assertEquals(asked + 1, shrbRequests());
    }

    private long shrbRequests() {
        // Counts every recorded request to the top 3 path since the test began, not only the
        // requests after the tap.
        return room.server.requests().stream().filter(r -> r.path.equals("/services/v1/chatroom/shrb")).count();
    }

    @Test
    public void theFansRoomsRankEntryListsTheHostsFansAndItsBuyButtonJoinsTheTeam() throws Exception {
        room.server.answer("/services/v1/chatroom/GDBD", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"type\":1,\"con\":\"Fans of the host\"}]}");
        room.server.answer("/services/v1/chatroom/topfans", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"id\":\"9\",\"nickname\":\"Cy\"},{\"id\":\"10\",\"nickname\":\"Dee\"}]}");
        room.server.answer("/services/v1/chatroom/fanprivilege", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"send_msg\":0,\"privileges\":["
                + "{\"level\":1,\"status\":0,\"price\":10},{\"level\":2,\"status\":0,\"price\":20},{\"level\":3,\"status\":0,\"price\":30}]}}");
        room.server.answer("/services/v1/chatroom/befan", "{\"errcode\":0,\"errmsg\":\"\",\"data\":\"\"}");
        // The template_id later sent to GDBD is this join's first argument, 14.
        room.join(14, 1);

        // a seat taken (9006) has the fans room ask its rank entries
        cyTakesTheSecondSeat();
        // The rolling view fills only after the seat command has made the room ask GDBD.
        View entry = room.screen.findViewById(R.id.weeklyStarRollingView);
        room.app.await(() -> JoinedRoom.texts(entry).contains("Fans of the host"));
        assertEquals("14", room.sent("/services/v1/chatroom/GDBD").get("template_id"));
        room.app.tap("Fans of the host");
        ChatRoomRank4RadioFansActivity page = room.app.top(ChatRoomRank4RadioFansActivity.class);
        View list = page.findViewById(R.id.rv_chatroom_rank);
        room.app.await(() -> JoinedRoom.texts(list).contains("Dee"));
        assertTrue(JoinedRoom.texts(list).toString(), JoinedRoom.texts(list).contains("Dee"));
        // the first page of the fans of the host, the user on the first seat
        Map<String, String> asked = OrderApiStub.form(room.server.requests().stream()
                .filter(r -> r.path.equals("/services/v1/chatroom/topfans")).findFirst().get().body);
        // The first topfans request's form must ask for page 1 of the fans of host 8, who is Bob
        // on seat 1 in the seat command's list.
        assertEquals("8", asked.get("host_id"));
        assertEquals("1", asked.get("page_num"));

        // the page's buy button: the fans team's tiers from the server, the first bought
        room.app.tap("@id/btnBottom");
        room.request("/services/v1/chatroom/fanprivilege");
        // Reaching the tier fragment relies on this nesting: the page's first fragment, then its
        // child tagged bottomDialogRadioPay, then that child's first fragment.
        ChatRoomBottomDialogRadioPayFragment tier = (ChatRoomBottomDialogRadioPayFragment) page.getSupportFragmentManager()
                .getFragments().get(0).getChildFragmentManager().findFragmentByTag("bottomDialogRadioPay").getChildFragmentManager().getFragments().get(0);
        // The test waits until the fanprivilege answer has loaded, so the next tap buys from the
        // three tiers; level 1, priced 10, is the first.
        OrderApiStub.await(() -> tier.privilege != null);
        room.app.tap("@id/btnBottom");
        // After the tiers have loaded, the second tap on the same id sends befan for host 8 at
        // level 1.
        Map<String, String> bought = room.sent("/services/v1/chatroom/befan");
        assertEquals("8", bought.get("host_id"));
        assertEquals("1", bought.get("level"));
    }

    @Test
    public void theWeeklyStarEntryOpensTheRoomsRankList() throws Exception {
        // Type 2 here, unlike type 1 in the fans list test, makes the entry open the rank list
        // page instead of the fans page.
        room.server.answer("/services/v1/chatroom/GDBD", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"type\":2,\"con\":\"Weekly stars\"}]}");
        room.join(14, 1);

        cyTakesTheSecondSeat();
        View entry = room.screen.findViewById(R.id.weeklyStarRollingView);
        room.app.await(() -> JoinedRoom.texts(entry).contains("Weekly stars"));
        room.app.tap("Weekly stars");
        // the room's link to the rank list page, which the app's link router opens
        Intent page = room.app.top(LYGRNActivity.class).getIntent();
        // The rank list page receives the room's id as "roomId":"77" in its json extra.
        assertEquals("ROOM_RANK_LIST", page.getStringExtra("routeName"));
        assertTrue(page.getStringExtra("json"), page.getStringExtra("json").contains("\"roomId\":\"77\""));
    }

    /** The IM stand-in tells the room that Cy took its second seat (9006). */
    private void cyTakesTheSecondSeat() {
        // Event 1 seats Cy, user 9, on seat 2. The seats list keeps Bob, user 8, on seat 1, and
        // the later requests use him as their host_id.
        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9006", "{\"room_id\":77,\"seat_id\":\"2\",\"event\":1,\"user_id\":9,"
                + "\"ext\":{\"seats\":[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":9,\"nickname\":\"Cy\"}]}}", "{\"username\":\"Cy\"}");
    }
}
