package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.evmebex.android.gift.GiftEntity;
import com.evmebex.android.leonids.ParticleField;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.chatroom.cmd.bean.ChatRoomReceiveGiftBean;
import com.evmebex.chatroom.entity.ChatRoomListMsgBean;
import com.evmebex.chatroom.fragment.chatroom.ChatRoomFragment;
import com.evmebex.chatroom.widgets.ChatRoomGiftAnimLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.chatroom.render.ChatRoomMsgRenderer;
import app.gift.AppStart;
import gift.manage.GiftManager;
import game.api.GameIm;

/** A gift someone else sends in the room comes as the room's command (9750). */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftCommandTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    /** Waits up to a minute (a busy machine is slow to fetch and unpack), the clock going 100 ms a step. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The room's gifts sync ten seconds after it opens, each with its effect's files, which it downloads and unpacks. */
    @Test
    public void aGiftFromBobPlaysItsEffectAndShowsInTheMessages() throws Exception {
        room.app.act("allow:" + Manifest.permission.READ_EXTERNAL_STORAGE).act("allow:" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File zip = File.createTempFile("rose", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("rose.mp4"));
            out.write("mp4-bytes".getBytes());
            out.closeEntry();
        }
        room.server.answerFile("/gift/rose.zip", zip);
        room.server.answer("/services/v2/gift/v1/gift/configv2/" + AppMaster.getInstance().getAppIdInLyg() + "/"
                + AppMaster.getInstance().getVersionName().replace(".", "0"), "{\"errcode\":0,\"data\":{\"version\":\"s2\",\"gifts\":[{\"gid\":1,\"name\":\"Rose\",\"m_id\":1,\"actions\":[1]}],"
                + "\"materials\":[{\"id\":1,\"mp4\":\"rose.mp4\",\"oss\":\"" + room.server.url() + "gift/rose.zip\",\"version\":\"1\"}]}}");
        room.seats = "[{\"s_id\":\"1\",\"r_id\":77,\"s_type\":0,\"u_id\":8,\"nickname\":\"Bob\"},"
                + "{\"s_id\":\"2\",\"r_id\":77,\"s_type\":0,\"u_id\":9,\"nickname\":\"Cy\"}]";
        room.join(102, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        await(() -> {
            AppStart.startDownloadService();
            return GiftManager.getInstance().findMaterialFile(1, "rose.mp4") != null;
        });
        assertNotNull(GiftManager.getInstance().findMaterialFile(1, "rose.mp4"));
        // the stand-in player plays the effect in no time: it is seen as its player joins the gift layer's MP4 view
        ChatRoomGiftAnimLayout layer = room.room().giftAnimLayout;
        boolean[] shown = {false};
        layer.mp4GiftBig.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown[0] = ((View) layer.mp4GiftBig.getParent()).isShown();
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        GameIm.of(room.app).deliver(5, "5:77:0", 403, "9750", "{\"room_id\":77,\"gift_id\":1,\"mid\":1,\"sender_id\":8,\"sender_name\":\"Bob\","
                + "\"receiver_id\":9,\"receiver_name\":\"Cy\",\"combo\":1,\"gift_num\":\"1\"}", "{\"username\":\"Bob\"}");
        await(() -> shown[0]);
        assertTrue(shown[0]);
        assertTrue(JoinedRoom.texts(room.screen.getWindow().getDecorView()).contains("sent toCyRose×1"));
    }

    /** A gift out of a box (9750 with its box_id) shows the value of the gift it gave, not the box's. */
    @Test
    public void aBoxGiftShowsTheValueOfTheGiftInside() {
        GiftEntity box = new GiftEntity();
        box.setName("Box");
        GiftEntity ring = new GiftEntity();
        ring.setName("Ring");
        ring.setGou_liang(520);
        box.setExtInfo(ring);
        ChatRoomReceiveGiftBean gift = new ChatRoomReceiveGiftBean();
        gift.setSender_id(8);
        gift.setSender_name("Bob");
        gift.setReceiver_id(9);
        gift.setReceiver_name("Cy");
        gift.setGift_num("1");
        gift.setGiftEntity(box);
        ChatRoomListMsgBean row = new ChatRoomListMsgBean();
        row.setMsgType(12);
        row.setChatRoomGiftsBean(gift);

        String text = ChatRoomMsgRenderer.buildGiftBoxText(false, row).toString();
        assertTrue(text, text.endsWith("opened Box for Cy and got Ring ×1 价值520狗粮"));
    }

    /** Bob's combo (the same gift to Cy, x1 then x2) waits for its flight once, with its latest count. */
    @Test
    public void aComboGiftWaitsOnceWithItsLatestCount() {
        Map<Long, List<ChatRoomReceiveGiftBean>> waiting = new HashMap<>();
        for (int combo = 1; combo <= 2; combo++) {
            ChatRoomReceiveGiftBean gift = new ChatRoomReceiveGiftBean();
            gift.setGift_id(1);
            gift.setSender_id(8);
            gift.setReceiver_id(9);
            gift.setGift_num("1");
            gift.setCombo(combo);
            gift.setGiftEntity(new GiftEntity());
            app.chatroom.gift2.GiftManager.getInstance().addGiftToMap(waiting, gift);
        }
        assertEquals(1, waiting.get(0L).size());
        assertEquals(2, waiting.get(0L).get(0).getCombo());
    }

    /** In room 501, Bo's shoot gift (9756) flies its picture up from the gift button once the room's gifts are in. */
    @Test
    public void aShootGiftFromBoFliesItsPicture() throws Exception {
        room.app.act("allow:" + Manifest.permission.READ_EXTERNAL_STORAGE).act("allow:" + Manifest.permission.WRITE_EXTERNAL_STORAGE);
        room.server.answerFile("/gift/cake.png", new File("stubs/app/net/stub/splash-evening.png"));
        room.server.answer("/services/v2/gift/v1/gift/configv2/" + AppMaster.getInstance().getAppIdInLyg() + "/"
                + AppMaster.getInstance().getVersionName().replace(".", "0"), "{\"errcode\":0,\"data\":{\"version\":\"s4\",\"gifts\":[{\"gid\":2,\"name\":\"Cake\",\"m_id\":2}],"
                + "\"materials\":[{\"id\":2,\"sl_https\":\"" + room.server.url() + "gift/cake.png\"}]}}");
        // the room's fragment is built once its status is in: it shows the seated Cy
        ChatRoomFragment screen = room.join501().getChatRoomFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        await(() -> gift.manage.GiftManager.getInstance().getGiftById(2) != null);

        GameIm.of(room.app).deliver(5, "5:501:0", 403, "9756", "{\"room_id\":501,\"gift_id\":2,\"sender_id\":20001,\"sender_name\":\"Bo\","
                + "\"gift_num\":\"3\"}", "{\"username\":\"Bo\"}");
        await(() -> screen.particleView.getChildCount() > 0);
        assertTrue(screen.particleView.getChildAt(0) instanceof ParticleField);
    }
}
