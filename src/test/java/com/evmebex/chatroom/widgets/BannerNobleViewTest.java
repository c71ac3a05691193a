/*
 * Builds a real activity around a noble banner, hides the banner and plays its enter animation for
 * a noble of room 7. It then checks that the banner is visible, that its list holds three entries
 * with the noble in the middle, and that its marquee runs.
 */
package com.evmebex.chatroom.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.chatroom.cmd.bean.ChatRoomOpenNobleShowBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** A noble's opening banner: it slides in with the noble between two blank slots and starts scrolling. */
@RunWith(RobolectricTestRunner.class)
public class BannerNobleViewTest {

    /**
     * An empty subclass gives Robolectric a concrete BasicActivity to build.
     */
    public static class RoomScreen extends BasicActivity {
    }

    @Test
    public void aHiddenBannerShowsTheNobleAndScrolls() {
        ActivityController<RoomScreen> screen = Robolectric.buildActivity(RoomScreen.class).setup();
        try {
            // Runs inside try so the activity is torn down even when an assertion fails.
            slidesIn(screen.get());
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private void slidesIn(RoomScreen room) {
        BannerNobleView banner = new BannerNobleView(room);
        room.setContentView(banner);
        banner.setVisibility(View.INVISIBLE);
        ChatRoomOpenNobleShowBean noble = new ChatRoomOpenNobleShowBean();
        noble.setRoomID(7);

        banner.enterAnim(noble);
        // One second on the main looper lets the enter animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, banner.nobleBroadcastAdapter.getData().size());
        assertEquals(7, banner.nobleBroadcastAdapter.getData().get(1).getRoomID());
        // The first slot is a blank entry, marked by room id -1.
        assertEquals(-1, banner.nobleBroadcastAdapter.getData().get(0).getRoomID());
        assertEquals(true, banner.marqueeView.isRunning());
    }
}
