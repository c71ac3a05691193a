package com.evmebex.webview.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.evmebex.android.R;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.main.activity.ReSplashActivity;
import com.evmebex.privacy.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.config2.AppConfig;

/** An H5 page in the system web view: the privacy policy that the launch screen's privacy dialog links, under its title; no page, no screen. */
@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    @Test
    public void opensThePrivacyPolicyUnderItsTitle() {
        // the launch screen's privacy dialog links its privacy policy
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), ReSplashActivity.class);
        ActivityController<ReSplashActivity> splash = Robolectric.buildActivity(ReSplashActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ((PrivacyDialog) ShadowDialog.getLatestDialog()).titleContent;
        Spanned links = (Spanned) text.getText();
        // the second link, after the user agreement
        links.getSpans(0, links.length(), ClickableSpan.class)[1].onClick(text);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).setup().get();

        WebView webView = activity.findViewById(R.id.webView);
        String page = AppMaster.getInstance().getOtherH5ServiceAddr() + AppConfig.getPrivacyPolicyUrl();
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertEquals("<<隐私政策>>", ((TextView) activity.findViewById(R.id.title_bar_title)).getText().toString());
        splash.pause().stop().destroy();
    }

    @Test
    public void closesWithoutAPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemWebViewActivity.class)
                .putExtra("webview_title", "Rules");
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class, intent).create().get();
        assertTrue(activity.isFinishing());
    }
}
