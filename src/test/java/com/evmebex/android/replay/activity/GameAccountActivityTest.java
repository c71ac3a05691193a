package com.evmebex.android.replay.activity;

import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.main.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.start.StartCommand;

/** Job 61, from the start: the game-binding link lists the server's game accounts, and a tapped account is picked. */
@RunWith(RobolectricTestRunner.class)
public class GameAccountActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theBindingLinkListsTheAccountsAndOneIsPicked() throws Exception {
        app.login().link("evmebex://enterBindGameScene");
        app.top(GameAccountActivity.class);
        RecyclerView list = (RecyclerView) app.find("@id/recyclerView");
        assertTrue(list.getHeight() > 0 && list.getChildCount() >= 2);
        assertTrue(app.texts().containsAll(Arrays.asList("Honor of Kings, WeChat server", "wolf", "Honor of Kings, QQ server", "fox")));

        // the picked account goes back to the screen that asked
        app.tap("fox");
        app.top(MainActivity.class);
    }
}
