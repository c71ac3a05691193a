package com.evmebex.android.common;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

import app.start.StartCommand;

/** A page's play-video link opens the web player on the video's player page. */
@RunWith(RobolectricTestRunner.class)
public class YouKuPlayActivityTest {
    @Rule
    public final StartCommand app = new StartCommand();

    @Test
    public void aPlayVideoLinkOpensThePlayerPage() throws Exception {
        String video = "{\"title\":\"Clip\",\"playerUrl\":\"" + app.login().api.url() + "player/6.html\"}";
        // The JSON is URL-encoded so that its quotes, colons and slashes survive as one query
        // value of the link.
        app.link("evmebex://playvideo?result=" + URLEncoder.encode(video, "utf-8"));
        assertEquals(app.api.url() + "player/6.html", app.top(YouKuPlayActivity.class).webView.getUrl());
    }
}
