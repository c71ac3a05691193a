/*
 * Plays web content in a full-size web view that is added to a container at runtime, with a close
 * button, a reload panel for load failures and a fullscreen video handler. onCreate reads the page
 * address from the "webview_url" extra and closes when it is empty. initWidgets builds the web
 * view, attaches a VideoChromeClient with the normal and video layouts, and loads the page. Links
 * the page opens pass through handleUrl, which intercepts one scheme type and a rotate URL that
 * toggles landscape fullscreen. Back presses go first to the video client, then to web history
 * unless the previous page is an OAuth binding page, while pause, resume and destroy keep the web
 * view in step with the activity.
 */
package com.evmebex.android.common;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.mvpbase.BaseActivity;
import com.evmebex.reactnative.R;
import com.evmebex.webview.widgets.webview.CommonWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebHistoryItem;
import com.tencent.smtt.sdk.WebView;

import app.velnedor.SchemeRouter;
import app.webview.jsbridge.VideoChromeClient;

public class YouKuPlayActivity extends BaseActivity implements View.OnClickListener{

    public CommonWebView webView;
    /**
     * Read from the intent in onCreate and reused for both the first load and every reload.
     */
    public String url;
    public LinearLayout webContainer;
    public View loadingFailLayout;
    public ImageView closeButton;

    public VideoChromeClient chromeClient;


    @Override
    public int getResourceId() {
        return R.layout.activity_youku_play;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void initWidgets() {
        // Returns before any view lookup when url is empty; onCreate finishes the activity in that
        // case.
        if (StringUtils.isEmptyOrNullStr(url)){
            return;
        }
        View second = findViewById(R.id.title_container);

        // Created in code rather than from the layout, so onDestroy must detach and destroy it
        // itself.
        webView = new CommonWebView(this);
        webContainer = (LinearLayout) findViewById(R.id.webContainer);
        closeButton = findViewById(com.evmebex.oss.R.id.close);
        ViewGroup.LayoutParams overallLp = new ViewGroup.LayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.addView((webView),overallLp);
        loadingFailLayout = findViewById(R.id.loading_fail_layout);
        // Hidden until onReceivedError shows it; a tap on ll_reload hides it again.
        loadingFailLayout.setVisibility(View.GONE);
        findViewById(R.id.ll_reload).setOnClickListener(this);
        // Init layouts and settings
        View nonVideoLayout = findViewById(R.id.nonVideoLayout);
        ViewGroup videoLayout = (ViewGroup) findViewById(R.id.videoLayout);

         // Inflated without a parent and passed to VideoChromeClient together with both layouts
         // and the web view.
         View getVideoLoadingProgressView = getLayoutInflater().inflate(R.layout.view_loading_video, null);
        // Create a client to handle callbacks
        chromeClient = new VideoChromeClient(nonVideoLayout, videoLayout,getVideoLoadingProgressView,webView){
            //这个方法中可以得到 loading 的进度，合理利用就能做出一个像模像样的 loading 动画
            @Override
            public     void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        };

        chromeClient.setOnToggledFullscreen(new VideoChromeClient.FullscreenToggleListener(this,second));
        webView.setWebChromeClient(chromeClient);
        webView.setWebClientListener(new CommonWebView.WebClientListener() {

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap icon) {
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                    String failingUrl) {
                // Shows the reload panel; the web view is made visible again when reload is
                // tapped.
                if (loadingFailLayout != null) {
                    loadingFailLayout.setVisibility(View.VISIBLE);
                }
            }

             @Override
             public boolean shouldOverrideUrlLoading(WebView view, String url) {
                 // When handleUrl returns true, the web view does not load that URL itself.
                 return handleUrl(url);
             }

        });

        webView.loadUrl(url);
        // Reports the load to the analytics helper; the reload path repeats both calls.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        closeButton.setOnClickListener(this);
    }

