package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.bombcat.BombCatManager;
import app.match2.MatchManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** Game matching: in the bomb-cat room opened from the launcher, the owner of a match-type table asks the server to match the table's teams. */
@RunWith(RobolectricTestRunner.class)
public class GameMatchRoomTest extends LaunchedRoom {
    private GameIm im;

    @After
    public void tearDown() {
        MatchManager.getInstance().dismissMatchDialog();
        if (im != null) im.stop();
    }

    @Test
    public void theOwnerAsksTheServerToMatchTheTablesTeams() throws Exception {
        api.answer("/services/v2/gameplay/ghost/matching/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"state\":2}}");
        im = GameIm.signIn("43");
        // entered from the room list, the bomb-cat room shows its match-type table
        GameCatFragment game = enterBombCat();
        im.answer(im.request("Game.RoomSnap"), "{\"gRoom\":{\"gid\":\"77\",\"gType\":2,\"gModel\":2,\"owner\":\"43\",\"state\":1,"
                + "\"players\":[{\"uid\":\"43\",\"partyId\":1},{\"uid\":\"44\",\"partyId\":1}]}}");
        // (another test's table has another owner)
        GameIm.await(() -> BombCatManager.obtain().isSelfOwner());

        game.startButton.performClick();
        String path = "/services/v2/gameplay/ghost/matching/join";
        OrderApiStub.await(() -> api.requests().stream().anyMatch(r -> r.path.equals(path)));
        ApiStubServer.Request join = api.requests().stream().filter(r -> r.path.equals(path)).findFirst().get();
        Map<String, String> fields = OrderApiStub.form(join.body);
        assertEquals("6", fields.get("mode_type"));
        assertEquals("77", fields.get("room_id"));
        // the table's players, by party
        assertEquals("[[43,44]]", fields.get("groups"));

        // the match dialog then follows the server's match pushes for this mode
        assertEquals(6, MatchManager.getInstance().getState());
        im.deliver(10, "10:0:43", 403, "9504", "{\"state\":2,\"plan_time\":95}", null);
        GameIm.await(() -> MatchManager.getInstance().matchDialog != null && MatchManager.getInstance().matchDialog.isAdded());
        assertTrue(MatchManager.getInstance().matchDialog.isAdded());
    }
}
