/*
 * Shows ActivityCenterDialogFragment, built from a card-window alert, in a bare FragmentActivity
 * and inspects its views. The type selects the layout: type 1 shows the expiry sentence with a
 * coloured date and a "Claim" button, and type 2 shows "Reward claimed" with a "View" button. The
 * left button dismisses the window.
 */
package com.evmebex.android.activitycenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The activity center's card window: the reward notice a login may bring. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCenterDialogFragmentTest {

    private ActivityCenterDialogFragment show(int type, String expireDate) {
        ActivityCenterCardWindowAlert alert = new ActivityCenterCardWindowAlert();
        alert.setType(type);
        alert.setExpireDate(expireDate);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityCenterDialogFragment dialog = ActivityCenterDialogFragment.Companion.newInstance(alert);
        dialog.show(activity.getSupportFragmentManager(), "activity");
        // Idling runs the pending fragment transaction, so getView() returns the created view.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void aDailyRewardNamesItsExpiryDateInColour() {
        View view = show(1, "2026-12-31").getView();
        TextView text = view.findViewById(R.id.text1);
        assertEquals("Rewards merged, valid until 2026-12-31", text.getText().toString());
        Spanned spanned = (Spanned) text.getText();
        ForegroundColorSpan[] spans = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // "Rewards merged, valid until " is 28 characters long, so the span starts exactly at the
        // date.
        assertEquals(28, spanned.getSpanStart(spans[0]));
        // 28 plus the 10 characters of "2026-12-31" gives 38, so only the date is coloured.
        assertEquals(38, spanned.getSpanEnd(spans[0]));
        assertEquals(View.GONE, view.findViewById(R.id.line0).getVisibility());
        assertEquals("Claim", ((TextView) view.findViewById(R.id.dialog_right_button)).getText().toString());
    }

    @Test
    public void aClaimedRewardOffersToViewIt() {
        // An empty expiry date is passed because this type shows no date.
        ActivityCenterDialogFragment dialog = show(2, "");
        TextView right = dialog.getView().findViewById(R.id.dialog_right_button);
        assertEquals("View", right.getText().toString());
        assertEquals("Reward claimed", ((TextView) dialog.getView().findViewById(R.id.dialog_title)).getText().toString());
        // "cancel" closes the window
        dialog.getView().findViewById(R.id.dialog_left_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A dismissed fragment may have dropped its dialog or only hidden it, and either case
        // passes.
        assertTrue(dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }
}
