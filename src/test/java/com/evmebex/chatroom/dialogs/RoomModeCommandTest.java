package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evmebex.android.redpacket.fragment.syvedor.SyveDorResultDialog;
import com.evmebex.android.replay.activity.OrderDispatchActivity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.activity.BottomDialogPDConfirmOrder;
import com.evmebex.chatroom.activity.ChatRoom4NewPlayActivity;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import game.api.GameIm;

/**
 * The room commands of the room's features and modes, each delivered by the
 * IM stand-in to a joined room: the screen the command concerns changes.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomModeCommandTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();
    GameIm im;

    @Before
    public void signIn() {
        im = GameIm.of(room.app);
    }

    void command(long roomId, String sonType, String content) {
        im.deliver(5, "5:" + roomId + ":0", 403, sonType, content, "{\"username\":\"Ann\"}");
    }

    /**
     * The auction's result (9716) shows its prize over the auction room, and the bidding's countdown (9717,
     * state 1) its animation; each leaves the room with its animation (which runs only in a shown window, as the native
     * graphics mode gives).
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAuctionResultShowsItsPrize() throws Exception {
        room.server.answer("/api/chatroom/v1/syncroomauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"saleState\":3,\"roomID\":77,"
                + "\"sale\":{\"relType\":2,\"price\":520,\"days\":7},\"guest\":{\"ID\":8,\"name\":\"Bob\",\"avatar\":\"\"}}}");
        room.join(19, 0);
        TextView prize = room.screen.findViewById(R.id.tv_title_3);
        View animation = room.screen.findViewById(R.id.mp4_anim);

        command(77, "9716", "{\"resultType\":1,\"sellerName\":\"Cara\",\"sellerAvatar\":\"\",\"buyerName\":\"Bob\",\"buyerAvatar\":\"\","
                + "\"color\":\"#FF0000\",\"relType\":2,\"days\":7,\"jpz\":\"Silver ring\"}");
        room.app.await(() -> "Silver ring".contentEquals(prize.getText()));
        assertEquals("Silver ring", prize.getText().toString());
        assertEquals(View.VISIBLE, prize.getVisibility());
        assertTrue(room.app.await(prize::isShown));
        assertTrue(room.app.await(() -> !animation.isShown() && !prize.isShown()));
        assertFalse(room.screen.findViewById(R.id.iv_head_left).isShown());

        command(77, "9717", "{\"saleState\":1,\"roomID\":77}");
        assertTrue(room.app.await(animation::isShown));
        assertTrue(room.app.await(() -> !animation.isShown()));
    }

    /**
     * A new order (9739) in the order room opens its sheet of masters, where a master's Delete asks the server to
     * take that master off the order, who then leaves the sheet, and whose confirm leads to the order page.
     */
    @Test
    public void aNewOrderOpensItsSheetWhoseConfirmLeadsToTheOrderPage() throws Exception {
        room.server.answer("/services/v1/chatroom/ugetorder", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"game_id\":7,\"pd_id\":\"pd1\",\"gods\":["
                + "{\"id\":20001,\"nickname\":\"Bo\",\"gender\":\"1\",\"age\":22},{\"id\":20002,\"nickname\":\"Cy\",\"gender\":\"2\",\"age\":25}]}}");
        room.join(3, 0);

        command(77, "9739", "{\"user_id\":" + JoinedRoom.USER + ",\"status\":1,\"pd_id\":\"pd1\"}");
        assertTrue(room.app.await(() -> room.shown(BottomDialogPDConfirmOrder.class) != null
                && JoinedRoom.texts(JoinedRoom.root(room.shown(BottomDialogPDConfirmOrder.class))).containsAll(java.util.List.of("Bo", "Cy"))));
        // Bo's Delete, in Bo's row
        ArrayList<View> bo = new ArrayList<>();
        JoinedRoom.root(room.shown(BottomDialogPDConfirmOrder.class)).findViewsWithText(bo, "Bo", View.FIND_VIEWS_WITH_TEXT);
        // the server's order holds Cy alone once Bo is off it
        room.server.answer("/services/v1/chatroom/ugetorder", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"game_id\":7,\"pd_id\":\"pd1\",\"gods\":["
                + "{\"id\":20002,\"nickname\":\"Cy\",\"gender\":\"2\",\"age\":25}]}}");
        room.app.tap(((View) bo.get(0).getParent()).findViewById(R.id.tvDelete));
        assertTrue(room.app.await(() -> room.last("/services/v1/chatroom/udelgod") != null));
        assertEquals("20001", room.sent("/services/v1/chatroom/udelgod").get("god_id"));
        // the sheet reloads: Bo leaves it, Cy stays
        assertTrue(room.app.await(() -> !JoinedRoom.texts(JoinedRoom.root(room.shown(BottomDialogPDConfirmOrder.class))).contains("Bo")));
        assertTrue(JoinedRoom.texts(JoinedRoom.root(room.shown(BottomDialogPDConfirmOrder.class))).contains("Cy"));
        room.app.tap("@id/btnBottom");
        // the page of this room's order
        OrderDispatchActivity order = room.app.top(OrderDispatchActivity.class);
        assertEquals("pd1", order.pdId);
        assertEquals(77L, order.roomId);
    }

    /** The gift draw's result (9719) opens the result dialog over the room, which shows what was drawn once its opening has played. */
    @Test
    public void aDrawResultOpensItsDialogWithWhatWasDrawn() throws Exception {
        room.join(102, 3);

        command(77, "9719", "{\"title\":\"Gift draw\",\"content\":\"You won\",\"user_name\":\"Ann\",\"user_img\":\"\",\"gift_name\":\"rose\","
                + "\"gift_num\":1,\"gift_img\":\"\",\"p_num\":3,\"is_winning\":1}");
        room.app.await(() -> room.shown(SyveDorResultDialog.class) != null);
        assertNotNull(room.shown(SyveDorResultDialog.class));
        assertTrue(room.app.await(() -> room.app.texts().containsAll(java.util.List.of("Ann", "rosex1"))));
    }

    /** The treasure box changed (9720): the open box asks for its settings again and shows the new keys. */
    @Test
    public void aTreasureBoxUpdateReloadsTheOpenBox() throws Exception {
        room.server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1,\"keys_count\":5,\"box_price\":20}}");
        room.join(102, 3);
        room.app.link("evmebex://openTreasureBox");
        room.app.await(() -> room.shown(TreasureBoxFragment.class) != null);
        TextView keys = JoinedRoom.root(room.shown(TreasureBoxFragment.class)).findViewById(R.id.tv_key_counter);
        room.app.await(() -> "5".contentEquals(keys.getText()));
        assertEquals("5", keys.getText().toString());

        room.server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1,\"keys_count\":8,\"box_price\":20}}");
        command(77, "9720", "{\"room_id\":77}");
        room.app.await(() -> "8".contentEquals(keys.getText()));
        assertEquals("8", keys.getText().toString());
    }

    /** A person room's new notice (9736) is the one its notice button shows. */
    @Test
    public void aPersonRoomsNoticeChangeIsTheNoticeItShows() throws Exception {
        room.server.answer("/services/v1/chatroom/template?room_id=88", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"id\":88,\"template\":17}}");
        room.server.answer("/api/chatroom/v1/jointopicroom", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"room\":{\"id\":88,\"title\":\"Tea room\","
                + "\"notice\":\"Be kind to each other\"}}}");
        room.app.link("evmebex://enterChatroom?result={\"cid\":88}");
        room.app.top(ChatRoom4NewPlayActivity.class);
        assertTrue(room.app.await(() -> room.app.find("@id/iv_room_notice") != null));

        command(88, "9736", "{\"roomID\":88,\"notice\":\"Quiet after ten\"}");
        room.app.settle();
        room.app.tap("@id/iv_room_notice");
        assertTrue(room.app.texts().toString(), room.app.texts().contains("Quiet after ten"));
    }
}
