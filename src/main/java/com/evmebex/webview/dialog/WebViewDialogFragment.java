package com.evmebex.webview.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.android.lib.utils.ToastUtil;
import com.evmebex.android.lib.utils.UIHandler;
import com.evmebex.dialog.LoadingDialog;
import com.evmebex.oss.http.IOSSCompletedCallback;
import com.evmebex.oss.http.OssAsyncService;
import com.evmebex.oss.oss.OssUploadManager;
import com.evmebex.share.entity.DynamicProxyEntity;
import com.evmebex.share.entity.DynamicProxyExt;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.webview.R;
import com.evmebex.webview.entity.ChatEntity;
import com.evmebex.webview.widgets.webview.CommonWebView;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import app.config.UserSession;
import app.image.ImageManager;
import app.velnedor.SchemeRouter;
import app.social.control.FriendsManager;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.share.ShareCallback;
import app.base.content.parser.ShareUrlParser;
import app.webview.jsbridge.VideoChromeClient;
import app.webview.jsbridge.WebPageControl;
import app.core.web.util.WebUrlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Implements Handler.Callback, but the handler field is built in initHandler with its own
 * anonymous callback, so messages sent to that field never reach this class's handleMessage.
 */
public class WebViewDialogFragment extends BasicDialogFragment implements View.OnClickListener, ShareCallback, Handler.Callback {

    /**
     * Extra parameters passed with targetUrl to webView.loadUrl(params, url). onViewCreated
     * creates it empty, release nulls it, and an URL returned from REQUEST_CODE_OPEN_URL clears
     * it.
     */
    public HashMap<String, String> params;

    public CommonWebView webView;
    public ImageView closeButton;
    public LinearLayout webContainer;
    public ImageView loadingView;
    public View loadingFailLayout;
    public ObjectAnimator rotationAnimator;
    public ShareEntity shareEntity;
    public VideoChromeClient chromeClient;

    /**
     * targetUrl is read from the "target" argument. lastUrl records what this instance last
     * started loading; onViewCreated compares the two, and the web view receives lastUrl when
     * destroyed.
     */
    public String targetUrl;
    public String lastUrl;

    /**
     * While true, each page start hides the web view behind the loading image. The first
     * onPageFinished shows the view and clears the flag, so later navigations stay visible.
     */
    public boolean firstLoad = true;
    /**
     * Set only by scheme type 116. Once true, the 15-second timer posted by loadPage skips
     * closeDialog.
     */
    public boolean timedOut = false;

    /**
     * Created by initHandler on the thread that calls it, and set to null by release after its
     * queue is cleared. Code that posts to it checks for null first, except handleScheme's type 21
     * branch, which recreates it.
     */
    public Handler handler;

    /**
     * Page JavaScript function name taken from a scheme type 24 URL. It is checked with
     * isJsFunctionName before the picker opens and again before the upload result is injected.
     */
    public String uploadCallbackName;

    public LoadingDialog loadingDialog;

    /**
     * At most one upload runs at a time: uploadImage cancels and replaces any earlier service.
     */
    public OssAsyncService ossService;

    /**
     * Request codes dispatched by onActivityResult. Code 999 belongs to the web chrome client's
     * file chooser.
     */
    private static final int REQUEST_CODE_OPEN_URL = 1;

    private static final int REQUEST_CODE_JS_PARAM = 2;

    private static final int REQUEST_CODE_SELECT_PICTURE = 3;

    private static final int REQUEST_CODE_FILECHOOSER = 999;

    /**
     * Values of Message.what sent to the handler. Only the switch built in initHandler reads them.
     */
    private static final int MSG_LOADING_FINISHED = 0x02;
    private static final int MSG_ANIM_CANCEL = 0x0c;
    private static final int MSG_SHOW_SHARE = 0x04;
    private static final int MSG_BACK_HIDE = 0x05;
    private static final int MSG_QIEKEZHE_SCAN = 0x0a;
    private static final int MSG_QIEKEZHE_CHAT = 0x0b;

