/*
 * Checks the call-mode screen against canned answers for the get and modify call-settings
 * requests. The stored switch value 1 must select the first mode's icon, and a tap on the second
 * mode must send switch=2 and swap which icon shows the selected drawable.
 */
package com.evmebex.android.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.evmebex.oss.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.net.stub.ApiStubServer;
import app.order.OrderApiStub;

/** The call-mode setting: the stored mode is shown, and a tapped mode is sent and then shown. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallSettingActivityTest {

    private ApiStubServer server;

    @Before
    public void setUp() throws Exception {
        server = OrderApiStub.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theStoredModeIsShownAndATappedModeIsSaved() {
        // Both answers are set before the activity is built, since its setup triggers the settings
        // load.
        server.answer("/services/v1/pumpkin/getcallsettings", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{\"switch\":1}}");
        server.answer("/services/v1/pumpkin/modifycallsettings", "{\"errcode\":0,\"errmsg\":\"\",\"data\":{}}");
        ActivityController<VoiceCallSettingActivity> screen = Robolectric.buildActivity(VoiceCallSettingActivity.class).setup();
        VoiceCallSettingActivity page = screen.get();
        try {
            shownAndSaved(page);
        } finally {
            // Pause, stop and destroy run even when an assertion fails, so the screen never
            // outlives the test.
            screen.pause().stop().destroy();
        }
    }

    private void shownAndSaved(VoiceCallSettingActivity page) {
        // Waits until the loaded answer has set callType to the stored 1.
        OrderApiStub.await(() -> page.callType == 1);
        assertEquals(R.drawable.icon_voice_selected, shadowOf(page.iconCallMode1.getBackground()).getCreatedFromResId());

        page.layoutCallMode2.performClick();
        // Two requests means the load and then the modify; the drawable check waits for the screen
        // to show mode 2 as selected.
        OrderApiStub.await(() -> server.requests().size() == 2
                && shadowOf(page.iconCallMode2.getBackground()).getCreatedFromResId() == R.drawable.icon_voice_selected);

        // Index 1 is the modify request, whose form must carry the tapped mode 2.
        assertEquals("2", OrderApiStub.form(server.requests().get(1).body).get("switch"));
        assertEquals(R.drawable.icon_voice_unselect, shadowOf(page.iconCallMode1.getBackground()).getCreatedFromResId());
    }
}
