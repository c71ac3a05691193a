/*
 * Robolectric tests that drive CommonDialog's builder on a real AppCompatActivity. One test builds
 * a dialog with a title, content and three buttons, and reads the texts and visibility through the
 * builder's MaterialDialog. It then taps the positive button and expects the listener to receive
 * POSITIVE and the dialog to close. The other test expects nothing to show over an activity that
 * is finishing.
 */
package com.evmebex.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogTest {

    /** A finger's touch down and up at the middle of a shown view. */
    private static void tap(View view) {
        // Idling first lets pending layout run, so the size check below sees measured bounds
        // instead of a zero-size view.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // The up event comes 50 ms after the down at the same point, well under the long-press
        // timeout, so the view reads the pair as a click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0));
        // View posts its click on ACTION_UP, so the looper must idle again before callers assert
        // on the listener's effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsShowTheirTextsAndReportWhichWasPressed() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<DialogAction> pressed = new ArrayList<>();
        CommonDialog.ButtonClickListener listener = (dialog, target, which) -> pressed.add(which);

        CommonDialog.Builder builder = new CommonDialog.Builder(activity)
                .setTitle("title")
                .setContent("content")
                .setPositiveButton("ok", listener)
                .setNeutralButton("later", listener)
                .setNegativeButton("no", listener)
                .setAutoDismiss(true);
        CommonDialog dialog = builder.show();
        assertTrue(dialog.isShowing());
        // This is the MaterialDialog the builder holds after show(); its views are read below.
        MaterialDialog shown = builder.dialog;
        assertEquals("title", shown.getTitleView().getText().toString());
        assertEquals("content", shown.getContentView().getText().toString());

        // a neutral button takes the place of the negative one
        assertEquals("later", shown.getActionButton(DialogAction.NEUTRAL).getText().toString());
        assertEquals(View.GONE, shown.getActionButton(DialogAction.NEGATIVE).getVisibility());

        tap(shown.getActionButton(DialogAction.POSITIVE));
        // Exactly one entry shows that a single tap reports only the pressed button.
        assertEquals(List.of(DialogAction.POSITIVE), pressed);
        // Because setAutoDismiss(true) was set, the press also closes the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noDialogIsShownOverAScreenThatIsFinishing() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // The activity is now finishing, so show() still returns a dialog but must not display it.
        activity.finish();
        CommonDialog dialog = new CommonDialog.Builder(activity).setContent("content").show();
        assertFalse(dialog.isShowing());
    }
}
