/*
 * Robolectric tests that drive the room's gift panel the way a user does, on a room joined through
 * the shared JoinedRoom rule. Each test first registers stub server answers for the gift boards,
 * the gift list and, where it sends, the balance and send endpoints. It then joins, runs the main
 * looper past the ten-second mark so the boards load, and opens the panel from the room's gift
 * button. Sending tests read back the form the send endpoint received. The others check what the
 * panel or the room's views show. The gift board and gift managers are process-wide singletons, so
 * each test waits on their state rather than on the screen alone.
 */
package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.gift.bean.GiftLevel;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.shoot.ShootGiftView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.order.OrderApiStub;
import game.api.GameIm;

/** The room's gift panel: opened from the room's gift button, a gift and a receiver picked, sent. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftPanelTest {

    /**
     * A fresh rule per test supplies the stub server, the app driver, the room join and the
     * lookups of shown dialogs and sent requests that every test here uses.
     */
    @Rule
    public final JoinedRoom room = new JoinedRoom();

    /**
     * Balance 100 less one rose at gou_liang 10 gives the 90 the panel shows after sending.
     */
    @Test
    public void aGiftPickedForASeatedUserIsSentForTheRoom() throws Exception {
        room.server.answer("/services/v2/gift/v1/gift/borad/config", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"list\":[{\"scope\":0,\"name\":\"Gifts\"}]}}");
        // The path's last segment is the room id 77 that join(102, 3) enters, the same id later
        // sent as regoin_id.
        room.server.answer("/services/v2/gift/v1/gift/listv3/0/1/77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"lngt\":1,\"list\":[{\"gid\":5,\"mid\":5,\"name\":\"Rose\",\"price_type\":1,\"gou_liang\":10,\"weights\":1}]}}");
        room.server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":100}}");
        room.server.answer("/services/v1/chatroom/sendgift", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        // The extra JSON text starts with a comma so it joins the room data as a further field,
        // offering batches of 1 and 10.
        room.join(102, 3, ",\"batch_gift\":[{\"id\":1,\"text\":\"1\",\"num\":1},{\"id\":2,\"text\":\"10\",\"num\":10}]");
        // the room syncs its gifts, then loads the panel's boards, ten seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // Opening the panel before the board list exists would leave it without gifts to pick.
        OrderApiStub.await(() -> app.gift.combine.GiftBoardManager.getInstance().getGiftBoardList() != null);

        room.app.tap("@id/new_ibGift");
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null);
        GiftViewDialog panel = room.shown(GiftViewDialog.class);
        assertNotNull(panel);
        View shown = JoinedRoom.root(panel);
        RecyclerView gifts = shown.findViewById(com.evmebex.android.gift.R.id.rvGiftNormal);
        // Tapping "Rose" by its text only works once the first gift row is bound.
        OrderApiStub.await(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        room.app.tap("Rose");
        RecyclerView seats = shown.findViewById(com.evmebex.android.gift.R.id.gift_rvSeatList);
        // The receiver row must be bound before its avatar can be tapped.
        OrderApiStub.await(() -> seats.findViewHolderForAdapterPosition(0) != null);
        // the panel offers the seated users as receivers: Bob, on the host's seat; the free seat offers none
        assertEquals(1, seats.getAdapter().getItemCount());
        assertTrue(JoinedRoom.texts(seats).contains("主持：Bob"));
        // Tapping the seat's avatar picks Bob as receiver, and only then is the send button
        // pressed.
        room.app.steps("tap:@id/iv_gift_seat_avatar tap:@id/send_gift_btn");

        Map<String, String> sent = room.sent("/services/v1/chatroom/sendgift");
        assertEquals("5", sent.get("g_id"));
        // The receivers go as a JSON-style list holding the one picked user's id.
        assertEquals("[8]", sent.get("r_user_ids"));
        assertEquals("77", sent.get("regoin_id"));
        assertEquals("1", sent.get("g_num"));
        // one receiver picked, not every seat
        assertEquals("1", sent.get("is_allseat"));
        TextView balance = shown.findViewById(com.evmebex.android.gift.R.id.tvMoney);
        // The shown balance is checked as a string, so "90.0" or "90 " would fail.
        assertEquals("90", balance.getText().toString());
    }

    /** A shoot gift (action 25) tapped three times goes out as one combo of three, which the balance pays for. */
    @Test
    public void aShootGiftsTapsAreSentAsOneCombo() throws Exception {
        room.server.answer("/services/v2/gift/v1/gift/borad/config", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"list\":[{\"scope\":0,\"name\":\"Gifts\"}]}}");
        // Action 25 marks the gift as a shoot gift, which opens ShootGiftView on tap instead of
        // sending at once.
        room.server.answer("/services/v2/gift/v1/gift/listv3/0/1/77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"lngt\":1,\"list\":[{\"gid\":5,\"mid\":5,\"name\":\"Rose\",\"price_type\":1,\"gou_liang\":10,\"weights\":1,\"actions\":[25]}]}}");
        // A balance of 50 covers three roses at 10 each, 30 in all, so the combo is not refused
        // for funds.
        room.server.answer("/services/v1/purse/balance", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"gou_liang_num\":50}}");
        room.server.answer("/services/v1/chatroom/sendgift", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(102, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        OrderApiStub.await(() -> app.gift.combine.GiftBoardManager.getInstance().getGiftBoardList() != null);

        room.app.tap("@id/new_ibGift");
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null);
        View shown = JoinedRoom.root(room.shown(GiftViewDialog.class));
        RecyclerView seats = shown.findViewById(com.evmebex.android.gift.R.id.gift_rvSeatList);
        OrderApiStub.await(() -> seats.findViewHolderForAdapterPosition(0) != null);
        // Here the receiver is picked before the gift, so tapping Rose goes straight to the shoot
        // view with Bob already chosen.
        room.app.steps("tap:@id/iv_gift_seat_avatar tap:Rose");
        OrderApiStub.await(() -> room.shown(ShootGiftView.class) != null);
        // three quick taps of the gift's icon, which takes the finger's touches itself
        View shoot = JoinedRoom.root(room.shown(ShootGiftView.class));
        View icon = shoot.findViewById(com.evmebex.android.gift.R.id.shoot_gift_icon);
        for (int i = 0; i < 3; i++) {
            // Down and up share one uptime, so each pair is a zero-length tap sent straight to the
            // icon.
            long now = SystemClock.uptimeMillis();
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
            icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // a tap beside the icon sends the combo at once
        room.app.tap(shoot.findViewById(com.evmebex.android.gift.R.id.root_layout));

        Map<String, String> sent = room.sent("/services/v1/chatroom/sendgift");
        assertEquals("[8]", sent.get("r_user_ids"));
        // All three taps arrive in the one request as g_num 3, not as three requests of 1.
        assertEquals("3", sent.get("g_num"));
    }

    /** Joins the room with one gift, a rose, on the panel's one board, and waits for the boards. */
    private void joinWithARoseOnTheBoard() throws Exception {
        // No balance or send answers are registered, so tests using this helper only check what
        // shows and never send.
        room.server.answer("/services/v2/gift/v1/gift/borad/config", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"list\":[{\"scope\":0,\"name\":\"Gifts\"}]}}");
        room.server.answer("/services/v2/gift/v1/gift/listv3/0/1/77", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"lngt\":1,\"list\":[{\"gid\":5,\"mid\":5,\"name\":\"Rose\",\"price_type\":1,\"gou_liang\":10,\"weights\":1}]}}");
        room.join(102, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        OrderApiStub.await(() -> app.gift.combine.GiftBoardManager.getInstance().getGiftBoardList() != null);
    }

    /** A gift's new level (9757) shows at once in the open panel, over the picked gift. */
    @Test
    public void aGiftsNewLevelShowsInTheOpenPanel() throws Exception {
        joinWithARoseOnTheBoard();
        GiftLevel level = new GiftLevel();
        level.gift_id = 5;
        level.banner_copy = "Rose Lv.1";
        // The level for gift 5 must be seeded before the panel opens so that picking Rose shows
        // "Rose Lv.1" as the starting banner.
        app.gift.combine.GiftManager.getInstance().giftLevels = new ArrayList<>(Collections.singletonList(level));

        room.app.tap("@id/new_ibGift");
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null);
        View shown = JoinedRoom.root(room.shown(GiftViewDialog.class));
        RecyclerView gifts = shown.findViewById(com.evmebex.android.gift.R.id.rvGiftNormal);
        OrderApiStub.await(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        room.app.tap("Rose");
        OrderApiStub.await(() -> JoinedRoom.texts(shown).contains("Rose Lv.1"));

        // The level command arrives on the room's own channel, 5:77:0, and its banner text
        // replaces the one shown over the picked gift.
        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9757", "{\"gift_id\":5,\"room_id\":77,\"gift_level\":2,\"banner_copy\":\"Rose Lv.2\"}", "{}");
        OrderApiStub.await(() -> JoinedRoom.texts(shown).contains("Rose Lv.2"));
        assertTrue(JoinedRoom.texts(shown).contains("Rose Lv.2"));
    }

    /** The panel closed with the back key puts the room's gift effects back down from above it. */
    @Test
    public void thePanelClosedWithBackPutsTheGiftEffectsBack() throws Exception {
        joinWithARoseOnTheBoard();
        View effects = room.room().flipperGiftView;
        // The starting bottom margin is kept to compare against both while the panel is open and
        // after it closes.
        int margin = ((ViewGroup.MarginLayoutParams) effects.getLayoutParams()).bottomMargin;

        room.app.tap("@id/new_ibGift");
        // the open panel lifts the effects above itself
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null
                && margin != ((ViewGroup.MarginLayoutParams) effects.getLayoutParams()).bottomMargin);
        assertNotEquals(margin, ((ViewGroup.MarginLayoutParams) effects.getLayoutParams()).bottomMargin);
        room.app.back();
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) == null);
        // The margin must come back to exactly its starting value, not merely change again.
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) effects.getLayoutParams()).bottomMargin);
    }

    /** In a PK room the first tab's gifts, asked for again, hold the room's PK gifts once, before the board's. */
    @Test
    public void theFirstTabAskedForAgainHoldsThePkGiftsOnce() throws Exception {
        joinWithARoseOnTheBoard();
        room.app.tap("@id/new_ibGift");
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null);
        RecyclerView gifts = JoinedRoom.root(room.shown(GiftViewDialog.class)).findViewById(com.evmebex.android.gift.R.id.rvGiftNormal);
        OrderApiStub.await(() -> gifts.findViewHolderForAdapterPosition(0) != null);
        GiftEntity crown = new GiftEntity();
        crown.setGid(9);
        crown.setName("Crown");
        // The PK gift list is set only after the panel has loaded its first tab, so the tab must
        // pick it up on being asked again.
        app.gift.combine.GiftBoardManager.getInstance().setGifts(new ArrayList<>(Collections.singletonList(crown)));

        // The first call's result is dropped: the check is that a second request does not put
        // Crown in twice.
        app.gift.combine.GiftBoardManager.getInstance().getGiftsForTab(0);
        List<GiftEntity> tab = app.gift.combine.GiftBoardManager.getInstance().getGiftsForTab(0);
        // Exactly two names, in this order: the PK gift first, then the board's rose, with no
        // repeat.
        assertEquals(Arrays.asList("Crown", "Rose"), tab.stream().map(GiftEntity::getName).collect(Collectors.toList()));
    }
}
