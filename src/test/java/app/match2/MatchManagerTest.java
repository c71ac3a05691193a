package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evmebex.android.game.match.GameMatchState;
import com.evmebex.android.lib.utils.AppManager;
import com.google.gson.Gson;
import com.valrodex.android.game.R;
import com.valrodex.android.game.match.GameMatchDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.gift.AppStart;

/** Game matching: the pushes that open, update and close the match dialog and show the teams. */
@RunWith(RobolectricTestRunner.class)
public class MatchManagerTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        AppStart.images();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppManager.getAppManager().addActivityWithAll(activity);
    }

    @After
    public void tearDown() {
        MatchManager.getInstance().dismissMatchDialog();
        MatchManager.getInstance().dismissResultDialog();
        AppManager.getAppManager().removeActivityWithAll(activity);
    }

    private static GameMatchState state(String json) {
        return new Gson().fromJson(json, GameMatchState.class);
    }

    @Test
    public void matchingShowsTheExpectedTimeAndAFailureOffersToGoBack() {
        // the first push opens the dialog with its state
        MatchManager.getInstance().onMatchMessage("9504", state("{\"state\":2,\"plan_time\":95}"));
        shadowOf(Looper.getMainLooper()).idle();
        GameMatchDialog dialog = MatchManager.getInstance().matchDialog;
        View view = dialog.getView();
        assertEquals("匹配中", ((TextView) view.findViewById(R.id.game_match_title)).getText().toString());
        assertEquals("预计匹配时间01:35", ((TextView) view.findViewById(R.id.game_match_desc)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.game_match_close).getVisibility());

        MatchManager.getInstance().onMatchMessage("9503", state("{\"type\":1}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("匹配失败", ((TextView) view.findViewById(R.id.game_match_title)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.game_match_back).getVisibility());

        // a failure of another type only closes it
        MatchManager.getInstance().onMatchMessage("9503", state("{\"type\":2}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MatchManager.getInstance().matchDialog);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void aFinishedTeamMatchShowsThePlayersTwoATeam() {
        MatchManager.getInstance().onMatchMessage("9504", state("{\"state\":2,\"plan_time\":30}"));
        MatchManager.getInstance().onMatchMessage("9501", state("{\"state\":3,\"model_type\":2,\"user_list\":["
                + "{\"user_id\":1,\"nickname\":\"a\"},{\"user_id\":2,\"nickname\":\"b\"},"
                + "{\"user_id\":3,\"nickname\":\"c\"},{\"user_id\":4,\"nickname\":\"d\"},{\"user_id\":5,\"nickname\":\"e\"}]}"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(MatchManager.getInstance().matchDialog);
        assertTrue(MatchManager.getInstance().resultDialog.isAdded());
        RecyclerView list = MatchManager.getInstance().resultDialog.getView().findViewById(R.id.match_recyclerview);
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
