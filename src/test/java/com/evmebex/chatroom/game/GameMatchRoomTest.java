package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.constant.game.BombCatType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.chatroom.bombcat.BombCatManager;
import app.match2.MatchManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** Game matching: in the bomb-cat room opened by its link, the owner of a match-type table asks the server to match the table's teams. */
@RunWith(RobolectricTestRunner.class)
public class GameMatchRoomTest extends LaunchedRoom {

    @After
    public void closeMatch() {
        MatchManager.getInstance().dismissMatchDialog();
    }

    @Test
    public void theOwnerAsksTheServerToMatchTheTablesTeams() throws Exception {
        enterBombCat();
        GameIm im = GameIm.of(app);
        im.answer(im.request("Game.RoomSnap"), "{\"gRoom\":{\"gid\":\"703\",\"gType\":2,\"gModel\":2,\"owner\":\"10001\",\"state\":1,"
                + "\"players\":[{\"uid\":\"10001\",\"partyId\":1},{\"uid\":\"20001\",\"partyId\":1}]}}");
        // the table the server answered (another test's table may still be the manager's)
        app.await(() -> BombCatManager.obtain().isSelfOwner() && BombCatManager.obtain().getGameType() == BombCatType.Match);

        app.tap("@id/btn_start_game");
        String path = "/services/v2/gameplay/ghost/matching/join";
        app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.equals(path)));
        ApiStubServer.Request join = app.api.requests().stream().filter(r -> r.path.equals(path)).findFirst().get();
        Map<String, String> fields = OrderApiStub.form(join.body);
        assertEquals("6", fields.get("mode_type"));
        assertEquals("703", fields.get("room_id"));
        // the table's players, by party
        assertEquals("[[10001,20001]]", fields.get("groups"));

        // the match dialog then follows the server's match pushes for this mode
        assertEquals(6, MatchManager.getInstance().getState());
        im.deliver(10, "10:0:10001", 403, "9504", "{\"state\":2,\"plan_time\":95}", null);
        // the first push's state shows: matching, and its planned time
        assertTrue(app.await(() -> app.find("预计匹配时间01:35") != null));
        assertTrue(MatchManager.getInstance().matchDialog.isAdded());
        assertNotNull(app.find("匹配中"));
    }
}
