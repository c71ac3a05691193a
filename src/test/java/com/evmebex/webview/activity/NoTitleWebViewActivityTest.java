package com.evmebex.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The H5 container opens the page that the launch names, under its title; no page, no screen. */
@RunWith(RobolectricTestRunner.class)
public class NoTitleWebViewActivityTest {

    @Test
    public void opensTheGivenPageUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoTitleWebViewActivity.class)
                .putExtra("webview_title", "Rules")
                .putExtra("webview_url", "http://127.0.0.1:8080/rules.html");
        ActivityController<NoTitleWebViewActivity> controller = Robolectric.buildActivity(NoTitleWebViewActivity.class, intent).create();
        NoTitleWebViewActivity page = controller.get();

        assertEquals("http://127.0.0.1:8080/rules.html", page.webView.getUrl());
        assertEquals("Rules", page.titleView.getText().toString());
        controller.destroy();
    }

    @Test
    public void closesWithoutAPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoTitleWebViewActivity.class);
        ActivityController<NoTitleWebViewActivity> controller = Robolectric.buildActivity(NoTitleWebViewActivity.class, intent).create();
        assertTrue(controller.get().isFinishing());
        controller.destroy();
    }
}
