package com.evmebex.chatroom.widgets.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.chatroom.gift2.GiftManager;
import app.gift.AppStart;
import kotlin.Unit;

/**
 * The room's gift banners: the all-room notice of a gift sent in another room, and the all-seat
 * banner of a gift sent to every seat of this room, each played over its APNG and then freeing the
 * slot for the next one.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBannerViewsTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Before
    public void setUp() {
        AppStart.images();
    }

    @After
    public void tearDown() {
        GiftManager.getInstance().release();
        gift.manage.GiftManager.instance = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allRoomNoticeShowsRoomSenderReceiverAndCountAndATapJumpsThenEnds() throws Exception {
        GiftAllRoomNofityView view = new GiftAllRoomNofityView(activity);
        activity.setContentView(view);
        ChatRoomAllRoomShowGiftBean gift = new ChatRoomAllRoomShowGiftBean();
        gift.setGiftRoomID(9);
        gift.setGiftRoomName("Night Talk");
        gift.setSenderName("Tom");
        gift.setReceiverName("Amy");
        gift.setCombo(3);
        gift.setGiftID(5);
        List<String> events = new ArrayList<>();

        view.attachGift(gift, () -> {
            events.add("jump");
            return Unit.INSTANCE;
        }, () -> {
            events.add("end");
            return Unit.INSTANCE;
        });

        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Night Talk", ((TextView) view.findViewById(R.id.tv_room_title)).getText().toString());
        assertEquals("x 3", ((TextView) view.findViewById(R.id.tv_gift_count)).getText().toString());
        Spanned desc = (Spanned) ((TextView) view.findViewById(R.id.tv_sender_receiver_desc)).getText();
        assertEquals("Tom sent a gift to Amy", desc.toString());
        ForegroundColorSpan[] spans = desc.getSpans(0, desc.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(0, desc.getSpanStart(spans[0]));
        assertEquals(3, desc.getSpanEnd(spans[0]));
        assertEquals(desc.length() - 3, desc.getSpanStart(spans[1]));

        // a tap jumps to the gift's room and closes the banner
        view.performClick();
        assertEquals(List.of("jump", "end"), events);

        // the banner's animation plays to its end, hides the banner and ends once more
        waitFor(() -> events.size() == 3);
        assertEquals(List.of("jump", "end", "end"), events);
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(View.INVISIBLE, view.findViewById(R.id.tv_room_title).getVisibility());
    }

    @Test
    public void allSeatGiftQueuedForThisRoomIsShownOnceThenTheSlotFrees() throws Exception {
        GiftEntity rose = new GiftEntity();
        rose.setGid(5);
        rose.setName("Rose");
        gift.manage.GiftManager.instance = null;
        gift.manage.GiftManager.getInstance().replaceGifts(Collections.singletonList(rose));
        GiftManager.getInstance().enterRoom(true, 7);
        GiftManager.getInstance().setActive(true);
        ChatRoomReceiveGiftBean bean = new ChatRoomReceiveGiftBean();
        bean.setThreadId(7);
        bean.setGift_id(5);
        bean.setGift_num("3");
        bean.setSender_name("Tom");
        GiftManager.getInstance().addRoomGift(bean);

        GiftAllSeatView view = new GiftAllSeatView(activity);
        activity.setContentView(view);
        view.setRoomId(7);
        view.looperGift();

        assertTrue(view.isRunning());
        assertEquals(View.VISIBLE, view.getVisibility());
        TextView description = view.findViewById(R.id.tv_gift_description);
        assertEquals("Tom 送给 全麦 3个 「Rose」", description.getText().toString());

        // while it plays, another call shows nothing new
        view.looperGift();
        assertTrue(view.isRunning());

        waitFor(() -> !view.isRunning());
        assertFalse(view.isRunning());
        assertEquals(View.INVISIBLE, view.getVisibility());

        // the queue is empty now: the next call finds nothing and stays hidden
        view.looperGift();
        assertFalse(view.isRunning());
        assertEquals(View.INVISIBLE, view.getVisibility());
    }
}
