package com.evmebex.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.main.activity.MainActivity;
import com.evmebex.android.replay.activity.AllGameListActivity;
import com.evmebex.share.entity.ShareEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.start.StartCommand;

/**
 * A page's share link opens the share panel, which its cancel closes; its in-app entry opens the friend picker
 * with the shared content; a direct share to WeChat tells that WeChat is not installed, and from a screen other than
 * home it closes and asks for the storage on that screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void theInAppEntryOpensTheFriendPicker() throws Exception {
        app.login();
        // a finger on the panel keeps it open; its cancel closes it
        app.link("evmebex://share?result={\"title\":\"Room 7\"}").tap("@id/share_layout").top(ShareActivity.class);
        app.tap("@id/cancel").top(MainActivity.class);
        app.link("evmebex://share?result={\"title\":\"Room 7\",\"share_url\":\"http://127.0.0.1/r/7\"}");
        app.top(ShareActivity.class);
        app.tap("s_0099");
        ShareSelectMemberActivity picker = app.top(ShareSelectMemberActivity.class);
        ShareEntity shared = (ShareEntity) IntentManager.get().getData(picker.getIntent()).get("share_info_key");
        assertEquals("Room 7", shared.getTitle());
    }

    @Test
    public void aDirectShareToWeChatSaysWeChatIsMissing() throws Exception {
        // the share asks for the storage, which the system refuses at once: the share goes on
        app.login();
        app.link("evmebex://share?result={\"title\":\"Room 8\",\"platform\":1,\"share_url\":\"http://127.0.0.1/r/8\"}");
        String missing = RuntimeEnvironment.getApplication().getString(com.evmebex.android.R.string.stringResource1569);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().anyMatch(t -> missing
                .equals(((TextView) t.getView().findViewById(com.evmebex.android.R.id.toast_text)).getText().toString())));
        app.top(MainActivity.class);
    }

    @Test
    public void aDirectShareFromTheGameListClosesAndAsksForTheStorageThere() throws Exception {
        // the share finishes in its onCreate and asks on the top screen that is not finishing: the game list, paused below it
        app.login().link("evmebex://peiwan");
        app.link("evmebex://share?result={\"title\":\"Room_8\",\"platform\":1,\"share_url\":\"http://127.0.0.1:8080/r/8\"}");
        AllGameListActivity games = app.top(AllGameListActivity.class);
        assertTrue(Arrays.asList(shadowOf(games).getLastRequestedPermission().requestedPermissions)
                .contains("android.permission.WRITE_EXTERNAL_STORAGE"));
    }
}
