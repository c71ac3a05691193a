/*
 * Shows TeenagerMainDialog in a bare FragmentActivity for user 7, with the stored map already
 * holding user 42 as true, then clicks its finish view. Afterwards the dialog must be gone, the
 * map must still hold 42 as true with 7 added as false, and the flag isTeenagerDialogShowed must
 * be set.
 */
package com.evmebex.android.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.cache.MmkvHelper;
import app.config.UserSession;
import app.velnedor.SharedPrefs;

/** The youth-mode notice: closing it records, per user, that it was seen. */
@RunWith(RobolectricTestRunner.class)
public class TeenagerMainDialogTest {

    @Test
    public void closingTheNoticeMarksItSeenForThisUserAndKeepsTheOthers() {
        UserSession.setHxUserId("7");
        MmkvHelper.putString("SP_TEENAGER_MAIN_DIALOG_IS_USER_FIRST_RUN", "{\"42\":true}");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TeenagerMainDialog dialog = new TeenagerMainDialog();
        dialog.show(activity.getSupportFragmentManager(), "TeenagerMainDialog");
        // Idling the main looper runs the pending fragment transaction, so the dialog's view
        // exists before it is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.requireView().findViewById(R.id.tv_finish).performClick();
        // A second idle lets the dismissal complete before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isAdded());
        String seen = MmkvHelper.getStringOrDefault("SP_TEENAGER_MAIN_DIALOG_IS_USER_FIRST_RUN", "");
        assertTrue(seen, seen.contains("\"42\":true") && seen.contains("\"" + UserSession.getHxUserId() + "\":false"));
        assertTrue(SharedPrefs.getBooleanOrDefault("isTeenagerDialogShowed", false));
    }
}
