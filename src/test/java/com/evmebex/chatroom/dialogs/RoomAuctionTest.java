package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evmebex.chatroom.R;
import com.evmebex.chatroom.fragment.chatroom.ChatRoom4AuctionFragment;
import com.evmebex.chatroom.view.auction.AuctionNumberInputWindow;
import com.evmebex.chatroom.view.auction.AuctionPromptDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionSetDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenChildFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenDialogFragment;
import com.evmebex.chatroom.view.auction.AuctionTakenSeatFragment;
import com.evmebex.chatroom.view.auction.RangeSeekBar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.order.OrderApiStub;
import chatroom.auction.AuctionManager;

/**
 * An auction room: the waiting line under the auction seat opens the line and records; wanting to go
 * up there opens the dialog that puts a relation up for auction, at a price typed within the server's
 * range, and it is sent for this room; an empty seat opens the same dialog, whose records tab lists the room's
 * auctions and puts a relation up for auction for the days dragged to. The host starts the bidding and ends the
 * auction from the host seat.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAuctionTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theWaitingLineLeadsToPuttingARelationUpForAuction() throws Exception {
        room.server.answer("/services/v1/chatroom/pendingv2", "{\"errcode\":0,\"errmsg\":\"\",\"data\":"
                + "{\"auction_pending\":[{\"user_id\":\"9\",\"nickname\":\"Cara\"}]}}");
        room.server.answer("/api/chatroom/v1/auctionrecords", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"records\":[]}}");
        room.server.answer("/api/relation/v1/usertotalrelation", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"user_rels\":["
                + "{\"rel_type\":2,\"rel_type_text\":\"Buddy\",\"rel_num\":0,\"rel_max_num\":3}],"
                + "\"service_day_min\":1,\"service_day_max\":7,\"service_day_default\":5,"
                + "\"price_min\":10,\"price_max\":100,\"price_default\":20}}");
        room.server.answer("/api/chatroom/v1/applyauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.server.answer("/api/chatroom/v1/syncroomauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"saleState\":3,\"roomID\":77,"
                + "\"sale\":{\"relType\":2,\"price\":520,\"days\":7},\"guest\":{\"ID\":8,\"name\":\"Bob\",\"avatar\":\"\"}}}");
        room.join(19, 0);
        assertTrue(room.room() instanceof ChatRoom4AuctionFragment);
        // the auction under way, on the room's auction seat
        TextView bid = room.screen.findViewById(R.id.tv_auction_gouliang);
        OrderApiStub.await(() -> "Current bid: 520".contentEquals(bid.getText()));
        assertEquals("Current bid: 520", bid.getText().toString());
        assertEquals("7 days", ((TextView) room.screen.findViewById(R.id.tv_auction_relation_days)).getText().toString());
        assertEquals("77", room.sent("/api/chatroom/v1/syncroomauction").get("roomID"));

        room.app.tap("@id/waiting_auction_info");
        OrderApiStub.await(() -> room.shown(AuctionTakenSeatFragment.class) != null
                && JoinedRoom.texts(room.shown(AuctionTakenSeatFragment.class).requireView()).contains("Cara"));
        assertTrue(room.request("/services/v1/chatroom/pendingv2").query.contains("room_id=77"));

        // not in the line: the button asks to go up, which closes the line for the auction's set-up
        room.app.tap("@id/btnBottom");
        OrderApiStub.await(() -> room.shown(AuctionSetDialogFragment.class) != null);
        AuctionSetDialogFragment set = room.shown(AuctionSetDialogFragment.class);
        assertNotNull(set);
        TextView price = set.findViewById(R.id.tv_price);
        OrderApiStub.await(() -> "20".contentEquals(price.getText()));
        // the price typed in, within the server's range
        room.app.steps("tap:@id/tv_price type:et_number_input=5 tap:@id/ib_confirm");
        assertEquals("20", price.getText().toString());
        room.app.steps("type:et_number_input=50 tap:@id/ib_confirm");
        OrderApiStub.await(() -> room.shown(AuctionNumberInputWindow.class) == null);
        assertEquals("50", price.getText().toString());
        // opened again and closed by a tap beside it: the room's auction is no longer held for the price
        room.app.tap("@id/tv_price");
        OrderApiStub.await(() -> room.shown(AuctionNumberInputWindow.class) != null);
        room.app.tap("@id/root_layout");
        OrderApiStub.await(() -> room.shown(AuctionNumberInputWindow.class) == null);
        assertFalse(AuctionManager.getInstance().isPaused());
        room.app.tap("@id/iv_ok");

        Map<String, String> sent = room.sent("/api/chatroom/v1/applyauction");
        assertEquals("77", sent.get("roomID"));
        assertEquals("2", sent.get("relType"));
        assertEquals("5", sent.get("days"));
        assertEquals("50", sent.get("price"));
        OrderApiStub.await(() -> room.shown(AuctionTakenDialogFragment.class) == null);
        assertEquals(null, room.shown(AuctionTakenDialogFragment.class));
    }

    @Test
    public void anEmptySeatsRecordsTabPutsARelationUpForAuction() throws Exception {
        room.server.answer("/api/chatroom/v1/auctionrecords", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"records\":[]}}");
        room.server.answer("/api/relation/v1/usertotalrelation", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"user_rels\":["
                + "{\"rel_type\":1,\"rel_type_text\":\"CP\",\"rel_num\":1,\"rel_max_num\":1},"
                + "{\"rel_type\":2,\"rel_type_text\":\"Buddy\",\"rel_num\":0,\"rel_max_num\":3}],"
                + "\"service_day_min\":1,\"service_day_max\":7,\"service_day_default\":5,"
                + "\"price_min\":10,\"price_max\":100,\"price_default\":20}}");
        room.server.answer("/api/chatroom/v1/applyauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.server.answer("/api/chatroom/v1/syncroomauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"saleState\":3,\"roomID\":77,"
                + "\"sale\":{\"relType\":2,\"price\":520,\"days\":7},\"guest\":{\"ID\":8,\"name\":\"Bob\",\"avatar\":\"\"}}}");
        room.app.act("allow:" + Manifest.permission.RECORD_AUDIO);
        room.join(19, 0);
        TextView bid = room.screen.findViewById(R.id.tv_auction_gouliang);
        OrderApiStub.await(() -> "Current bid: 520".contentEquals(bid.getText()));

        // the free seat, then the taken dialog's records tab
        room.app.tap("@id/seat0");
        OrderApiStub.await(() -> room.shown(AuctionTakenDialogFragment.class) != null);
        room.app.tap("@id/tab_2");
        // no auction yet: a tap on the empty text loads the records again, and they show
        View empty = room.shown(AuctionTakenChildFragment.class).requireView().findViewById(R.id.tv_empty_text);
        OrderApiStub.await(empty::isShown);
        room.server.answer("/api/chatroom/v1/auctionrecords", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"records\":[{\"resultType\":1,"
                + "\"relType\":2,\"days\":3,\"jpz\":\"520\",\"buyerAvatar\":\"\",\"sellerAvatar\":\"\"}]}}");
        room.app.tap(empty);
        OrderApiStub.await(() -> room.app.texts().contains("520"));
        assertTrue(room.app.texts().contains("3 days"));
        // the seat tab goes back to the seat's page, the records tab to the records
        room.app.tap("@id/tab_1");
        assertEquals(0, ((ViewPager) room.app.find("@id/vp")).getCurrentItem());
        room.app.tap("@id/tab_2");

        // its button closes the dialog for the auction's set-up
        room.app.tap("@id/vp/iv_btn");
        OrderApiStub.await(() -> room.shown(AuctionSetDialogFragment.class) != null);
        AuctionSetDialogFragment set = room.shown(AuctionSetDialogFragment.class);
        assertNotNull(set);
        assertEquals(null, room.shown(AuctionTakenDialogFragment.class));
        TextView price = set.findViewById(R.id.tv_price);
        OrderApiStub.await(() -> "20".contentEquals(price.getText()));
        assertEquals("1 days", ((TextView) set.findViewById(R.id.tv_min_day)).getText().toString());
        assertEquals("7 days", ((TextView) set.findViewById(R.id.tv_max_day)).getText().toString());
        // the full relation (CP) is passed over: the first one with room is chosen
        assertTrue(set.findViewById(R.id.iv_ok).isEnabled());
        // a finger drags the days to the bar's end
        RangeSeekBar<?> days = set.findViewById(R.id.rs_bar);
        long now = SystemClock.uptimeMillis();
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, days.getWidth() - 10, days.getHeight() / 2f, 0));
        days.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, days.getWidth() - 10, days.getHeight() / 2f, 0));
        room.app.tap("@id/iv_ok");

        Map<String, String> sent = room.sent("/api/chatroom/v1/applyauction");
        assertEquals("77", sent.get("roomID"));
        assertEquals("2", sent.get("relType"));
        assertEquals("7", sent.get("days"));
        assertEquals("20", sent.get("price"));
        OrderApiStub.await(() -> room.shown(AuctionSetDialogFragment.class) == null);
        assertEquals(null, room.shown(AuctionSetDialogFragment.class));
    }

    @Test
    public void theHostStartsTheBiddingAndEndsTheAuctionFromTheHostSeat() throws Exception {
        // the user is on the room's first seat: the auction's host
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":" + JoinedRoom.USER + ",\"nickname\":\"Ada\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"}]";
        room.server.answer("/api/chatroom/v1/syncroomauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"saleState\":2,\"roomID\":77,"
                + "\"sale\":{\"relType\":2,\"price\":520,\"days\":7},\"guest\":{\"ID\":9,\"name\":\"Cara\",\"avatar\":\"\"}}}");
        room.server.answer("/api/chatroom/v1/enterauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.server.answer("/api/chatroom/v1/endauction", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        room.join(19, 2);

        View bidding = room.screen.findViewById(R.id.tv_action_auction);
        View finish = room.screen.findViewById(R.id.tv_action_finish);
        OrderApiStub.await(() -> bidding.isEnabled() && finish.getVisibility() == View.VISIBLE);
        assertTrue(bidding.isEnabled());
        room.app.tap("@id/tv_action_auction");
        assertEquals("77", room.sent("/api/chatroom/v1/enterauction").get("roomID"));

        room.app.tap("@id/tv_action_finish");
        OrderApiStub.await(() -> room.shown(AuctionPromptDialogFragment.class) != null);
        assertNotNull(room.shown(AuctionPromptDialogFragment.class));
        room.app.tap("@id/ibtn_cancel");
        assertEquals("77", room.sent("/api/chatroom/v1/endauction").get("roomID"));
        OrderApiStub.await(() -> finish.getVisibility() == View.GONE);
        assertEquals(View.GONE, finish.getVisibility());
        assertEquals(null, room.shown(AuctionPromptDialogFragment.class));
    }
}
