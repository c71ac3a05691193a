package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.bbox.TreasureBoxFragment;
import com.evmebex.chatroom.bbox.buykey.BuyKeyFragment;
import com.evmebex.chatroom.bbox.dialog.BottomDialogWebBoxInstruction;
import com.evmebex.chatroom.bbox.givekey.GiveKeyFragment;
import com.evmebex.chatroom.bbox.surprised.BoxSurprisedFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.List;
import java.util.Map;

import app.chatroom.box.push.PushBoxManager;
import app.order.OrderApiStub;
import game.api.GameIm;

/** The room's treasure box, opened by the room's box link over the room screen: a box opened and its prizes shown, keys bought and given. */
@RunWith(RobolectricTestRunner.class)
public class RoomTreasureBoxTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @After
    public void tearDown() {
        PushBoxManager.instance = null;
    }

    @Test
    public void theBoxLinkShowsTheUsersKeysAndAnOpenedBoxShowsItsPrizes() throws Exception {
        // the box's settings and prize as the start data answers them
        room.join(102, 3);

        room.app.link("evmebex://openTreasureBox");
        OrderApiStub.await(() -> room.shown(TreasureBoxFragment.class) != null);
        TreasureBoxFragment box = room.shown(TreasureBoxFragment.class);
        assertNotNull(box);
        View shown = JoinedRoom.root(box);
        // the user's keys, once the box settings' answer has come
        TextView keys = shown.findViewById(R.id.tv_key_counter);
        OrderApiStub.await(() -> "5".contentEquals(keys.getText()));
        assertEquals("5", keys.getText().toString());

        room.app.tap("@id/open_box_1");
        Map<String, String> sent = room.sent("/services/v1/chatroom/openbox");
        assertEquals("77", sent.get("room_id"));
        assertEquals("1", sent.get("key_num"));
        assertEquals("1", sent.get("box_type"));

        // the box's animations play to their end, which shows the prizes; closed, the box opens again
        assertTrue(room.app.await(() -> room.shown(BoxSurprisedFragment.class) != null && room.app.texts().contains("Lucky star")));
        // the app left for home and opened again: the prizes keep their one spacing
        BoxSurprisedFragment prizes = room.shown(BoxSurprisedFragment.class);
        room.app.home();
        room.app.tap("@id/iv_background");
        assertEquals(1, ((RecyclerView) JoinedRoom.root(prizes).findViewById(R.id.recycler)).getItemDecorationCount());
        room.app.tap("@id/iv_dialog_close");
        room.app.tap("@id/open_box_1");
        assertTrue(room.app.await(() -> room.paths().stream().filter("/services/v1/chatroom/openbox"::equals).count() == 2));
    }

    @Test
    public void keysBoughtAndGivenFromTheBoxAreSentForThisRoom() throws Exception {
        room.server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1,\"keys_count\":5,"
                + "\"box_price\":20,\"box_increasement\":1,\"box_maxnum\":50}}");
        room.server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":1000}}");
        room.server.answer("/services/v1/chatroom/buyboxkeys", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":6}}");
        room.server.answer("/services/v1/chatroom/presentavailableusers", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"next_offset\":0,"
                + "\"users\":[{\"user_id\":\"8\",\"user_name\":\"Bob\"}]}}");
        room.server.answer("/services/v1/chatroom/presentboxkeys", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"count\":5}}");
        room.join(102, 3);
        room.app.link("evmebex://openTreasureBox");
        OrderApiStub.await(() -> room.shown(TreasureBoxFragment.class) != null);
        View box = JoinedRoom.root(room.shown(TreasureBoxFragment.class));
        OrderApiStub.await(() -> "5".contentEquals(((TextView) box.findViewById(R.id.tv_key_counter)).getText()));

        // one key bought, paid from the balance the server gives
        room.app.tap("@id/btn_box_buy");
        OrderApiStub.await(() -> room.shown(BuyKeyFragment.class) != null);
        room.app.tap("@id/iv_key_plus");
        room.request("/services/v1/purse/balance");
        View buy = JoinedRoom.root(room.shown(BuyKeyFragment.class));
        OrderApiStub.await(() -> "20".contentEquals(((TextView) buy.findViewById(R.id.tv_money_number)).getText()));
        room.app.tap("@id/iv_buy_commit");
        Map<String, String> bought = room.sent("/services/v1/chatroom/buyboxkeys");
        assertEquals("77", bought.get("room_id"));
        assertEquals("1", bought.get("num"));
        OrderApiStub.await(() -> room.shown(BuyKeyFragment.class) == null);
        assertNull(room.shown(BuyKeyFragment.class));

        // one key given to a user of the room, picked from the server's list
        room.app.tap("@id/btn_box_give");
        OrderApiStub.await(() -> room.shown(GiveKeyFragment.class) != null);
        View give = JoinedRoom.root(room.shown(GiveKeyFragment.class));
        OrderApiStub.await(() -> JoinedRoom.texts(give.findViewById(R.id.recycler)).contains("Bob"));
        room.app.tap("Bob");
        room.app.tap("@id/iv_key_plus");
        // the commit does nothing until the balance's answer has come
        room.request("/services/v1/purse/balance");
        room.app.tap("@id/iv_give_commit");
        Map<String, String> given = room.sent("/services/v1/chatroom/presentboxkeys");
        assertEquals("77", given.get("room_id"));
        assertEquals("8", given.get("target_id"));
        assertEquals("1", given.get("num"));
    }

    /** A user who has won nothing yet: the box's record sheet says so instead of showing a blank list. */
    @Test
    public void theRecordSheetOfAUserWithoutWinsSaysItIsEmpty() throws Exception {
        room.server.answer("/services/v1/chatroom/awardwinningrecord", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"record\":[]}}");
        room.join(102, 3);
        room.app.link("evmebex://openTreasureBox");
        OrderApiStub.await(() -> room.shown(TreasureBoxFragment.class) != null);

        room.app.tap("@id/btn_box_record");

        assertTrue(room.app.texts().toString(), room.app.await(() -> room.app.texts().contains("Box empty data")));
    }

    /** The box's rules button opens its tip page at the address the box settings give, an http one too. */
    @Test
    public void theRulesButtonLoadsTheTipPageAtItsAddress() throws Exception {
        String tip = "http://127.0.0.1:8080/h5/box_rules.html";
        room.server.answer("/services/v1/chatroom/GetBoxSetByUserId", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1,\"keys_count\":5,"
                + "\"box_tip\":\"" + tip + "\"}}");
        room.join(102, 3);
        room.app.link("evmebex://openTreasureBox");
        OrderApiStub.await(() -> room.shown(TreasureBoxFragment.class) != null);
        View box = JoinedRoom.root(room.shown(TreasureBoxFragment.class));
        OrderApiStub.await(() -> "5".contentEquals(((TextView) box.findViewById(R.id.tv_key_counter)).getText()));

        room.app.tap("@id/btn_box_info");
        OrderApiStub.await(() -> room.shown(BottomDialogWebBoxInstruction.class) != null);
        assertEquals(tip, Shadows.shadowOf(room.shown(BottomDialogWebBoxInstruction.class).webView).getLastLoadedUrl());
    }

    /** Keys given to the user twice in a row (10003) show their surprise one at a time: the other once the first is closed. */
    @Test
    public void keysGivenTwiceShowOneSurpriseAtATime() throws Exception {
        room.join(102, 3);
        GameIm im = GameIm.of(room.app);
        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "10003", "{\"senderName\":\"Ann\",\"giftName\":\"Amber key\",\"count\":1}", null);
        im.deliver(10, "10:0:" + JoinedRoom.USER, 403, "10003", "{\"senderName\":\"Bo\",\"giftName\":\"Jade key\",\"count\":2}", null);
        // both pushes taken: one surprise shows, and the other waits its turn or shows as well
        assertTrue(room.app.await(() -> (room.app.texts().contains("Amber key") || room.app.texts().contains("Jade key"))
                && (room.app.texts().containsAll(List.of("Amber key", "Jade key")) || !PushBoxManager.getInstance().pendingKeys.isEmpty())));
        assertFalse(room.app.texts().containsAll(List.of("Amber key", "Jade key")));
        String first = room.app.texts().contains("Amber key") ? "Amber key" : "Jade key";
        String other = first.equals("Amber key") ? "Jade key" : "Amber key";

        room.app.tap("@id/iv_dialog_close");
        assertTrue(room.app.await(() -> room.app.texts().contains(other)));
        assertFalse(room.app.texts().contains(first));
    }
}