    /**
     * Matches a dotted JavaScript identifier path. "page.onImage" and "$cb" match. "cb()" fails
     * because parentheses are not allowed, "1cb" fails because the first character must be a
     * letter, _ or $, and "a..b" fails because of the empty segment.
     */
    private static final Pattern JS_FUNCTION_NAME = Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    /**
     * Null yields false instead of throwing, and matches() requires the whole string to fit, so
     * any trailing code after a valid name is rejected.
     */
    private static boolean isJsFunctionName(String name) {
        return name != null && JS_FUNCTION_NAME.matcher(name).matches();
    }

    public WebViewDialogFragment() {
        Runnable hideLoadingTask = () -> UIHandler.get().post(() -> loadingView.setVisibility(View.GONE));
    }

    /**
     * The argument is read back in onViewCreated under the same "target" key, with "" as the
     * default.
     */
    public static WebViewDialogFragment newInstance(String target) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("target", target);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    /**
     * Runs through UIHandler so callers on other threads, such as web client callbacks and timers,
     * can close the dialog. dismissAllowingStateLoss lets the dismiss proceed even after the host
     * has saved its state.
     */
    public final void closeDialog() {
        UIHandler.run(() -> {
            dismissLoading();
            release();
            dismissAllowingStateLoss();
        });
    }

    /**
     * Can run more than once, for example from closeDialog and then onDestroy. Later calls find
     * handler, webContainer and webView already null and skip those steps.
     */
    public final void release() {
        params = null;
        shareEntity = null;
        KeyboardUtils.hideKeyboard(webView);
        if (null != loadingView) {
            dismissLoading();
        }
        if (null != handler) {
            // Removes every pending message and runnable, including the 15-second timeout and any
            // queued javascript: loads, so none of them runs after teardown.
            handler.removeCallbacksAndMessages(null);
        }
        cancelAnimation();
        handler = null;
        if (null != webContainer) {
            if (null != webView) {
                // onPause pauses timers only when isBackPay is false, so the same condition
                // resumes them here before the view is destroyed.
                if (!webView.isBackPay) {
                    webView.resumeTimers();
                }
                webView.removeAllViews();
                webContainer.removeView(webView);
                webView.destroy(lastUrl);//销毁的时候传递最后一次加载的url过去
                webView = null;
                // webContainer is cleared only together with webView; if webView was already null,
                // the container reference is kept.
                webContainer = null;
            }
        }
    }

