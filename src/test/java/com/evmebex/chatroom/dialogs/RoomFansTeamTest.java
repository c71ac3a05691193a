package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.chatroom.fragment.fans.FansTeamRuleFragment;
import com.evmebex.chatroom.fragment.fans.FansTeamTaskFragment;
import com.evmebex.chatroom.fragment.fans.RadioFansDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The fans team of a fans room, opened from the room's fans button: its rules, a fans tier joined, the team's tasks. */
@RunWith(RobolectricTestRunner.class)
public class RoomFansTeamTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theFansButtonShowsTheHostsTeamWhoseTasksAreAskedForTheHostAndWhoseJoinIsSent() throws Exception {
        room.server.answer("/services/v1/chatroom/fanteam", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"type\":1,\"rule\":\"{server}fans/rules.html\","
                + "\"type1\":{\"team\":{\"level\":\"3\",\"members\":12,\"rank\":4,\"rate\":50,\"tip\":\"\",\"host\":{\"username\":\"Bob\",\"avatar\":\"\"}},\"fans\":["
                + "{\"id\":2,\"title\":\"Star\",\"tip\":\"\",\"button\":{\"text\":\"Join star\"}},"
                + "{\"id\":1,\"title\":\"Touching\",\"tip\":\"\",\"button\":{\"text\":\"Join touching\"}}]}}}");
        room.server.answer("/services/v1/chatroom/fanbuy", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.server.answer("/services/v2/chatroom/v1/fans/task/list", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"level\":\"3\",\"task\":["
                + "{\"task_id\":1,\"task_name\":\"Send a gift\",\"task_desc\":\"Any gift to the host\",\"btn_type\":1,\"btn_content\":\"Go\",\"click_type\":1}]},"
                + "{\"level\":\"Daily\",\"task\":[]}]}");
        room.join(14, 1);

        room.app.tap("@id/btnApplyFans");
        OrderApiStub.await(() -> room.shown(RadioFansDialogFragment.class) != null);
        RadioFansDialogFragment team = room.shown(RadioFansDialogFragment.class);
        assertNotNull(team);
        View shown = JoinedRoom.root(team);
        OrderApiStub.await(() -> JoinedRoom.texts(shown).contains("成员 12"));
        List<String> texts = JoinedRoom.texts(shown);
        assertTrue(texts.toString(), texts.contains("Bob的粉丝团"));
        assertTrue(texts.toString(), texts.contains("周排名 4"));
        // two fans: their tabs and the first one's page
        assertTrue(texts.toString(), texts.contains("Star") && texts.contains("Touching"));
        OrderApiStub.await(() -> JoinedRoom.texts(shown).contains("Join star"));

        // its rules: the page the server names, in the rules' dialog
        room.app.tap("Rules");
        OrderApiStub.await(() -> room.shown(FansTeamRuleFragment.class) != null);
        FansTeamRuleFragment rules = room.shown(FansTeamRuleFragment.class);
        assertEquals(room.server.url() + "fans/rules.html", rules.url);
        assertEquals(rules.webView, rules.webContainer.getChildAt(0));
        assertTrue(rules.webView.getHeight() > 0);
        room.app.back();

        room.app.tap("@id/img_task");
        OrderApiStub.await(() -> room.shown(FansTeamTaskFragment.class) != null);
        assertNotNull(room.shown(FansTeamTaskFragment.class));
        ApiStubServer.Request asked = room.request("/services/v2/chatroom/v1/fans/task/list");
        Map<String, String> query = OrderApiStub.form(asked.query);
        assertEquals("77", query.get("room_id"));
        // the team is the host's: the user on the room's first seat
        assertEquals("8", query.get("anchor_id"));
        // its two groups of tasks, each task with its button
        assertTrue(room.app.await(() -> room.app.texts().containsAll(List.of("Send a gift", "Go"))));

        // back on the team, the first fans' join, for the host on the first seat
        room.app.back();
        room.app.tap("Join star");
        Map<String, String> join = room.sent("/services/v1/chatroom/fanbuy");
        assertEquals("77", join.get("room_id"));
        assertEquals("8", join.get("host_id"));
        assertEquals("2", join.get("fan_id"));
    }

    /** A user in no fans team (the server's myfan holds no user) opens the host's team and its tasks. */
    @Test
    public void aUserInNoTeamOpensTheTeamsTasks() throws Exception {
        room.server.answer("/services/v1/chatroom/myfan", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.server.answer("/services/v1/chatroom/fanteam", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"type\":1,\"rule\":\"{server}fans/rules.html\","
                + "\"type1\":{\"team\":{\"level\":\"3\",\"members\":12,\"rank\":4,\"rate\":50,\"tip\":\"\",\"host\":{\"username\":\"Bob\",\"avatar\":\"\"}},\"fans\":["
                + "{\"id\":2,\"title\":\"Star\",\"tip\":\"\",\"button\":{\"text\":\"Join star\"}},"
                + "{\"id\":1,\"title\":\"Touching\",\"tip\":\"\",\"button\":{\"text\":\"Join touching\"}}]}}}");
        room.server.answer("/services/v2/chatroom/v1/fans/task/list", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"level\":\"3\",\"task\":["
                + "{\"task_id\":1,\"task_name\":\"Send a gift\",\"task_desc\":\"Any gift to the host\",\"btn_type\":1,\"btn_content\":\"Go\",\"click_type\":1}]},"
                + "{\"level\":\"Daily\",\"task\":[]}]}");
        room.join(14, 1);
        room.request("/services/v1/chatroom/myfan");

        room.app.tap("@id/btnApplyFans");
        OrderApiStub.await(() -> room.shown(RadioFansDialogFragment.class) != null);
        OrderApiStub.await(() -> JoinedRoom.texts(JoinedRoom.root(room.shown(RadioFansDialogFragment.class))).contains("Join star"));
        room.app.tap("@id/img_task");
        OrderApiStub.await(() -> room.shown(FansTeamTaskFragment.class) != null);
        assertTrue(room.app.texts().toString(), room.app.await(() -> room.app.texts().containsAll(List.of("Send a gift", "Go"))));
    }

    @Test
    public void withTheHostOfflineTheTeamsRankShowsAndItsRuleIconOpensTheRules() throws Exception {
        // type 2: the server's weekly rank of the teams, with the host not live, in place of the host's team
        room.server.answer("/services/v1/chatroom/fanteam", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"type\":2,\"rule\":\"{server}fans/rules.html\","
                + "\"type2\":{\"rank_list\":[{\"level\":\"3\",\"members\":12,\"rank\":1,\"host\":{\"username\":\"Bob\",\"avatar\":\"\",\"living\":false}}]}}}");
        room.join(14, 1);

        room.app.tap("@id/btnApplyFans");
        assertTrue(room.app.await(() -> room.shown(RadioFansDialogFragment.class) != null));
        View shown = JoinedRoom.root(room.shown(RadioFansDialogFragment.class));
        assertTrue(room.app.await(() -> JoinedRoom.texts(shown).contains("12团成员")));

        // the host on the first seat is the one the team was loaded for, so the first tap opens the rules
        room.app.tap("@id/img_rule");
        assertTrue(room.app.await(() -> room.shown(FansTeamRuleFragment.class) != null));
        assertEquals(room.server.url() + "fans/rules.html", room.shown(FansTeamRuleFragment.class).url);
    }
}
