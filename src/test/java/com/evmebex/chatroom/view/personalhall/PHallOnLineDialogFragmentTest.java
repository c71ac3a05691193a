package com.evmebex.chatroom.view.personalhall;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.start.StartCommand;
import game.api.GameIm;

/**
 * The personal hall's "a friend is online" banner (IM command 9209) over home: it shows who and what,
 * goes away when swiped up, and closes itself after five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class PHallOnLineDialogFragmentTest {
    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in and has the IM deliver that Amy is online. */
    private void friendOnline() throws Exception {
        app.login();
        GameIm.of(app).deliver(10, "10:0:" + app.data.getJSONObject("user").getString("user_id"), 403, "9209",
                "{\"avatar\":\"\",\"name\":\"Amy\",\"text\":\"is in her hall\",\"jump_url\":\"evmebex://room?id=7\"}", null);
        assertTrue(app.await(() -> app.texts().contains("Amy")));
    }

    @Test
    public void theBannerNamesTheFriendAndASwipeUpClosesIt() throws Exception {
        friendOnline();
        assertTrue(app.texts().toString(), app.texts().contains("is in her hall"));

        View banner = app.find("@id/rootView");
        long now = SystemClock.uptimeMillis();
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        banner.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 40, 0));
        app.settle();
        assertNull(app.find("@id/rootView"));
    }

    @Test
    public void leftAloneTheBannerClosesAfterFiveSeconds() throws Exception {
        friendOnline();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(app.texts().contains("Amy"));

        // its five seconds count from when it is put on the screen, a frame after the message shows it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(app.await(() -> app.find("@id/rootView") == null));
    }
}
