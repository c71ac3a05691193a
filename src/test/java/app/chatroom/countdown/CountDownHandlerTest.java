/*
 * Checks that the CountDownHandler singleton writes the remaining seconds into the TextView it was
 * given. The count starts from 900 minus the seconds already gone and drops by one for each second
 * of main-looper time. tearDown calls CountDownHandler.release() after each test.
 */
package app.chatroom.countdown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The boss seat's 15-minute countdown, as the seat view starts it with the seconds already gone. */
@RunWith(RobolectricTestRunner.class)
public class CountDownHandlerTest {

    @After
    public void tearDown() {
        CountDownHandler.release();
    }

    @Test
    public void eachSecondShowsTheTimeLeftFromTheFirst() {
        TextView badge = new TextView(RuntimeEnvironment.getApplication());
        CountDownHandler.getInstance().setCountText(badge);
        // 120 s gone of 900: 780 s left
        CountDownHandler.getInstance().start(120);
        // Runs the work already due on the paused main looper, so the first value shows without
        // any time passing.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("780s", badge.getText().toString());
        // Moving the looper clock on by one second fires the next tick: 780 - 1 = 779.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("779s", badge.getText().toString());
    }
}
