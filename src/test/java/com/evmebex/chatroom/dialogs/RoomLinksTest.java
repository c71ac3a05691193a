package com.evmebex.chatroom.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evmebex.android.gift.fragments.combine.GiftCombineFragment;
import com.evmebex.android.gift.views.GiftViewDialog;
import com.evmebex.android.redpacket.fragment.RedPacketAndSyveDorDialogFragment;
import com.evmebex.android.redpacket.fragment.v2.RedPacketLuckFragment;
import com.evmebex.chatroom.fragment.fans.RadioFansDialogFragment;
import com.evmebex.reactnative.activity.ReactFloatActivity;
import com.evmebex.webview.dialog.WebViewDialogFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.order.OrderApiStub;

/** The room's links, as a room page hands them on: each opens its part of the room over the room screen. */
@RunWith(RobolectricTestRunner.class)
public class RoomLinksTest {

    @Rule
    public final JoinedRoom room = new JoinedRoom();

    @Test
    public void theRoomsLinksOpenItsPanelsAndPages() throws Exception {
        room.join(102, 3);
        List<Fragment> created = new ArrayList<>();
        room.screen.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentCreated(@NonNull FragmentManager manager, @NonNull Fragment fragment, Bundle state) {
                created.add(fragment);
            }
        }, true);

        room.app.link("evmebex://composeGift");
        OrderApiStub.await(() -> room.shown(GiftCombineFragment.class) != null);
        assertNotNull(room.shown(GiftCombineFragment.class));
        room.app.link("evmebex://sendRedPacket");
        OrderApiStub.await(() -> room.shown(RedPacketAndSyveDorDialogFragment.class) != null);
        assertNotNull(room.shown(RedPacketAndSyveDorDialogFragment.class));
        // the lucky red packet closes at once when the room holds no packet
        room.app.link("evmebex://enterLuckyRedPacket");
        assertTrue(created.toString(), created.stream().anyMatch(fragment -> fragment instanceof RedPacketLuckFragment));
        room.app.link("evmebex://floatWeb?result={\"url\":\"notice.html\"}");
        assertNotNull(room.shown(WebViewDialogFragment.class));
        assertEquals("notice.html", room.shown(WebViewDialogFragment.class).targetUrl);
        // the gift panel with a gift picked, once the room has loaded its gifts
        room.app.link("evmebex://showGiftPanel?result={\"userInfo\":\"\",\"scope\":\"\",\"gid\":\"5\",\"region\":0}");
        OrderApiStub.await(() -> room.shown(GiftViewDialog.class) != null);
        assertNotNull(room.shown(GiftViewDialog.class));

        room.app.link("evmebex://openZhouXing?result={\"type\":2}");
        Intent rank = room.app.top(ReactFloatActivity.class).getIntent();
        assertEquals("ROOM_RANK_LIST", rank.getStringExtra("routeName"));
        assertTrue(rank.getStringExtra("json"), rank.getStringExtra("json").contains("\"type\":\"weekstar\""));
    }

    @Test
    public void theFansRoomsBuyLinkOpensItsTeam() throws Exception {
        room.join(14, 1);
        room.app.link("evmebex://fanbuy");
        OrderApiStub.await(() -> room.shown(RadioFansDialogFragment.class) != null);
        assertNotNull(room.shown(RadioFansDialogFragment.class));
    }
}
