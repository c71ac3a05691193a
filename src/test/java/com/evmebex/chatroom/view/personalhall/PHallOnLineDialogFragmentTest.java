package com.evmebex.chatroom.view.personalhall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evmebex.android.friends.bean.OnLineBean;
import com.evmebex.chatroom.R;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.gift.AppStart;

/**
 * The personal hall's "a friend is online" banner (IM command 9209): it shows who and what, goes
 * away when swiped up, and closes itself after five seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class PHallOnLineDialogFragmentTest {

    private PHallOnLineDialogFragment show(AppCompatActivity activity) {
        AppStart.images();
        OnLineBean bean = new Gson().fromJson("{\"avatar\":\"\",\"name\":\"Amy\",\"text\":\"is in her hall\","
                + "\"jump_url\":\"evmebex://room?id=7\"}", OnLineBean.class);
        PHallOnLineDialogFragment dialog = PHallOnLineDialogFragment.newInstance(bean);
        dialog.show(activity, "globalDialog");
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void theBannerNamesTheFriendAndASwipeUpClosesIt() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PHallOnLineDialogFragment dialog = show(activity);

        View root = dialog.requireView();
        assertEquals("Amy", ((TextView) root.findViewById(R.id.tv_nick)).getText().toString());
        assertEquals("is in her hall", ((TextView) root.findViewById(R.id.tv_tips)).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.tvOk).getVisibility());

        View gesture = root.findViewById(R.id.rootView);
        long now = SystemClock.uptimeMillis();
        gesture.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        gesture.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
    }

    @Test
    public void leftAloneTheBannerClosesAfterFiveSeconds() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PHallOnLineDialogFragment dialog = show(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(dialog.isAdded());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(dialog.isAdded());
    }
}
