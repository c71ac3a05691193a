/*
 * Shows ChatRoomMoneyFirstChargeDialog over a bare FragmentActivity, with a balance and a listener
 * that records what it is handed. It then taps either the apply or the close button. Apply must
 * pass the same balance object on and remove the dialog; close must pass nothing on and also
 * remove it.
 */
package com.evmebex.chatroom.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.chatroom.entity.BalanceEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.gift.AppStart;

/** The first-charge offer, shown over a room as the room's first-charge button shows it. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomMoneyFirstChargeDialogTest {

    private ActivityController<FragmentActivity> room;
    /**
     * Set only by the listener, so it stays null in a test where the listener never fires.
     */
    private BalanceEntity handedOn;

    @After
    public void tearDown() {
        room.destroy();
    }

    /**
     * Balance and listener are set before show, so both are in place once the dialog is up.
     */
    private ChatRoomMoneyFirstChargeDialog show(BalanceEntity balance) {
        AppStart.images();
        room = Robolectric.buildActivity(FragmentActivity.class).setup();
        ChatRoomMoneyFirstChargeDialog offer = new ChatRoomMoneyFirstChargeDialog();
        offer.setBalance(balance);
        offer.setListener(entity -> handedOn = entity);
        offer.show(room.get().getSupportFragmentManager(), "firstChargeDialog");
        // Idling the main looper runs the pending fragment transaction, so the dialog and its
        // buttons exist when this returns.
        shadowOf(Looper.getMainLooper()).idle();
        return offer;
    }

    @Test
    public void applyingHandsTheRoomsBalanceOnAndCloses() {
        BalanceEntity balance = new BalanceEntity();
        ChatRoomMoneyFirstChargeDialog offer = show(balance);
        assertTrue(offer.getDialog().isShowing());

        offer.applyButton.performClick();
        // Runs the dismissal the click queued before isAdded is read.
        shadowOf(Looper.getMainLooper()).idle();

        // assertSame requires the very object given to setBalance, not an equal one.
        assertSame(balance, handedOn);
        assertFalse(offer.isAdded());
    }

    @Test
    public void closingHandsNothingOn() {
        ChatRoomMoneyFirstChargeDialog offer = show(new BalanceEntity());

        offer.closeButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(handedOn);
        assertFalse(offer.isAdded());
    }
}
