package com.evmebex.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmebex.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An H5 page in the system web view: the page named by the launch, under its title; no page, no screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    @Test
    public void opensTheGivenPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewActivity.class)
                .putExtra("webview_title", "Rules")
                .putExtra("webview_url", "http://127.0.0.1:8080/rules.html");
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("http://127.0.0.1:8080/rules.html", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Rules", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
    }

    @Test
    public void closesWithoutAPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewActivity.class)
                .putExtra("webview_title", "Rules");
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
