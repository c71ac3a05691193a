package com.valrodex.android.game.poker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evmebex.android.game.poker.PokerBean;
import com.google.gson.Gson;
import com.valrodex.android.game.R;
import com.valrodex.android.game.poker.dialog.PokerGamePromptDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.config.UserSession;
import app.poker.animation.PokerRoomState;

/** The card games' table state and their prompt dialog (leave, game over). */
@RunWith(RobolectricTestRunner.class)
public class PokerGameTest {
    private final List<String> events = new ArrayList<>();

    private PokerGamePromptDialogFragment show(PokerGamePromptDialogFragment dialog) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        dialog.listener = new PokerGamePromptDialogFragment.ExitDialogListener() {
            @Override
            public void onExit() {
                events.add("exit");
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }
        };
        dialog.show(activity.getSupportFragmentManager(), dialog.getFragmentTag());
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void leavingAStareGameNamesThePointsAndExitsOnConfirm() {
        PokerGamePromptDialogFragment dialog = show(PokerGamePromptDialogFragment.newInstance(2, 6, 3));
        View view = dialog.getView();
        assertEquals("The game is still on; leaving loses 3 points. Leave?",
                ((TextView) view.findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ibtn_cancel).getVisibility());
        view.findViewById(R.id.ibtn_exit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[exit]", events.toString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void gameOverCountsDownAndLeavesByItself() {
        PokerGamePromptDialogFragment dialog = show(PokerGamePromptDialogFragment.newInstance(4));
        TextView exit = dialog.getView().findViewById(R.id.ibtn_exit);
        assertEquals("The game is over.", ((TextView) dialog.getView().findViewById(R.id.tv_msg)).getText().toString());
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.ibtn_cancel).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("(2s)", exit.getText().toString());
        assertEquals("[]", events.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("[exit]", events.toString());
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theTableListsThePlayersFromTheLocalUserOnInSeatOrder() {
        UserSession.setHxUserId("30");
        PokerRoomState state = PokerRoomState.getInstance();
        state.updateFrame(new Gson().fromJson("{\"gamers\":[{\"uid\":10},{\"uid\":20},{\"uid\":30},{\"uid\":40}],"
                + "\"action\":{\"gamers\":[{\"uid\":20},{\"uid\":20}]}}", PokerBean.class));
        StringBuilder order = new StringBuilder();
        for (PokerBean.Gamers g : state.getFrame().getGamers()) order.append(g.uid).append(' ');
        assertEquals("30 40 10 20 ", order.toString());
        assertEquals(30, state.findGamer(0).uid);
        assertEquals(3, state.indexOfUid(20));
        // a uid listed twice among the acting players is taken as nobody's turn
        assertNull(state.findActionGamer(20));
        assertNull(state.findGamer(4));
    }
}
