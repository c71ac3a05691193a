/*
 * Checks UpdateManager's update dialog for a forced update shown from an RN page, for the launch
 * check, and for a tip that has no APK URL. The check helper logs in, answers the update-tip
 * endpoint, opens the settings RN page, and calls checkUpdate through JsSide before letting the
 * app settle. Because UpdateManager is a singleton, each test clears its update_dialog first. The
 * tests read the dialog's layout and the stored "new_version_name" value.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evmebex.android.update.UpdateVersionDialog;
import com.evmebex.reactnative.JsSide;
import com.evmebex.reactnative.activity.LYGRNActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.cache.MmkvHelper;
import app.start.StartCommand;

/** The update check at launch and the one that an RN page asks for, against the API stand-in, and the download its dialog starts. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    /**
     * The endpoint whose answer carries the new version, the force flag, the texts and the APK
     * URL.
     */
    private static final String TIP = "/services/v2/appv2/cache/androidUpdateTip";

    @Rule
    public final StartCommand app = new StartCommand();

    /** Logs in, opens an RN page and has it check for an update, which the server answers with this. */
    private void check(String data) throws Exception {
        // the dialog of an earlier test of this JVM
        UpdateManager.getInstance().update_dialog = null;
        app.login();
        // "{api}" becomes the stub's URL, so any APK download the dialog starts reaches the same
        // server.
        app.api.answer(TIP, "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + data.replace("{api}", app.api.url()) + "}");
        app.link("evmebex://enterRNView?result={\"routeName\":\"SCENE_SETTING\"}");
        JsSide js = new JsSide(RuntimeEnvironment.getApplication());
        // Hands JsSide the RN activity on top before checkUpdate is called on its module.
        js.onHostResume(app.top(LYGRNActivity.class));
        js.module().checkUpdate();
        app.settle();
    }

    @Test
    public void aForcedUpdateShowsItsDialogWhoseButtonDownloadsTheApk() throws Exception {
        check("{\"new_version\":\"2.0.0\",\"force_update\":1,\"update_title\":\"Version 2\","
                + "\"update_log\":\"Faster rooms\",\"apk_url\":\"{api}app-2.0.0.apk\"}");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Version 2", "Faster rooms")));
        UpdateVersionDialog dialog = UpdateManager.getInstance().update_dialog;
        // With force_update 1, the not_update_ll row is gone. The launch test below sees it
        // visible when force_update is 0.
        assertEquals(View.GONE, dialog.findViewById(com.evmebex.android.R.id.not_update_ll).getVisibility());
        assertEquals("2.0.0", MmkvHelper.getStringOrDefault("new_version_name", ""));

        app.tap("@id/force_update");
        // The button's effect is only visible as a request for the APK path, so the test waits for
        // one to reach the server.
        assertTrue(app.await(() -> app.api.requests().stream().anyMatch(r -> r.path.endsWith("/app-2.0.0.apk"))));
    }

    @Test
    public void theLaunchCheckShowsItsDialogOverTheNextScreen() throws Exception {
        UpdateManager.getInstance().update_dialog = null;
        app.start();
        // The answer is registered after start but before "Agree" is tapped, and the dialog then
        // appears over the screen that follows.
        app.api.answer(TIP, "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"new_version\":\"2.0.0\",\"force_update\":0,"
                + "\"update_title\":\"Version 2\",\"update_log\":\"Faster rooms\",\"apk_url\":\"" + app.api.url() + "app-2.0.0.apk\"}}");
        app.tap("Agree");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("Version 2", "Faster rooms")));
        assertEquals(View.VISIBLE, UpdateManager.getInstance().update_dialog.findViewById(com.evmebex.android.R.id.not_update_ll).getVisibility());
    }

    @Test
    public void aTipWithoutAnApkIsNoUpdate() throws Exception {
        // A stored name is set first, so the empty string asserted below shows that the check
        // cleared it.
        MmkvHelper.saveString("new_version_name", "1.9.0");
        check("{\"new_version\":\"2.0.0\",\"force_update\":1}");
        assertNull(UpdateManager.getInstance().update_dialog);
        assertEquals("", MmkvHelper.getStringOrDefault("new_version_name", ""));
    }
}
