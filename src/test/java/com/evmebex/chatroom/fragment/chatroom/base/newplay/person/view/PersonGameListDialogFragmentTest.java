package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.start.StartCommand;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.event.LYGRNCallNativeImp;

/** A person room's game list, from the room's RN panel's game button: while one game runs, another pick only warns; the running game's pick asks to close it. */
@RunWith(RobolectricTestRunner.class)
public class PersonGameListDialogFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void whileAGameRunsOnlyThatGameCanBePickedToCloseIt() throws Exception {
        app.login();
        app.api.answer("/services/v1/chatroom/template?room_id=88", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":88,\"template\":17}}");
        app.api.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":88,\"title\":\"Tea room\"}}}");
        app.api.answer("/api/chatroom/v1/topicroomgamelist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gamingId\":\"1004\","
                + "\"playStatusErrMsg\":\"A game is on\",\"gameList\":[{\"gameID\":1004,\"gameName\":\"cat\"},{\"gameID\":12,\"gameName\":\"draw\"}]}}");
        app.link("evmebex://enterChatroom?result={\"cid\":88}");
        assertTrue(app.await(() -> app.texts().contains("88")));
        // the room's RN panel asks for the game list as its JS does (no JS engine runs here)
        LYGRNCallNativeImp page = new JsSide(RuntimeEnvironment.getApplication()).module();
        String launch = "{\"action\":\"openRoomLaunchGamePanel\",\"params\":{\"roomId\":88}}";

        page.react2native(launch, null);
        app.settle();
        // the running game's row offers to close it
        assertTrue(app.texts().toString(), app.texts().contains("点击关闭"));
        app.tap("draw");
        assertEquals("A game is on", ((TextView) ShadowToast.getLatestToast().getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString());
        assertFalse(app.texts().toString(), app.texts().contains("是否关闭剧本杀模式"));

        page.react2native(launch, null);
        app.settle();
        app.tap("点击关闭");
        assertTrue(app.texts().toString(), app.texts().contains("是否关闭剧本杀模式"));
    }
}
