/*
 * Runs PlayActivity on Robolectric with a shadow media player registered for one local address.
 * setUp builds a PlayVideoEntity carrying that address and a title, launches the activity with it
 * and drains the main looper so preparing and starting finish. tearDown destroys the screen and
 * clears static player state so the next test starts fresh. One test walks through playing, pause,
 * resume and completion; the other enters full screen by a synthetic tap and checks that back
 * restores portrait without finishing.
 */
package com.evmebex.android.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.evmebex.bean.PlayVideoEntity;
import com.evmebex.bean.TengXunYunPlayAddr;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import app.gift.AppStart;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

/**
 * A video address handed to the full-screen player is prepared and played through the app's player
 * (VideoPlayerManager over TXMFullScreenVideoPlayer), pauses and resumes with the screen, and reaches its end;
 * back in landscape turns the screen back instead of closing it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    /**
     * The shadow media player knows only this address, so playback works only if the player
     * receives it unchanged from the entity.
     */
    private static final String URL = "http://127.0.0.1/clip.mp4";

    private ActivityController<PlayActivity> screen;

    @Before
    public void setUp() {
        AppStart.images();
        // MediaInfo(3000, 0) gives a 3000 ms clip with no preparation delay, so playback can begin
        // on the first idle and end after three seconds of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(3000, 0));
        PlayVideoEntity entity = new PlayVideoEntity();
        entity.setSrc("6");
        entity.setTitle("Clip");
        TengXunYunPlayAddr address = new TengXunYunPlayAddr();
        address.setUrl(URL);
        entity.setVideoInfo(address);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class).putExtra("video_entity", entity);
        screen = Robolectric.buildActivity(PlayActivity.class, intent).setup();
        // Idling runs the posted prepare and start callbacks; without it the first state check
        // could see a state before playing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        screen.pause().stop().destroy();
        // GSYVideoManager and ShadowMediaPlayer keep static state, released here so one test's
        // player does not carry into the next.
        GSYVideoManager.releaseAllVideos();
        ShadowMediaPlayer.resetStaticState();
    }

    @Test
    public void playsPausesResumesAndEnds() {
        PlayActivity activity = screen.get();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.getCurrentState());
        assertEquals("Clip", activity.videoPlayer.getTitleTextView().getText().toString());
        assertEquals(View.VISIBLE, activity.videoPlayer.getBackButton().getVisibility());

        screen.pause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, activity.videoPlayer.getCurrentState());
        screen.resume();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, activity.videoPlayer.getCurrentState());

        // Four seconds of looper time passes the 3000 ms duration, so the shadow player reports
        // completion and the view moves to auto-complete.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_AUTO_COMPLETE, activity.videoPlayer.getCurrentState());
    }

    @Test
    public void backInLandscapeTurnsTheScreenBack() {
        PlayActivity activity = screen.get();
        // a finger's touch down and up at the middle of the full-screen button
        View button = activity.videoPlayer.getFullscreenButton();
        // The tap coordinates are half the button's size, so a button with zero size would make
        // the tap miss; this assertion rules that out first.
        assertTrue(button.isShown() && button.getWidth() > 0 && button.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        // A DOWN and then an UP 50 ms later at the same point form a tap that the view handles as
        // a click.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, button.getWidth() / 2f, button.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());

        // In landscape, back is expected to request portrait and leave the activity running rather
        // than finish it.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
    }
}
