/*
 * Hosts one CommonWebView inside an inflated container and keeps it transparent and pointed at a
 * single URL. Construction inflates the layout and builds the web view. reload(String) then shows,
 * hides, loads or resumes it depending on the URL, while destroy() tears it down and clears the
 * container, URL and view references. Navigation requests come back through filterUrl, which hands
 * URLs with the app's custom scheme prefix to the gift module, together with the callback set
 * through setiWebViewCallBack.
 */
package com.evmebex.webview.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ProcessUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.webview.R;
import com.evmebex.webview.widgets.webview.CommonWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebView;

import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.velnedor.SchemeRouter;
import app.webview.jsbridge.WebPageControl;

public class PendantsWebView extends RelativeLayout {

    /**
     * Looked up in init and again in initWebView, because destroy() sets it to null.
     */
    public LinearLayout webContainer;
    /**
     * Holds the URL reload last loaded; a call with the same URL resumes the page instead of
     * loading it again.
     */
    public String mUrlStr = "";

    /**
     * webview
     */
    public CommonWebView mWebview;

    public SchemeRouter.SchemeResultCallback iWebViewCallBack = null;


    public PendantsWebView(@androidx.annotation.NonNull Context context) {
        super(context);
        init(context);
    }

    public PendantsWebView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PendantsWebView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public PendantsWebView(@androidx.annotation.NonNull Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here; the layout is inflated into this view (attach flag true), so
     * the container is found inside it before the web view is added.
     */
    private void init(Context context) {
        webContainer = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.pendants_webview, this, true).findViewById(R.id.webContainer);
        initWebView();
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        // Clears any earlier web view first; on the first call mWebview is still null, so the
        // guarded teardown inside destroy() is skipped.
        destroy();
        //非主进程使用以进程名为后缀的独立 WebView 数据目录
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            // On API 28 and later, a process whose name differs from the package name gets its own
            // WebView data directory suffix, set before the CommonWebView below is built; failures
            // are only printed so the view is still created.
            try
            {
                String currentProcessName = ProcessUtil.getCurrentProcessName(AppMaster.getInstance().getAppContext());
                String packageName = AppMaster.getInstance().getAppContext().getPackageName();
                if (!StringUtils.isEmptyOrNullStr(packageName) && !packageName.equals(currentProcessName)) {
                    try {
                        WebView.setDataDirectorySuffix(currentProcessName);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The top activity is passed because CommonWebView casts its context to Activity for its
        // JS bridge and shows dialogs on it.
        mWebview = new CommonWebView(AppManager.getAppManager().topActivity(), new WebPageControl() {
            @Override
            public void onAmplitude(double amplitude) {
                // Forwards each amplitude to the page's "updateVolume" handler as a one-element
                // argument array.
                if (mWebview != null) {
                    mWebview.callHandler("updateVolume", new Object[]{amplitude});
                }
            }

            @Override
            public void close() {
            }

            @Override
            public void reload() {
            }
        });
        mWebview.setBackgroundColor(0);
        mWebview.getBackground().setAlpha(0);
        // Looked up again because a destroy() on an existing web view leaves webContainer null,
        // and addView below needs it.
        webContainer = (LinearLayout) findViewById(R.id.webContainer);
        webContainer.addView(mWebview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mWebview.setWebClientListener(new CommonWebView.WebClientListener() {
            // All three page callbacks make the web view visible; this also undoes the GONE that
            // CommonWebView applies in its own error handler before it calls this listener.
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("---PendantsWebView [[onPageFinished------------->" + url);
                if (mWebview != null) {
                    mWebview.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (mWebview != null) {
                    mWebview.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.e("---PendantsWebView [[onReceivedError------------->" + description);
                if (mWebview != null) {
                    mWebview.setVisibility(VISIBLE);
                }
            }

            // Returning true makes CommonWebView.filterUrl stop, so custom-scheme URLs are neither
            // routed nor loaded there.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return filterUrl(url);
            }
        });
    }

    public void destroy() {
        KeyboardUtils.hideKeyboard(mWebview);
        // Teardown runs only when both container and view exist; afterwards all three references
        // are null, so reload returns right after setting visibility until initWebView runs again.
        if (webContainer != null && mWebview != null) {
            mWebview.removeAllViews();
            webContainer.removeView(mWebview);
            mWebview.destroy(mUrlStr);
            mUrlStr = null;
            mWebview = null;
            webContainer = null;
        }
    }

    /**
     * 过滤url
     *
     * @param url
     * @return true表示是域名内定制的url,并已经被处理. false表示不需要该Activity处理
     */
    public boolean filterUrl(String url) {
        //evmebex:// 开头的自定义链接交给模块处理
        if (!StringUtils.isEmptyOrNullStr(url) && url.startsWith("evmebex://")) {

            // Returns true even when no gift module is registered, so the URL is consumed either
            // way; empty or null URLs fall through to false.
            GiftModule giftModuleService = ModuleHolder.getInstance().getGiftModule();
            if (giftModuleService != null) {
                giftModuleService.requestGiftWithListener(getContext(), url, "", iWebViewCallBack);
            }
            return true;
        }
        LogUtils.e("PendantsWebView [[filterUrl------------->" + false);
        return false;
    }

    public CommonWebView getWebview() {
        return mWebview;
    }

    /**
     * 刷新页面
     */
    public void refreshPage() {
        // Asks the page's "refreshPage" handler to refresh, with argument 0, instead of reloading
        // the URL.
        if (mWebview != null) {
            mWebview.callHandler("refreshPage", new Object[]{0});
        }
    }

    public void reload(String url) {
        // An empty or null URL hides the whole view; any other URL makes it visible before the web
        // view is checked.
        if (StringUtils.isEmptyOrNullStr(url)) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        if (mWebview == null) {
            return;
        }
        // Same URL as last time: reload("a") twice loads once, and the second call only resumes
        // timers and the view.
        if (mUrlStr != null && mUrlStr.equals(url)) {
            mWebview.resumeTimers();
            mWebview.onResume();
            return;
        }
        // The URL is recorded before loading so the next call with it takes the resume path; the
        // load is also reported to the analytics helper.
        mUrlStr = url;
        mWebview.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(mWebview, url);
    }

    public void setiWebViewCallBack(SchemeRouter.SchemeResultCallback iWebViewCallBack) {
        this.iWebViewCallBack = iWebViewCallBack;
    }
}
