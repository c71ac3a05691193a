/*
 * Starts MDycPreviewActivity through Robolectric with picture paths, a start position or a video
 * flag in its intent, then checks the one-based page count in the title. It checks that deleting
 * the shown picture, once the dialog confirms, shrinks the pager and returns the remaining paths
 * with RESULT_OK on back. It also checks that a video keeps playing across pause and resume. tap
 * and start are the shared helpers that send a touch and build the launched activity.
 */
package com.luck.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evmebex.widgets.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MDycPreviewActivityTest {

    /** A finger's touch down and up at the middle of a shown view. */
    private static void tap(View view) {
        // Idling first lets pending layout give the view its size; the assertion after it fails
        // early rather than sending a touch to a view that cannot take it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // The up event shares the down event's start time and comes 50 ms later at the same point,
        // so the view sees a single click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // Idling again runs the click work the view posts to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<MDycPreviewActivity> start(int position, String... paths) {
        Intent intent = new Intent()
                .putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList(paths)))
                .putExtra("position", position);
        // setup takes the activity through create, start and resume, so the pager and title are
        // ready when it returns.
        return Robolectric.buildActivity(MDycPreviewActivity.class, intent).setup();
    }

    @Test
    public void showsThePicturesFromTheGivenPosition() {
        MDycPreviewActivity activity = start(1, "/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg").get();

        assertEquals(3, activity.viewPager.getAdapter().getCount());
        assertEquals(1, activity.viewPager.getCurrentItem());
        // The title counts from one: position 1 of three shows "2/3".
        assertEquals("2/3", activity.titleBar.mTitleTV.getText().toString());

        activity.viewPager.setCurrentItem(2);
        assertEquals("3/3", activity.titleBar.mTitleTV.getText().toString());
    }

    @Test
    public void deletingThePictureShownHandsBackTheRestOnBack() {
        MDycPreviewActivity activity = start(0, "/sdcard/a.jpg", "/sdcard/b.jpg", "/sdcard/c.jpg").get();
        activity.viewPager.setCurrentItem(1);

        // the delete button in the title bar asks first; the dialog's right button confirms
        tap(activity.titleBar.mRightImage);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right_button));

        assertEquals(2, activity.viewPager.getAdapter().getCount());
        // Deleting "b" at index 1 leaves "c" at that index, so the title reads "2/2".
        assertEquals("2/2", activity.titleBar.mTitleTV.getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent result = org.robolectric.Shadows.shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/c.jpg"), result.getStringArrayListExtra("multi_images"));
    }

    @Test
    public void aVideoPausedWithoutStoppingPlaysOnWhenItResumes() {
        Intent intent = new Intent().putStringArrayListExtra("imagePaths", new ArrayList<>(Arrays.asList("/sdcard/v.mp4")))
                .putExtra("isVideo", true);
        ActivityController<MDycPreviewActivity> preview = Robolectric.buildActivity(MDycPreviewActivity.class, intent).setup();
        assertTrue(preview.get().videoView.isPlaying());

        // a window over it (a dialog-themed screen) pauses it without stopping it
        preview.pause().resume();
        assertTrue(preview.get().videoView.isPlaying());
    }
}
