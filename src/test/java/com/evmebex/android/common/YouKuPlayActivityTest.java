package com.evmebex.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.URLEncoder;

import app.velnedor.SchemeRouter;

/** Job 74: a page's play-video link opens the web player on the video's player page; a link without one closes it. */
@RunWith(RobolectricTestRunner.class)
public class YouKuPlayActivityTest {

    @Test
    public void aPlayVideoLinkOpensThePlayerPage() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        String video = "{\"title\":\"Clip\",\"playerUrl\":\"http://127.0.0.1:8080/player/6.html\"}";
        assertTrue(SchemeRouter.dispatch(page, "evmebex://playvideo?result=" + URLEncoder.encode(video, "utf-8"), null));
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(YouKuPlayActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<YouKuPlayActivity> player = Robolectric.buildActivity(YouKuPlayActivity.class, intent).setup();
        assertEquals("http://127.0.0.1:8080/player/6.html", player.get().webView.getUrl());
        player.destroy();

        assertTrue(SchemeRouter.dispatch(page, "evmebex://playvideo", null));
        ActivityController<YouKuPlayActivity> none = Robolectric.buildActivity(YouKuPlayActivity.class,
                shadowOf(page).getNextStartedActivity()).create();
        assertTrue(none.get().isFinishing());
        none.destroy();
    }
}
