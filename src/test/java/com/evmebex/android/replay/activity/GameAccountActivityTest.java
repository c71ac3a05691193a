package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import app.net.stub.ApiStubServer;
import app.start.StartCommand;

/** From the start: the game-binding link lists the server's game accounts, a tapped account is picked, one is added and one edited. */
@RunWith(RobolectricTestRunner.class)
public class GameAccountActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theBindingLinkListsTheAccountsAndOneIsPicked() throws Exception {
        app.login().link("evmebex://enterBindGameScene");
        app.top(GameAccountActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/recyclerView");
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("Honor of Kings, WeChat server", "wolf", "Honor of Kings, QQ server", "fox")));

        // the picked account goes back to the screen that asked
        app.tap("fox");
        app.top(MainActivity.class);
    }

    @Test
    public void anAccountIsAddedAndOneEdited() throws Exception {
        app.login().link("evmebex://enterBindGameScene");
        // a new account: a game of the server's list, its first region picked for it, the account typed
        app.steps("tap:新建游戏账号 tap:@id/service_type_row tap:Honor of Kings");
        assertTrue(app.await(() -> app.texts().contains("WeChat server")));
        app.steps("type:editText=tiger tap:Save");
        app.top(GameAccountActivity.class);
        assertEquals(JSON.parseObject("{\"id\":0,\"game_id\":7,\"region_id\":11,\"account\":\"tiger\"}"), saved());

        // the first account's edit button opens it with its game and region, and its new name is saved under its id
        app.tap("@id/ibEdit");
        assertTrue(app.await(() -> app.texts().contains("WeChat server")));
        app.steps("type:editText=wolf2 tap:Save");
        app.top(GameAccountActivity.class);
        assertEquals(JSON.parseObject("{\"id\":5,\"game_id\":7,\"region_id\":11,\"account\":\"wolf2\"}"), saved());
    }

    @Test
    public void aGameWhoseRegionsFailToLoadIsNotSavedWithTheRegionOfTheGameBefore() throws Exception {
        app.login();
        app.api.answer("/play/god/apply/games", "{\"errcode\":0,\"errmsg\":\"\",\"data\":[{\"game_id\":7,\"game_name\":\"Honor of Kings\"},"
                + "{\"game_id\":8,\"game_name\":\"Peace Elite\"}]}");
        app.link("evmebex://enterBindGameScene").steps("tap:新建游戏账号 tap:@id/service_type_row tap:Honor of Kings");
        assertTrue(app.await(() -> app.texts().contains("WeChat server")));
        // the second game's regions do not load
        app.api.answer("/services/v1/game/applycfg", "{\"errcode\":1,\"errmsg\":\"busy\"}");
        app.steps("tap:@id/service_type_row tap:Peace Elite type:editText=tiger tap:Save");
        assertNull(saved());
    }

    /** The last account that the server was asked to save. */
    private JSONObject saved() {
        List<ApiStubServer.Request> saves = app.api.requests().stream().filter(r -> r.path.equals("/services/v1/godgame/gameaccount")).collect(Collectors.toList());
        return saves.isEmpty() ? null : JSON.parseObject(saves.get(saves.size() - 1).body);
    }
}
