package com.evmebex.chatroom.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.chatroom.entity.ChatRoomInfo;
import com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat.GameCatFragment;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.chatroom.ChatRoomSeatManager;
import app.chatroom.bombcat.BombCatManager;
import app.gift.AppStart;
import app.match2.MatchManager;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;
import game.api.GameIm;

/** Game matching: the owner of a match-type bomb-cat table asks the server to match the table's teams. */
@RunWith(RobolectricTestRunner.class)
public class GameMatchRoomTest {
    private GameIm im;
    private ApiStubServer api;
    private AppCompatActivity activity;

    @After
    public void tearDown() {
        MatchManager.getInstance().dismissMatchDialog();
        if (activity != null) AppManager.getAppManager().removeActivityWithAll(activity);
        if (im != null) im.stop();
        if (api != null) api.stop();
    }

    @Test
    public void theOwnerAsksTheServerToMatchTheTablesTeams() throws Exception {
        AppStart.images();
        api = OrderApiStub.start();
        api.answer("/services/v2/gameplay/ghost/matching/join", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"state\":2}}");
        im = GameIm.signIn("43");
        ChatRoomInfo info = new Gson().fromJson("{\"room\":{\"id\":77,\"roomModel\":{\"model_type\":6,\"game_mode_id\":4}}}",
                ChatRoomInfo.class);
        ChatRoomSeatManager.getInstance().updateRoomInfo(info);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppManager.getAppManager().addActivityWithAll(activity);
        GameCatFragment game = GameCatFragment.newInstance(info);
        game.onLayoutReady(new LinearLayout(activity), new LinearLayout(activity));
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, game).commitNow();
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
