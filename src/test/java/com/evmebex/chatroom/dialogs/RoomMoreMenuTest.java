/*
 * Opens the room's menus and checks the effect of each entry. Follow sends a follow request
 * carrying the room id, play help loads the guide URL given in the join data, and the tool menu
 * lists the items of the server's answer. Each answer is registered before the join so that it is
 * in place when the room asks.
 */
package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.evmebex.chatroom.activity.ChatRoomSuperBottomDialogMenu;
import com.evmebex.chatroom.dialog.ChatRoomPlayDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.order.OrderApiStub;

/** The room's more menu, opened by the room's close button. */
@RunWith(RobolectricTestRunner.class)
public class RoomMoreMenuTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theFollowEntryOfTheMoreMenuFollowsTheRoom() throws Exception {
        room.server.answer("/services/v1/chatroom/sub", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);

        // The tap calls chain: the close button opens the menu first, then its entry is found by
        // its text.
        room.app.tap("@id/ibClose").tap("Follow room");

        // The form's room_id must be 77, the id of the joined room.
        assertEquals("77", room.sent("/services/v1/chatroom/sub").get("room_id"));
    }

    /** A room with a guide: its play help opens the guide's page at the http address given. */
    @Test
    public void thePlayHelpOpensTheGuidesPage() throws Exception {
        // The extra text begins with a comma and adds a novice_guide object whose status is 1 and
        // whose url is the address that play help must load.
        room.join(102, 3, ",\"novice_guide\":{\"status\":1,\"url\":\"http://127.0.0.1:8080/guide\"}");

        room.app.tap("@id/ibClose").tap("Play to help");

        OrderApiStub.await(() -> room.shown(ChatRoomPlayDialog.class) != null);
        // The shadow of the dialog's web view reports the URL it last loaded, which must equal the
        // guide's url exactly.
        assertEquals("http://127.0.0.1:8080/guide", shadowOf(room.shown(ChatRoomPlayDialog.class).webView).getLastLoadedUrl());
    }

    @Test
    public void theSuperMenuShowsTheItemsOfItsAnswer() throws Exception {
        room.server.answer("/api/chatroom/v1/roommenulist", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{"
                + "\"menuFuncs\":[{\"id\":1,\"status\":1,\"name\":\"Seat heat\"}],\"menuPlays\":[{\"playId\":\"1002\",\"playName\":\"Guild PK\"}]}}");
        room.join(102, 3);

        // the menu takes its answer once its window shows, as a device draws it before a server answers
        room.app.tap("@id/new_ibToolMenu");
        room.app.await(() -> room.shown(ChatRoomSuperBottomDialogMenu.class) != null
                && JoinedRoom.texts(JoinedRoom.root(room.shown(ChatRoomSuperBottomDialogMenu.class))).contains("Guild PK"));
        List<String> shown = JoinedRoom.texts(JoinedRoom.root(room.shown(ChatRoomSuperBottomDialogMenu.class)));
        // The label 玩法 is not in the server's answer, yet it must show beside the answer's Seat
        // heat and Guild PK.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Seat heat", "玩法", "Guild PK")));
    }
}
