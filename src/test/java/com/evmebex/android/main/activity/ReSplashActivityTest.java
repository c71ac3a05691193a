package com.evmebex.android.main.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.start.StartCommand;

/**
 * From the start: after consent and a login, the next launch shows the server's splash ad
 * (its picture downloaded on the first launch) over home, with its countdown, and skipping it shows
 * home's tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class ReSplashActivityTest {

    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aLaunchAfterTheLoginShowsTheSplashAdThenHome() throws Exception {
        app.login().steps("relaunch");
        app.top(MainActivity.class);
        ImageView ad = (ImageView) app.find("@id/ad_image");
        assertTrue(ad.getHeight() > 0);
        assertNotNull(ad.getDrawable());
        assertTrue(app.api.requests().stream().anyMatch(r -> r.path.equals("/splash/evening.png")));

        app.tap("@id/ad_ignore");
        assertTrue(app.texts().contains("Home"));
        assertTrue(app.find("@id/ad_image") == null);
    }
}
