package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evmebex.android.R;
import com.evmebex.android.common.MyApplication;
import com.evmebex.android.download.DownloadService;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.update.UpdateVersionDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.cache.MmkvHelper;
import app.net.retrofit.ServiceClient;
import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The update check as the launch screen and the about screen run it, and the download its dialog starts, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
    private static final String TIP = "/services/v2/appv2/cache/androidUpdateTip";

    private ApiStubServer server;
    private final List<String> announced = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new ApiStubServer().start(0);
        ((MyApplication) RuntimeEnvironment.getApplication()).onAccountChanged(server.url());
        ServiceClient.retrofit = null;
        AppManager.getAppManager().addActivity(Robolectric.buildActivity(Activity.class).setup().get());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                announced.add(intent.getStringExtra("UPDATE_INFO"));
            }
        }, new IntentFilter("SETTING_NEW_VERSION"));
    }

    @After
    public void tearDown() {
        server.stop();
        AppManager.getAppManager().activityStack.clear();
        UpdateManager.getInstance().update_dialog = null;
    }

    private void check(String data) {
        server.answer(TIP, "{\"errcode\":0,\"errmsg\":\"\",\"data\":" + data + "}");
        UpdateManager.getInstance().checkUpdate(false);
        OrderApiStub.await(() -> !announced.isEmpty());
        assertEquals(1, announced.size());
        assertTrue(server.requests().get(0).query, server.requests().get(0).query.contains("version_code="));
    }

    @Test
    public void aForcedUpdateShowsTheDialogThatCannotBeLeftAndAnnouncesTheVersion() {
        check("{\"new_version\":\"2.0.0\",\"force_update\":1,\"update_title\":\"Version 2\","
                + "\"update_log\":\"Faster rooms\",\"apk_url\":\"" + server.url() + "app-2.0.0.apk\"}");

        assertEquals("2.0.0", announced.get(0));
        assertEquals("2.0.0", MmkvHelper.getStringOrDefault("new_version_name", ""));
        UpdateVersionDialog dialog = UpdateManager.getInstance().update_dialog;
        assertTrue(dialog.isShowing());
        assertEquals("Version 2", ((TextView) dialog.findViewById(R.id.update_title)).getText().toString());
        assertEquals("Faster rooms", ((TextView) dialog.findViewById(R.id.update_dialog_content)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.force_update).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.not_update_ll).getVisibility());

        // its update button has the download service fetch the apk
        dialog.findViewById(R.id.force_update).performClick();
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.url() + "app-2.0.0.apk", download.getStringExtra("filepath"));
    }

    @Test
    public void aTipWithoutAnApkIsNoUpdate() {
        MmkvHelper.saveString("new_version_name", "1.9.0");
        check("{\"new_version\":\"2.0.0\",\"force_update\":1}");

        assertNull(UpdateManager.getInstance().update_dialog);
        assertEquals("", MmkvHelper.getStringOrDefault("new_version_name", ""));
    }
}
