/*
 * Shows an H5 rules page in a bottom dialog that fills the screen width and slides in from the
 * right. newInstance puts the URL in the arguments. initWidgets reads it and binds the close
 * button, web container and loading image, and onViewCreated builds the web view, shows the
 * loading image and starts the load. The loading flag stays true until the first page completes.
 * Until then a page start hides the web view behind the loading image, and the first completion
 * fades it in over 1.5 seconds and clears the flag, so later loads never hide it. onPause,
 * onResume and onDestroy pause, resume and tear down the web view, and onResume also calls
 * asyncRefresh() in the page.
 */
package com.evmebex.chatroom.fragment.fans;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.chatroom.R;
import com.evmebex.webview.widgets.webview.CommonWebView;
import com.evmebex.webview.widgets.webview.VideoEnabledWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import app.image.ImageManager;

public class FansTeamRuleFragment extends BasicDialogFragment {

    public LinearLayout webContainer;
    public CommonWebView webView;//H5页面
    public ImageView loadingImage;
    /**
     * Created by initHandler only when url is non-empty, and set to null in onDestroy.
     */
    public Handler handler;
    public String url;//页面加载的URL
    /**
     * Kept so that starting a new fade-in can cancel one still running.
     */
    public AlphaAnimation fadeAnimation;

    /**
     * Set back to true in onViewCreated. It turns false at the first 100% progress or page finish.
     */
    public boolean loading = true;//url加载状态

    @Override
    public String getFragmentTag() {
        return FansTeamRuleFragment.class.getName();
    }

