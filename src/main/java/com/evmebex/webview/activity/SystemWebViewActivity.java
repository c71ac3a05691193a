/*
 * Shows one URL, taken from the launching intent, in a platform WebView under a title bar.
 * onCreate sets the window style and layout, reads the extras, and finishes at once if no URL
 * arrived; otherwise it builds the title bar, configures the WebView and loads the page. The
 * chrome client copies each page title into the title bar. The client's URL override keeps every
 * clicked link in the same view. The title bar's back icon, the back key and onBackPressed all
 * step back through the WebView history before leaving the screen.
 */
package com.evmebex.webview.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.webview.R;
import com.evmebex.widgets.TitleBarWhite;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class SystemWebViewActivity extends BasicActivity {
    public WebView webView;
    public TitleBarWhite titleBar;
    /**
     * pageTitle and pageUrl start empty and are overwritten by getExtras, which can leave them
     * null when the matching key is missing.
     */
    public String pageTitle = "";
    public String pageUrl = "";
    public ImageView animLoadingView;
    /**
     * Filled from the "webview_params" extra or bundle entry; the cast is unchecked, so a value of
     * another type fails only where it is used.
     */
    public HashMap<String, String> webParams;

    public int getResourceId() {
        return R.layout.system_activity_webview;
    }

    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.dark_bg), false);
    }

    /**
     * Must run after setContentView, because every view here comes from findViewById on the
     * inflated layout.
     */
    public final void initTitleBar() {
        titleBar = (TitleBarWhite) findViewById(R.id.fragment_container_TB);
        titleBar.setTitle(pageTitle);
        titleBar.setLeftImageVisiable(true);
        titleBar.setDarkStyle(true);
        titleBar.setLineVisibility(View.VISIBLE);
        View lineView = titleBar.getmTitleBottomLine();
        // The cast requires the bottom line's parent to be a RelativeLayout; any other parent
        // throws ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) lineView.getLayoutParams();
        // The line's height is set from 0.5dp, converted to pixels for the device density.
        params.height = DensityUtil.dip2px(0.5f);
        lineView.setLayoutParams(params);
        titleBar.setUpLeftImage(new TitleBarWhite.OnLeftImageClickListener() {
            @Override
            public boolean onLeftImageClick() {

                // Returning true after either branch tells the title bar the click was handled.
                if (webView != null && webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // immersive() comes before setContentView so that the window settings apply to the
        // inflated layout, and getExtras() comes before the URL check so that pageUrl is filled
        // in.
        immersive();
        setContentView(getResourceId());
        getExtras();
        super.onCreate(savedInstanceState);
        // Finishing here leaves titleBar and webView null, which is why the back handlers check
        // webView for null.
        if (StringUtils.isEmptyOrNullStr(pageUrl)) {
            finish();
            return;
        }

        initTitleBar();

        animLoadingView = (ImageView) findViewById(R.id.ivAnimLoading);
        webView = (WebView) findViewById(R.id.webView);
        initWebSettings();
        webView.loadUrl(pageUrl);
        // Each load in this class is followed by the same SensorsDataAutoTrackHelper.loadUrl2 call
        // with the view and URL.
        SensorsDataAutoTrackHelper.loadUrl2(webView, pageUrl);
    }

    public final void getExtras() {
        Intent intent = getIntent();
        // Any extras at all select the direct path. For example, an intent carrying only
        // "webview_url" sets pageTitle to null, and the IntentManager fallback is never tried.
        if (intent.getExtras() != null) {
            pageTitle = intent.getStringExtra("webview_title");
            pageUrl = intent.getStringExtra("webview_url");
            webParams = (HashMap<String, String>) intent.getSerializableExtra("webview_params");

        } else {
            // Used only for intents without extras; if IntentManager also has no data, all three
            // fields keep their earlier values.
            if (null != IntentManager.get().getData(intent)) {
                BundleData data = IntentManager.get().getData(intent);
                pageTitle = (String) data.get("webview_title");
                pageUrl = (String) data.get("webview_url");
                webParams = (HashMap<String, String>) data.get("webview_params");
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while history remains; otherwise the default
        // handling runs, which ends in onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void initWebSettings() {

        // Guards against being called before webView is looked up, or when the layout has no
        // webView id.
        if (webView == null) {
            return;
        }

        // A colour value of 0 is fully transparent, so the layout behind the view shows until the
        // page paints.
        webView.setBackgroundColor(0);
        WebSettings webSetting = webView.getSettings();

        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDomStorageEnabled(true);

        webSetting.setAllowFileAccess(false);
        // These two file-URL setters exist only from API 16, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        webSetting.setSavePassword(false);
        webSetting.setAppCacheEnabled(false);
        // Fixing the text zoom at 100 keeps page text at its own size whatever the system font
        // scale is.
        webSetting.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // setMediaPlaybackRequiresUserGesture exists only from API 17.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            webSetting.setMediaPlaybackRequiresUserGesture(false);
        }

        // The clients are attached last, so any load started before this point would run without
        // them.
        webView.setWebViewClient(new UrlWebViewClient());
        webView.setWebChromeClient(new TitleChromeClient());

    }

    public class TitleChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // pageTitle tracks the latest page title, replacing the one passed in the intent.
            pageTitle = title;
            // The null check covers a title arriving when no title bar has been set.
            if (titleBar != null) {
                titleBar.setTitle(pageTitle);
            }
        }

    }

    public class UrlWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The URL is logged at error level, so it appears even when lower log levels are
            // filtered out.
            LogUtils.e("SystemWebView", url);
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
            // Because this returns true after loading the URL itself, the WebView performs no
            // navigation of its own, and each link stays in this activity's history.
            return true;
        }

    }

}
