package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The room's big expressions: the expression button opens the panel, a tapped expression is sent. */
@RunWith(RobolectricTestRunner.class)
public class RoomExpressionTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void anExpressionTappedInThePanelIsSentToTheRoom() throws Exception {
        room.server.answer("/services/v1/chatroom/stickersv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"v\":\"98\","
                + "\"categories\":[{\"id\":5,\"mine\":[1,2],\"items\":[{\"id\":1,\"name\":\"wave\"},{\"id\":2,\"name\":\"hug\"}]}]}}");
        room.server.answer("/services/v1/chatroom/sendmsg", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);

        room.app.tap("@id/new_tvChatEmoj");
        BigExpressionV2Dialog panel = room.shown(BigExpressionV2Dialog.class);
        assertNotNull(panel);
        assertEquals("[wave, hug]", JoinedRoom.texts(JoinedRoom.root(panel)).toString());
        room.app.tap("hug");

        Map<String, String> sent = room.sent("/services/v1/chatroom/sendmsg");
        // the expression goes as its id, in the message kind of a big expression
        assertEquals("2", sent.get("message"));
        assertEquals("2", sent.get("content_type"));
        assertEquals("5:77:0", sent.get("thread"));
    }
}
