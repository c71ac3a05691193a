package com.evmebex.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.velnedor.SchemeRouter;

/** The H5 container opens the page that an H5 link names, under its title; no page, no screen. */
@RunWith(RobolectricTestRunner.class)
public class NoTitleWebViewActivityTest {

    @Test
    public void opensTheGivenPageUnderItsTitle() {
        // an H5 link of a page that draws its own title bar opens the screen
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SchemeRouter.dispatch(from, "evmebex://enterH5?title=Rules&&url=rules.html?lygdiynav=1", null));
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<NoTitleWebViewActivity> controller = Robolectric.buildActivity(NoTitleWebViewActivity.class, intent).create();
        NoTitleWebViewActivity page = controller.get();

        assertEquals("http://127.0.0.1:8080/rules.html?lygdiynav=1", page.webView.getUrl());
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
