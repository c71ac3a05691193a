package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.evmebex.chatroom.newbigemoj.BigExpressionV2Dialog;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import game.api.GameIm;

/**
 * The room's big expressions: the expression button opens the panel, a tapped expression is sent; one
 * the IM server delivers from a seated user plays on his seat.
 */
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
        assertEquals("10001", JsonParser.parseString(sent.get("ext")).getAsJsonObject().get("gouhao").getAsString());
    }

    /** Bob, seated, sends a big emoji; the IM server delivers it and it shows over his seat. */
    @Test
    public void aSeatedUsersBigEmojiPlaysOnHisSeat() throws Exception {
        room.server.answerFile("/emoji/wave.png", new File("stubs/app/net/stub/splash-evening.png"));
        room.join(102, 3);
        // the cover's view over Bob's seat, the first
        ImageView bobsSeat = (ImageView) room.room().coverFaceAnimView.findView(0);

        // Bob (8) sends the room a big expression, which comes as its picture's address
        GameIm.of(room.app).deliver(5, "5:77:0", 2, null, room.server.url() + "emoji/wave.png", "{\"username\":\"Bob\"}");
        room.app.await(() -> bobsSeat.getDrawable() != null);
        assertNotNull(bobsSeat.getDrawable());
        assertTrue(bobsSeat.isShown());
    }
}
