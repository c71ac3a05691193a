package com.evmebex.reactnative.event;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.activity.LYGRNActivity;
import com.facebook.react.bridge.Promise;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.start.StartCommand;

/**
 * Job 4: an RN page's native module, called as the page's JS calls it, answers from the logged-in
 * user (its base info, whether it is a master, the play sync) and opens the page it asks for.
 */
@RunWith(RobolectricTestRunner.class)
public class LYGRNCallNativeImpTest {
    @Rule
    public final StartCommand app = new StartCommand();

    private final List<Object> answers = new ArrayList<>();
    private final Promise promise = (Promise) Proxy.newProxyInstance(Promise.class.getClassLoader(),
            new Class[]{Promise.class}, (proxy, method, args) -> answers.add(args[0]));

    @Test
    public void thePageReadsTheUserAndOpensAPage() throws Exception {
        app.start();
        // the user is a master: the play sync says so
        app.api.answer("/services/v1/game/sync", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"god_status\":1,\"default_game_id\":7}}");
        app.steps(StartCommand.LOGIN);
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_USER_CENTER\"}");
        JsSide js = new JsSide(RuntimeEnvironment.getApplication());
        js.onHostResume(app.top(LYGRNActivity.class));
        LYGRNCallNativeImp module = js.module();

        module.getAppBaseInfo(promise);
        JSONObject info = JSON.parseObject((String) answers.get(0));
        assertEquals("10001", info.getString("user_id"));
        assertEquals(true, info.getBoolean("isLogin"));
        module.isGod(promise);
        assertEquals("true", answers.get(1));
        module.getCacheGameSync(promise);
        assertEquals(1, JSON.parseObject((String) answers.get(2)).getIntValue("god_status"));

        module.pushReactNative("SCENE_PLAYER_USER_INFO", "{\"userId\":\"20001\"}");
        app.settle();
        assertEquals("SCENE_PLAYER_USER_INFO", app.top(LYGRNActivity.class).getIntent().getStringExtra("routeName"));
    }
}
