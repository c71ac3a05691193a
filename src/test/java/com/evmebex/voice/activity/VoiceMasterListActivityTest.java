/*
 * Opens the voice-master list by its link after login. It checks what the list shows from the
 * server's answer, and that calling a master while inside a chat room first asks the user to leave
 * it.
 */
package com.evmebex.voice.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.activity.ChatRoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/** From the start: the voice-master link lists the server's masters, each with its words and price. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMasterListActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theVoiceMasterLinkListsTheMasters() throws Exception {
        app.login().link("evmebex://GodListList1v1");
        app.top(VoiceMasterListActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/master_recyclerView");
        // A positive height and two or more children show the rows were actually laid out, not
        // only bound.
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("Bo", "Sings old songs", "Cy", "Talks about films", "coins a minute")));
        // The list's request asks the randcall endpoint for page 1.
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/services/v1/godgame/randcall") && r.query.contains("p=1")));
    }

    @Test
    public void aUserInARoomIsAskedToLeaveItBeforeCallingAMaster() throws Exception {
        app.login();
        // The template answer for room 77 is set before the link so the chat room can open on it.
        app.api.answer("/services/v1/chatroom/template?room_id=77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":77,\"template\":5}}");
        app.link("evmebex://enterChatroom?result={\"cid\":77}").top(ChatRoomActivity.class);
        app.link("evmebex://GodListList1v1");
        app.top(VoiceMasterListActivity.class);
        app.tap("@id/voice_master_call_btn");
        // All on-screen texts are the failure message, so a miss shows what was displayed instead.
        assertTrue(app.texts().toString(), app.texts().contains("通话前将离开当前房间，是否继续？"));
    }
}
