package com.evmebex.voicerecord.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

import app.config.UserSession;

import com.evmebex.android.lib.utils.DoubleClickCheck;

/**
 * Job 73: holding the record button records a voice message for the chat target and hands its file
 * and length on when released; a press shorter than a second sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingViewTest {

    private RecordingView button;
    private final String[] sent = new String[3];

    @Before
    public void setUp() {
        // a press within 400 ms of the last one is taken for a double click; each test is a first press
        DoubleClickCheck.lastClickTime = 0;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        UserSession.setHxUserId("1001");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        button = new RecordingView(activity);
        activity.setContentView(button);
        button.setChatTarget("2002");
        button.setOnSoundRecordingSuccess((path, name, url, ext, duration) -> {
            sent[0] = path;
            sent[1] = name;
            sent[2] = duration;
        });
    }

    private void press(int action) {
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    private void release() {
        press(MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @Test
    public void holdingTheButtonRecordsAVoiceMessage() throws Exception {
        press(MotionEvent.ACTION_DOWN);
        Thread.sleep(1200);
        release();

        assertTrue(sent[1].startsWith("2002_"));
        assertTrue(sent[0].endsWith(sent[1]));
        assertEquals("1", sent[2]);
    }

    @Test
    public void aShortPressSendsNothing() {
        press(MotionEvent.ACTION_DOWN);
        release();

        assertNull(sent[0]);
    }
}
