package com.evmebex.chatroom.widgets.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.apng.apngimageview.ApngImageView;
import com.evmebex.chatroom.R;
import com.evmebex.chatroom.cmd.bean.ChatRoomAllRoomShowGiftBean;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.activity.ChatRoomActivity;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.widgets.deargift.DearGiftDialogView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.chatroom.gift2.GiftManager;
import app.gift.AppStart;
import app.start.StartCommand;
import game.api.GameIm;
import kotlin.Unit;

/**
 * The room's gift banners, each played over its APNG and then freeing the slot for the next one: the
 * all-room notice of a gift sent in another room (nothing hands the room such a gift without a headline,
 * so it is shown directly), and the seat banner of a gift sent in the room, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftBannerViewsTest {

    @Rule
    public final StartCommand app = new StartCommand();
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppStart.images();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        GiftManager.getInstance().release();
        gift.manage.GiftManager.instance = null;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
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

    /** The all-room notice's picture plays in the scale mode its view gives it (7: fitted inside the view, centred). */
    @Test
    public void allRoomNoticePlaysItsPictureInItsScaleMode() throws Exception {
        GiftAllRoomNofityView view = new GiftAllRoomNofityView(activity);
        activity.setContentView(view);
        ChatRoomAllRoomShowGiftBean gift = new ChatRoomAllRoomShowGiftBean();
        gift.setSenderName("Tom");
        gift.setReceiverName("Amy");
        view.attachGift(gift, null, null);
        ApngImageView picture = view.findViewById(R.id.master_view);
        waitFor(() -> picture.scaleType != 0);
        assertEquals(7, picture.scaleType);
    }

    /** A gift to every seat in room 501 (9752) shows once on the room's seat gift banner, which then frees its slot. */
    @Test
    public void aGiftSentInTheRoomShowsOnceOnTheSeatBannerThenTheSlotFrees() throws Exception {
        // the room's gift sync writes the gifts' files
        app.login().act("allow:android.permission.READ_EXTERNAL_STORAGE").act("allow:android.permission.WRITE_EXTERNAL_STORAGE");
        File zip = File.createTempFile("rose", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("rose.mp4"));
            out.write("mp4-bytes".getBytes());
            out.closeEntry();
        }
        app.api.answerFile("/gift/rose.zip", zip);
        app.api.answer("/services/v2/gift/v1/gift/configv2/" + AppMaster.getInstance().getAppIdInLyg() + "/"
                + AppMaster.getInstance().getVersionName().replace(".", "0"), "{\"errcode\":0,\"data\":{\"version\":\"s3\",\"gifts\":[{\"gid\":1,"
                + "\"name\":\"Rose\",\"m_id\":1,\"actions\":[1]}],\"materials\":[{\"id\":1,\"mp4\":\"rose.mp4\",\"oss\":\"" + app.api.url()
                + "gift/rose.zip\",\"version\":\"1\"}]}}");
        app.link("evmebex://enterChatroom?result={\"cid\":501}");
        assertTrue(app.await(() -> app.texts().contains("Cy")));
        ChatRoomFragment room = app.top(ChatRoomActivity.class).getChatRoomFragment();
        // the room asks for its gifts ten seconds after it opens
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertTrue(app.await(() -> {
            AppStart.startDownloadService();
            return gift.manage.GiftManager.getInstance().getGiftById(1) != null;
        }));

        // a gift to one user shows in the messages, not on the banner of gifts to every seat
        GameIm.of(app).deliver(5, "5:501:0", 403, "9750", "{\"room_id\":501,\"gift_id\":1,\"mid\":1,\"sender_id\":8,\"sender_name\":\"Tom\","
                + "\"receiver_id\":9,\"receiver_name\":\"Cy\",\"combo\":1,\"gift_num\":\"1\"}", "{\"username\":\"Tom\"}");
        assertTrue(app.texts().toString(), app.await(() -> app.texts().contains("sent toCyRose×1")));
        GameIm.of(app).deliver(5, "5:501:0", 403, "9752", "{\"room_id\":501,\"gift_id\":1,\"mid\":1,\"sender_id\":8,\"sender_name\":\"Tom\","
                + "\"combo\":1,\"gift_num\":\"3\"}", "{\"username\":\"Tom\"}");
        assertTrue(app.texts().toString(), app.await(() -> app.texts().contains("Tom 送给 全麦 3个 「Rose」")));
        assertFalse(app.texts().contains("Tom 送给 全麦 1个 「Rose」"));
        GiftAllSeatView banner = room.giftSeatView;
        assertTrue(banner.isRunning());
        // its animation over, the banner hides and the queue is empty
        assertTrue(app.await(() -> !banner.isRunning()));
        assertEquals(View.INVISIBLE, banner.getVisibility());
        assertFalse(app.texts().contains("Tom 送给 全麦 3个 「Rose」"));
    }

    /** The seat banner, asked for a gift before the room has given it its id, shows the room's next gift once it has. */
    @Test
    public void theSeatBannerAskedBeforeItHasItsRoomShowsTheNextGift() {
        GiftAllSeatView banner = new GiftAllSeatView(activity);
        activity.setContentView(banner);
        banner.looperGift();
        banner.setRoomId(501);
        ChatRoomReceiveGiftBean gift = new ChatRoomReceiveGiftBean();
        gift.setThreadId(501);
        gift.setSender_name("Tom");
        GiftManager.getInstance().cacheRoomGift(gift);

        banner.looperGift();
        // the banner took the gift from the room's queue
        assertNull(GiftManager.getInstance().pollRoomGift(501));
        assertTrue(banner.isRunning());
    }

    /** A dear gift's dialog made without its gift: a tap on its picture, with a listener set, leads to no room. */
    @Test
    public void aDearGiftWithoutItsGiftTappedLeadsToNoRoom() {
        DearGiftDialogView dialog = DearGiftDialogView.newInstance(null, "http://127.0.0.1:1/dear.png");
        dialog.show(activity, "DearGiftDialogView");
        shadowOf(Looper.getMainLooper()).idle();
        List<Long> rooms = new ArrayList<>();
        dialog.setOnDearGiftClickListener(rooms::add);

        dialog.leftBg.performClick();
        assertEquals(List.of(), rooms);
    }
}