    /**
     * Any exception from dismiss is logged, and the reference is cleared on both paths, so a later
     * call is a no-op.
     */
    public void hideUploadLoading() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Does nothing when targetUrl is empty, leaving handler as it was. Otherwise it replaces any
     * existing handler. The callback always returns false.
     */
    public final void initHandler() {
        if (StringUtils.isEmptyOrNullStr(targetUrl)) return;
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (null == msg) {
                    return false;
                }
                switch (msg.what) {
                    case MSG_ANIM_CANCEL:
                        cancelAnimation();
                        break;

                    case MSG_SHOW_SHARE:
                        Object shareData = msg.obj;
                        if (null == shareData) break;
                        // Turns a share scheme URL into a ShareEntity. showShare is called whether
                        // or not parsing produced an entity.
                        shareEntity = ShareUrlParser.parse(shareData.toString());
                        if (null != shareEntity) {
                            shareEntity.setClick_type(3);
                            shareEntity.setShareType("H5");
                            // ext is serialised before the dynamic proxy entity is attached, so
                            // the JSON does not contain the proxy entity.
                            shareEntity.setExt(JSON.toJSONString(shareEntity));

                            // The chat-specific URL wins when present. An empty or null
                            // share_url_chat falls back to share_url.
                            final String share_url_chat = StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_chat()) ? shareEntity.getShare_url() : shareEntity.getShare_url_chat();

                            DynamicProxyExt dynamicProxyExt = new DynamicProxyExt(share_url_chat);
                            DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(1);
                            builder.withTitle(shareEntity.getTitle());
                            builder.withImage(shareEntity.getImageurl());
                            builder.withExt(dynamicProxyExt);
                            DynamicProxyEntity proxyEntity = builder.build();
                            shareEntity.setDynamicProxyEntity(proxyEntity);
                        }

                        if (null != webView) webView.showShare(shareEntity);
                        break;

                    case MSG_BACK_HIDE:
                        Object goBackData = msg.obj;
                        if (null == goBackData) break;
                        // The dialog closes only when the go-back payload parses to a non-null
                        // result. release hides the loading image itself, so dismissLoading is not
                        // repeated here.
                        if (null != WebUrlParser.parseGoBack(goBackData.toString())) {
                            release();
                            dismissAllowingStateLoss();
                        }
                        break;

                    case MSG_LOADING_FINISHED:
                        if (loadingView != null) {
                            dismissLoading();
                        }
                        cancelAnimation();
                        break;

                }
                return false;
            }
        });

    }

    /**
     * Returns early on an empty targetUrl, leaving webView and the other views null. Later code
     * guards against that with null checks.
     */
    public void initViews() {
        if (StringUtils.isEmptyOrNullStr(targetUrl)) return;
        loadingView = (ImageView) findViewById(R.id.ivAnimLoading);
        closeButton = (ImageView) findViewById(R.id.web_close);
        closeButton.setOnClickListener(this);
        View tvOk = findViewById(R.id.back_button);
        if (tvOk != null) {
            tvOk.setOnClickListener(v -> {
                closeDialog();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // Page-control callbacks: reload does nothing, onAmplitude forwards the value to the
        // page's "updateVolume" JavaScript handler, and close closes the dialog.
        webView = new CommonWebView(getContext(), new WebPageControl() {
            @Override
            public void reload() {

            }

            @Override
            public void onAmplitude(double amplitude) {
                if (webView != null) {
                    webView.callHandler("updateVolume", new Object[]{amplitude});
                }
            }

            @Override
            public void close() {
                closeFor(WebViewDialogFragment.this);
            }
        });
        // Together with the transparent window set in onCreateView, this lets the screen
        // underneath show through until the page draws.
        webView.setBackgroundColor(0);
        webView.getBackground().setAlpha(0);
        webContainer = (LinearLayout) findViewById(R.id.webContainer);
        webContainer.setBackgroundColor(0);
        webContainer.addView(webView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        loadingFailLayout = findViewById(R.id.loading_fail_layout);
        loadingFailLayout.setVisibility(View.GONE);
        findViewById(R.id.loading_fail_layout).setOnClickListener(this);
        findViewById(R.id.ll_reload).setOnClickListener(this);
        // A tap that reaches the container rather than the page content closes the dialog.
        webContainer.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                closeFor(WebViewDialogFragment.this);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        webView.setWebClientListener(new CommonWebView.WebClientListener() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.e("WebViewDialogFragment[[onPageFinished------------------->" + url);
                // Every finished page hides the loading image. Only the first finish makes the web
                // view visible.
                dismissLoadingFor(WebViewDialogFragment.this);
                if (null != webView && firstLoad) {
                    webView.setVisibility(View.VISIBLE);
                    firstLoad = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                LogUtils.e("WebViewDialogFragment[[onPageStarted------------------->" + url);
                if (null != loadingView) {
                    // On the first load the web view is hidden and the animated loading image is
                    // shown. Later page starts hide the image instead.
                    if (firstLoad) {
                        webView.setVisibility(View.GONE);
                        showLoadingFor(WebViewDialogFragment.this);
                    } else {
                        dismissLoadingFor(WebViewDialogFragment.this);
                    }
                }
                // Recreates the handler when it is null, for example after release.
                if (null == handler) {
                    initHandlerFor(WebViewDialogFragment.this);
                }
                handler.sendEmptyMessage(1);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                LogUtils.e("WebViewDialogFragment[[onReceivedError------------------->" + description);
                if (null != webView) {
                    webView.setVisibility(View.VISIBLE);
                }
                if (null != getLoadingFailLayout(WebViewDialogFragment.this)) {
                    getLoadingFailLayout(WebViewDialogFragment.this).setVisibility(View.VISIBLE);
                }
                closeFor(WebViewDialogFragment.this);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("weixin://wap/pay?") || url.startsWith("weixin://dl/business/")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                        closeFor(WebViewDialogFragment.this);
                        return true;
                    } catch (Exception e) {
                        dismissLoadingFor(WebViewDialogFragment.this);
                        return handleScheme(url);
                    }
                } else if (url.contains("alipays://")) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        startActivity(intent);
                        closeFor(WebViewDialogFragment.this);
                        return true;
                    } catch (Exception e) {
                        dismissLoadingFor(WebViewDialogFragment.this);
                        if (url.contains("alipays://platformapi/startApp")) {
                            return true;
                        }
                        return handleScheme(url);
                    }
                } else if (url.startsWith("evmebex://")) {
                    handleScheme(url);
                    return true;
                }
                // false lets the web view load any other URL, such as ordinary http or https
                // pages, itself.
                return false;
            }

        });
    }

    /**
     * Changes visibility only when the image is not already GONE. Exceptions are printed rather
     * than thrown, so teardown continues.
     */
    public final void dismissLoading() {
        try {
            if (null != loadingView && loadingView.getVisibility() != View.GONE) {
                loadingView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-image gallery picker launched from the top activity, with compression on and GIFs
     * allowed. Compression may not apply to a given file, so onActivityResult reads
     * getCompressPath only when isCompressed is true.
     */
    public final void openImagePicker() {
        PictureSelector.create(AppManager.getAppManager().topActivity())
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.SINGLE)
                .compress(true)
                .isGif(true)
                .minimumCompressSize(100)
                .forResult(REQUEST_CODE_SELECT_PICTURE);
    }

    /**
     * Cancels only a running animator, but drops the reference either way, so repeat calls do
     * nothing.
     */
    public final void cancelAnimation() {
        if (null != rotationAnimator) {
            if (rotationAnimator.isRunning()) {
                rotationAnimator.cancel();
            }
            rotationAnimator = null;
        }
    }

    @Override
    public String getFragmentTag() {
        // The tag is the current time in milliseconds, so two dialogs shown within the same
        // millisecond get the same tag.
        return System.currentTimeMillis() + "";
    }

    /**
     * Empty hook called by onViewCreated after targetUrl is read and before it is compared with
     * lastUrl.
     */
    public final void prepareData() { }

    @Override
    public int getResourceId() {
        return R.layout.dialog_web_view_layout;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // what 1 toasts msg.obj as a string. Other values are ignored, and false is always
        // returned.
        switch (msg.what) {
            case 1:
                ToastUtil.s(String.valueOf(msg.obj));
                break;
        }

        return false;
    }

    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not shown as a dialog, and the styling is then
        // skipped.
        if (null != dialog) {
            Window window = dialog.getWindow();
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            window.setWindowAnimations(R.style.dialogFragmentAnim4Fade);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_OPEN_URL:
                // -1 is Activity.RESULT_OK. A missing intent or a failed result leaves the page
                // unchanged.
                if ((resultCode == -1) && (data != null)) {
                    final String url = data.getStringExtra("webview_url");
                    data.getStringExtra("webview_title");
                    // Applied on the UI thread. Resetting params means a later retry click, which
                    // calls loadUrl(params, targetUrl), reloads the new URL with no extra
                    // parameters.
                    UIHandler.run(new Runnable() {
                        @Override
                        public void run() {
                            if (null != url && !"".equalsIgnoreCase(url)) {
                                targetUrl = url;
                                if (null == getParams(WebViewDialogFragment.this)) {
                                    setParams(WebViewDialogFragment.this, new HashMap<>());
                                } else {
                                    getParams(WebViewDialogFragment.this).clear();
                                }
                                if (null != getWebView(WebViewDialogFragment.this)) {
                                    CommonWebView view = getWebView(WebViewDialogFragment.this);
                                    view.loadUrl(url);
                                    SensorsDataAutoTrackHelper.loadUrl2(view, url);
                                }
                            }
                        }
                    });
                }
                break;
            case REQUEST_CODE_JS_PARAM:
                if ((resultCode == -1) && (data != null)) {
                    String ret = data.getStringExtra("jsParam");
                    if (ret != null) {
                        // The returned jsParam is run in the page as a javascript: URL through
                        // onShareCallback.
                        onShareCallback(ret, null);
                    }
                }
                break;

            case REQUEST_CODE_SELECT_PICTURE:
                if (resultCode == -1) {
                    if (data == null) {
                        ToastUtil.s(getResources().getString(R.string.a_0044));
                        return;
                    }
                    List<LocalMedia> selectMedias = PictureSelector.obtainMultipleResult(data);
                    if (null == selectMedias || selectMedias.size() <= 0) {
                        return;
                    }
                    // Only the first item is used, matching the single-selection mode set in
                    // openImagePicker.
                    LocalMedia media = selectMedias.get(0);
                    String path;
                    if (media.isCompressed()) {
                        path = media.getCompressPath();
                    } else {
                        path = media.getPath();
                    }
                    // The chosen path must be non-empty and exist on disk. Otherwise the same
                    // toast is shown as when no data came back.
                    if (StringUtils.isEmpty(path) || !new File(path).exists()) {
                        ToastUtil.s(getResources().getString(R.string.a_0044));
                        return;
                    }
                    uploadImage(path);
                }
                break;
            case REQUEST_CODE_FILECHOOSER:
                handleFileChooserResult(requestCode, resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }


    /**
     * Answers the web chrome client's pending file request with at most one Uri taken from the
     * intent's data string. null is delivered when there is no intent or no data string, so the
     * pending request is still answered.
     */
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        if (chromeClient != null) {
            ValueCallback filePathCallback = chromeClient.getUploadMessageValueCallback();
            Uri[] results;
            if (filePathCallback != null) {
                if (data == null) {
                    results = null;
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        results = null;
                    }
                }
                filePathCallback.onReceiveValue(results);
            } else {
                // Without a pending chrome-client callback, the result gets the default handling.
                super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Each path calls trackViewOnClick exactly once, because the no-network branch tracks
        // before its early return.
        if (v.getId() == R.id.web_close) {
            closeDialog();
        } else if (v.getId() == R.id.loading_fail_layout || v.getId() == R.id.ll_reload) {

            // A retry needs a network connection. Without one, a toast is shown and the fail
            // layout stays up.
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                ToastUtil.showToast(getResources().getString(R.string.a_0210));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }

            // Retry shows the web view again, hides the fail layout and reloads the current
            // targetUrl with the current params.
            webView.setVisibility(View.VISIBLE);
            loadingFailLayout.setVisibility(View.GONE);
            webView.loadUrl(params, targetUrl);
        } else if (v.getId() == R.id.second_progressBar) {

        } else if (v.getId() == R.id.iv_title_left2) {
            closeDialog();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A title-less full-screen theme; onStart then sizes the window to match the parent in
        // both directions.
        setStyle(STYLE_NO_TITLE, R.style.FullSreenDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().setCancelable(false);//点击旁边和手机上的返回按钮不能让dialog消失
        getDialog().setCanceledOnTouchOutside(false);
        // Returns true for every back-key event, both down and up, so the dialog never reacts to
        // back. Other keys return false and pass through.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Runs release again after closeDialog; by then the fields are already null, so those
        // steps are skipped.
        release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timers are paused only when isBackPay is false; release resumes them under the same
        // condition before destroying the view.
        if (webView != null) {
            webView.onPause();
            if (!webView.isBackPay) {
                webView.pauseTimers();
            }
        }
    }

    @Override
    public void shareClick() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            // Resumes timers unconditionally, which undoes the pause made in onPause.
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void onShareCallback(final String script, ShareEntity entity) {
        // Nothing runs without a script or a web view. The entity argument is not used.
        if (StringUtils.isEmpty(script) || webView == null) {
            return;
        }
        // The script is queued on the handler, so it is dropped once release has set the handler
        // to null.
        if (null != handler) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (null != getWebView(WebViewDialogFragment.this)) {
                        CommonWebView view = getWebView(WebViewDialogFragment.this);
                        String jsUrl = "javascript:" + script;
                        view.loadUrl(jsUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(view, jsUrl);
                    }
                }
            });
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) targetUrl = bundle.getString("target", "");
        prepareData();

        if (targetUrl.equals(lastUrl)){
            dismissLoading();
            release();
            dismissAllowingStateLoss();
            return;
        }
        lastUrl = targetUrl;
        firstLoad = true;
        initViews();

        if (params == null) {
            params = new HashMap<>();
        }
        initHandler();
        // canGoBack is true here, so loadPage posts the 15-second timeout on the handler
        // initHandler has just created.
        loadPage(targetUrl, true);
        // firstLoad was set true just above, so this normally shows the loading image.
        if (loadingView != null) {
            if (firstLoad) {
                showLoading();
            } else {
                dismissLoading();
            }
        }
        // When the X5 core has not been initialised, a toast reports it and the loading image is
        // hidden. The page load already started is left running.
        if (!QbSdk.isTbsCoreInited()) {
            ToastUtil.s("x5内核没有安装");
            dismissLoading();
        }
    }

    public final void showLoading() {
        try {
            // Loads the animated asset only when the image is not already visible, so repeated
            // calls do not restart it. Exceptions are ignored.
            if (null != loadingView && loadingView.getVisibility() != View.VISIBLE) {
                loadingView.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(SourceWrapper.assets("loading.webp")).load(loadingView);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Needs handler to be non-null before it is called, as onViewCreated ensures by calling
     * initHandler first. It loads targetUrl rather than the url argument, and always returns
     * false.
     */
    public final boolean loadPage(String url, boolean canGoBack) {
        if (webView != null && canGoBack) {

            // 15 秒内页面未通知加载完成则关闭弹窗
            handler.postDelayed(() -> {
                // timedOut is read when the timer fires, so a type 116 scheme arriving at any
                // point within the 15 seconds prevents the close.
                if (!timedOut) {
                    closeDialog();
                }
            }, TimeUnit.SECONDS.toMillis(15L));

            webView.loadUrl(params, targetUrl);

        }
        return false;
    }

    public boolean handleScheme(String url) {
        if (!StringUtils.isEmptyOrNullStr(url) && url.startsWith("evmebex://")) {
            int num = SchemeRouter.getSchemeType(url);
            // Message-based types are dropped while handler is null, except type 21, which creates
            // the handler first.
            if (num == 2) {
                if (null != handler)
                    handler.obtainMessage(MSG_SHOW_SHARE, url).sendToTarget();
            } else if (num == 6) {
                if (null != handler) {
                    handler.obtainMessage(MSG_BACK_HIDE, url).sendToTarget();
                }
            } else if (num == 20) {
                if (null != handler) {
                    handler.obtainMessage(MSG_QIEKEZHE_SCAN, url).sendToTarget();
                }
            } else if (num == 24) {
                //拉起的是图片选择器
                uploadCallbackName = WebUrlParser.parseUploadImage(url);
                // The name is stored even when it fails validation, but the picker opens only for
                // a non-empty name that matches JS_FUNCTION_NAME.
                if (!StringUtils.isEmpty(uploadCallbackName) && isJsFunctionName(uploadCallbackName)) openImagePicker();

            } else if (num == 21) {
                if (handler == null) {
                    initHandler();
                }
                handler.obtainMessage(MSG_QIEKEZHE_CHAT, url).sendToTarget();
            } else if (num == 22) {
                cancelAnimation();
            } else if (num == 42) {

                // Without a logged-in session, the login flow starts and the URL is still reported
                // as handled.
                if (!UserSession.isLoggedIn()) {
                    ModuleHolder.getInstance().getFocusModule().startLogin(getContext());
                    return true;
                }
                ChatEntity chatEntity = WebUrlParser.parseChat(url);
                if (chatEntity != null) {
                    // removeFriend is called only when the parsed entity has both a user id and a
                    // user name.
                    if (!StringUtils.isEmpty(chatEntity.getUserId()) && !StringUtils.isEmpty(chatEntity.getUserName())) {
                        FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                        if (null != friendsManager) {
                            friendsManager.removeFriend(getContext(), chatEntity.getUserId(), chatEntity.getUserName());
                        }
                    }
                }

            } else if (num == 116) {
                timedOut = true;
            } else {
                // Every type not matched above is passed to the gift module, when one is
                // available.
                GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
                if (giftModule != null) {
                    giftModule.requestGiftWithListener(getContext(), url, "", null);
                }
            }
            return true;
        }
        return false;
    }


    public final void uploadImage(String path) {
        // Hides any earlier upload dialog, then cancels any earlier upload before starting the new
        // one.
        hideUploadLoading();
        if (ossService != null) {
            ossService.cancle();
            ossService = null;
        }
        ossService = new OssAsyncService(getActivity());
        ossService.setUploadManger(OssUploadManager.getOssUploadManager());
        ossService.setParams("exampleapp-img", "app_avatar", path);
        ossService.setCompletedCallback(new IOSSCompletedCallback() {
            @Override
            public void onSuccess(String url) {
                hideUploadLoading();
                // The result is dropped when the URL is empty or the handler has been released.
                if (!StringUtils.isEmpty(url) && null != getHandler(WebViewDialogFragment.this)) {
                    getHandler(WebViewDialogFragment.this).post(new Runnable() {
                        @Override
                        public void run() {
                            String callbackName = getUploadCallbackName(WebViewDialogFragment.this);
                            // The name is checked again at callback time because
                            // uploadCallbackName may have changed since the picker opened.
                            if (null != getWebView(WebViewDialogFragment.this) && isJsFunctionName(callbackName)) {
                                CommonWebView view = getWebView(WebViewDialogFragment.this);
                                String jsUrl = "javascript:" + callbackName + "(" + JSON.toJSONString(url) + ")";
                                view.loadUrl(jsUrl);
                                SensorsDataAutoTrackHelper.loadUrl2(view, jsUrl);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ArrayList<String> urls) {

            }

            @Override
            public void onFailure(String merchantId, String retCode, String retInfo) {
                // On failure the upload dialog is hidden, and the page receives no callback.
                hideUploadLoading();
            }

        });

        ossService.start();
    }

    /************************* generate methods ****************************************/

    public static ImageView getLoadingView(WebViewDialogFragment page) {
        return page.loadingView;
    }

    /**
     * Static pass-throughs that take the instance as an argument. The anonymous listeners above
     * call them with WebViewDialogFragment.this, so they read and change the same fields as direct
     * access.
     */
    public static HashMap getParams(WebViewDialogFragment page) {
        return page.params;
    }

    public static String getUploadCallbackName(WebViewDialogFragment page) {
        return page.uploadCallbackName;
    }

    public static Handler getHandler(WebViewDialogFragment page) {
        return page.handler;
    }

    public static HashMap setParams(WebViewDialogFragment page, HashMap params) {
        // Returns the value it assigned.
        return page.params = params;
    }

    public static View getLoadingFailLayout(WebViewDialogFragment page) {
        return page.loadingFailLayout;
    }

    public static void closeFor(WebViewDialogFragment page) {
        // Closing still goes through closeDialog, so it runs on the UI thread.
        page.closeDialog();
    }

    public static void dismissLoadingFor(WebViewDialogFragment page) {
        page.dismissLoading();
    }

    public static void showLoadingFor(WebViewDialogFragment page) {
        page.showLoading();
    }

    public static void initHandlerFor(WebViewDialogFragment page) {
        // Leaves the handler unchanged when targetUrl is empty.
        page.initHandler();
    }


    public static ShareEntity setShareEntity(WebViewDialogFragment page, ShareEntity shareEntity) {
        return page.shareEntity = shareEntity;
    }

    public static void releaseFor(WebViewDialogFragment page) {
        page.release();
    }


    public static void cancelAnimationFor(WebViewDialogFragment page) {
        page.cancelAnimation();
    }

    public static CommonWebView getWebView(WebViewDialogFragment page) {
        return page.webView;
    }

    public static ShareEntity getShareEntity(WebViewDialogFragment page) {
        return page.shareEntity;
    }
}