    /**
     * Returns true for URLs the activity consumes: those whose SchemeRouter type is 26, and the
     * exact rotate URL. Every other URL returns false and loads normally.
     */
    public boolean handleUrl(String url) {
        boolean isNav = false;
        int i = SchemeRouter.getSchemeType(url);
        if (i == 26) {
            isNav = true;
        }
        // Flips orientation based on the current configuration. From portrait it requests
        // landscape, sets the fullscreen flag, switches system bars to low-profile mode and hides
        // the close button; otherwise it reverses all three.
        if ("evmebex://rotate".equals(url)){
            isNav = true;
            Window window = getWindow();
            final WindowManager.LayoutParams attrs = window.getAttributes();
            if (getOrientation() == Configuration.ORIENTATION_PORTRAIT){
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
                if (closeButton != null) {
                    closeButton.setVisibility(View.GONE);
                }
            }else{
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (closeButton != null) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
            // Flag edits on attrs take effect only once they are written back with setAttributes.
            window.setAttributes(attrs);
        }
        return isNav;
    }

    public final int getOrientation(){
        // Reads the current configuration, so it reflects the orientation before any requested
        // change has applied.
        return getResources().getConfiguration().orientation;
    }

    @Override
    public void onBackPressed() {
        // The video client gets the first chance at the press; web history or the default back
        // runs only when the client is absent or returns false.
        if (null == chromeClient || !chromeClient.onBackPressed()) {
            // Steps back in history only when there is an entry to go to and the previous entry is
            // not the OAuth page; otherwise the activity closes.
            if (null != webView && webView.canGoBack() && !isOauthHistory()) {
                webView.goBack();
                return;
            }
            super.onBackPressed();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v){
        switch (v.getId()) {
            case com.evmebex.oss.R.id.close:
                finish();
                break;
            case R.id.ll_reload:
                // With no network a toast is shown and the panel stays. The click is tracked
                // before returning, so each click is recorded once.
                if(!DeviceUtils.isNetWorkConnected(MyApplication.getInstance())){
                    ToastUtil.showToast(getResources().getString(com.evmebex.oss.R.string.a_0210));
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                webView.setVisibility(View.VISIBLE);
                loadingFailLayout.setVisibility(View.GONE);
                webView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(webView, url);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, ahead of the base class setup.
        CommonUtil.hideSupportActionBar(this, true, true);
        Intent it = getIntent();
        // Assigned before super.onCreate so that initWidgets, which returns early on an empty url,
        // sees the value if the base class calls it during onCreate.
        url = it.getStringExtra("webview_url");
        super.onCreate(savedInstanceState);

        // An empty or missing URL closes the activity.
        if (StringUtils.isEmptyOrNullStr(url)){
            finish();
            return;
        }
    }


    @Override
    public void onDestroy() {
        hideKeybroad();
        // Removes the child views, detaches the web view from its container and then destroys it.
        // Setting both fields to null makes later null checks in onPause, onResume and
        // onBackPressed skip them.
        if (null != webContainer && null != webView) {
            webView.removeAllViews();
            webContainer.removeView(webView);
            webView.destroy();
            webView = null;
            webContainer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(null!=webView){
            webView.onPause();
            // pauseTimers pauses timers for all web views in the process, so the call is skipped
            // when isBackPay is set and the timers keep running.
            if (!webView.isBackPay) {
                webView.pauseTimers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(null!=webView){
            // Timers are resumed on every resume, whether or not onPause paused them.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    /**
     * Checks the history entry just before the current one; at the first entry (index 0) there is
     * nothing behind it, so it returns false.
     */
    public final boolean isOauthHistory() {

        WebBackForwardList backForwardList = webView.copyBackForwardList();
        int currentIdx = backForwardList.getCurrentIndex();
        boolean isOauthHistory = false;
        if (currentIdx > 0) {
            WebHistoryItem item = backForwardList.getItemAtIndex(currentIdx - 1);
            String url = item.getUrl();
            // Matches by substring, so any URL that contains the OAuth binding path counts.
            if (url.contains("/x/api-bind/oauth.html")) {
                isOauthHistory = true;
            }
        }
        return isOauthHistory;

    }
}