    @Override
    public int getResourceId() {
        return R.layout.dialog_fragment_fans_team_rule;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();

        if (dialog != null) {

            Window window = dialog.getWindow();

            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.0f;
            window.setAttributes(lp);

            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);

            // Placement and size match a bottom sheet, but the dialog uses the right-to-left
            // animation style.
            window.setWindowAnimations(com.evmebex.android.redpacket.R.style.dialogFragmentAnim4RightToLeft);
        }
    }

    /**
     * Because the URL travels in the arguments under "url", it is read back in initWidgets rather
     * than passed in directly.
     */
    public static FansTeamRuleFragment newInstance(String url) {
        FansTeamRuleFragment fansTeamRuleFragment = new FansTeamRuleFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fansTeamRuleFragment.setArguments(args);
        return fansTeamRuleFragment;
    }

    @Override
    public void initWidgets() {
        super.initWidgets();
        // initHandler and loadUrl in onViewCreated both depend on this field already being set.
        url = getArguments().getString("url");

        findViewById(R.id.img_close).setOnClickListener(view -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // These ids come from the web view module's resources, so this dialog's layout must
        // contain views with them.
        webContainer = (LinearLayout) findViewById(com.evmebex.webview.R.id.webContainer);
        loadingImage = (ImageView) findViewById(com.evmebex.webview.R.id.ivAnimLoading);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (loadingImage != null) {
            dismissLoading();
        }

        if (handler != null) {
            // Dropping pending messages first means a queued message 2 cannot call dismissLoading
            // after teardown.
            handler.removeCallbacksAndMessages(null);
        }

        handler = null;
        if (webContainer != null && webView != null) {
            // Timers are resumed before destruction unless isBackPay is set, which is the same
            // condition onPause uses to pause them.
            if (!webView.isBackPay) {
                webView.resumeTimers();
            }
            // The web view is detached from its container before destroy(url). Both references are
            // then nulled, so callbacks that check webView != null do nothing afterwards.
            webView.removeAllViews();
            webContainer.removeView(webView);
            webView.destroy(url);
            webView = null;
            webContainer = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // pauseTimers is skipped while isBackPay is set.
            if (!webView.isBackPay) {
                webView.pauseTimers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Timers are resumed here every time, even when onPause skipped pausing them.
            webView.resumeTimers();
            webView.onResume();
            VideoEnabledWebView webView = this.webView;
            // Runs the page's asyncRefresh function on every resume, including the first, when the
            // initial load has only just started.
            String url = "javascript:asyncRefresh()";
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The web view is built in code and filled into webContainer. A transparent background
        // lets the dialog background show through.
        webView = new CommonWebView(getContext());
        webView.setBackgroundColor(Color.TRANSPARENT);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webContainer.addView(webView, layoutParams);
        webView.setWebChromeClient(webChromeClient);
        webView.setWebClientListener(webClientListener);

        // Resetting the flag makes a re-created view hide the page again until its first load
        // completes.
        this.loading = true;
        initHandler();

        // Since loading was just set to true, this path always shows the loading image.
        if (loadingImage != null) {
            if (loading) {
                showLoading();
            } else {
                dismissLoading();
            }
        }

        loadUrl();

    }

    public final void initHandler() {
        // No handler is created for an empty url.
        if (StringUtils.isEmptyOrNullStr(url)) {
            return;
        }
        // message 2 is sent once the page has finished loading
        handler = new Handler(msg -> {
            if (msg == null) {
                return false;
            }
            switch (msg.what) {
                case 2:
                    if (loadingImage != null) {
                        dismissLoading();
                    }
                    break;
                default:
                    break;
            }
            // Returning false hands the message on to the Handler's own handleMessage, which is
            // not overridden here.
            return false;
        });
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (loadingImage != null) {
                // At 100% the loading image is hidden both directly and through message 2, and the
                // first completion also fades the page in. Below 100 the image follows the loading
                // flag, so it reappears only before the first completion.
                if (newProgress == 100) {
                    dismissLoading();
                    if (handler == null) {
                        initHandler();
                    }
                    handler.obtainMessage(2).sendToTarget();
                    if (loading) {
                        // This and onPageFinished can both fire for one load. The first to run
                        // does the fade-in, and clearing loading stops the second from repeating
                        // it.
                        webView.setVisibility(View.VISIBLE);
                        fadeIn(webView, 1500);
                    }
                    loading = false;
                } else {
                    if (loading) {
                        showLoading();
                    } else {
                        dismissLoading();
                    }
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    };

    public CommonWebView.WebClientListener webClientListener = new CommonWebView.WebClientListener() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the web view load every link itself, inside this dialog.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (loadingImage != null) {
                if (loading) {
                    // Only loads before the first completion hide the page behind the loading
                    // image. Later navigations keep it visible.
                    webView.setVisibility(View.GONE);
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (webView != null) {
                if (loading) {
                    webView.setVisibility(View.VISIBLE);
                    fadeIn(webView, 1500);
                }
                loading = false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On error the loading image is removed and the page is shown, but loading stays true,
            // so the next page start hides the page again.
            dismissLoading();
            if (webView != null) {
                webView.setVisibility(View.VISIBLE);
            }
        }
    };

    public final void loadUrl() {
        // An empty url only shows a toast. Nothing loads, and the loading image shown in
        // onViewCreated stays up.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.s("url == null");
        } else {
            VideoEnabledWebView webView = this.webView;
            String url = this.url;
            // The load is also reported to the analytics helper with the same web view and URL.
            webView.loadUrl(url);
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    public final void showLoading() {
        try {
            if (loadingImage != null) {
                // The visibility check stops repeated progress callbacks from restarting the
                // loading.webp image load each time. Exceptions are caught and only printed.
                if (loadingImage.getVisibility() != View.VISIBLE) {
                    loadingImage.setVisibility(View.VISIBLE);
                    ImageManager.loadUrl(SourceWrapper.assets("loading.webp")).load(loadingImage);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void dismissLoading() {
        try {
            if (loadingImage != null) {
                // Hiding sets GONE, so the image gives up its layout space. showLoading treats any
                // visibility other than VISIBLE as hidden.
                if (loadingImage.getVisibility() != View.GONE) {
                    loadingImage.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void fadeIn(View view, int duration) {
        // A null view or a negative duration does nothing, while a zero duration is allowed and
        // shows the view at once.
        if (view == null || duration < 0) {
            return;
        }
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
        fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeAnimation.setDuration(duration);
        // Fill-after keeps the view at full opacity once the animation ends.
        fadeAnimation.setFillAfter(true);
        view.startAnimation(fadeAnimation);
    }
}
