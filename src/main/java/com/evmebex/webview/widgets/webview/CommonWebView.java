/*
 * Wraps a JavaScript-enabled web view that takes over every navigation request instead of letting
 * the page navigate itself. init applies zoom, storage and file-access settings, appends the
 * device user agent, installs a WebViewClient and registers a WebJsApi bridge built from the
 * jsApiListener set before init. The client steps an optional progress bar, forwards page events
 * to a WebClientListener and passes each URL to filterUrl. That method asks the listener first,
 * then the scheme router, then switches on the scheme type to browse or save images, share, handle
 * login, or load the URL with common headers. Share results return through onShareCallback as
 * scripts run in the page.
 */
package com.evmebex.webview.widgets.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.share.entity.ShareEntity;
import com.evmebex.webview.R;
import com.evmebex.webview.entity.BrowsePhotoEntity;
import com.evmebex.webview.entity.SavePhotoEntity;
import com.evmebex.webview.entity.V2NewsDetailEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.export.external.interfaces.WebResourceError;
import com.tencent.smtt.export.external.interfaces.WebResourceRequest;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import app.share.ShareHelper;
import app.share.ShareCallback;
import app.social.control.FocusModule;
import app.social.control.ModuleHolder;
import app.callbacks.Callback2;
import app.velnedor.SchemeRouter;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageLoader2;
import app.image2.ImageCacheInitializer;
import app.config2.StoragePaths;
import app.cache.MmkvHelper;
import app.config.UserSession;
import app.net.device.DeviceInfo;
import app.privacy2.PrivacyPrefs;
import app.webview.jsbridge.WebPageControl;
import app.webview.jsbridge.WebJsApi;
import app.base.content.parser.ShareUrlParser;
import app.core.web.util.WebUrlParser;
import app.widget.sheet.ActionSheet;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import wendu.dsbridge.CompletionHandler;

public class CommonWebView extends VideoEnabledWebView implements ShareCallback {
    public static final String BRIDGE_NAME = "evmebex";
    public static final String TAG = CommonWebView.class.getSimpleName();
    /**
     * Kept from construction and cast to Activity for the bridge and the image viewer, and used to
     * build dialogs, so it has to be an Activity.
     */
    public Context mContext;

    /**
     * 拼接后的userAgent
     */
    public String userAgent = "";

    /**
     * Created in init with jsApiListener; it also holds the pop-back completion handlers, keyed by
     * raw URL, that destroy(String) and getBackCompletionHandler read.
     */
    public WebJsApi mLYGJsApi;
    public ShareEntity mShareEntity;
    public V2NewsDetailEntity mV2NewsDetailEntity;
    public ProgressBar mProgressbar;
    /**
     * A non-zero value overwrites a share entity's click type in showShare; 0 leaves the entity's
     * value alone.
     */
    public int mType = 0;
    /**
     * Updated with each flag the bridge's loading listener reports.
     */
    public boolean isBackPay;
    public WebClientListener mWebClientListener;
    /**
     * Read only in init, when the bridge is built, so setting it afterwards does not reach the
     * bridge; only the constructor taking a WebPageControl sets it early enough.
     */
    public WebPageControl jsApiListener = null;

    public CommonWebView(Context context) {
        super(context);
        init(context);
    }

    public CommonWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Sets the listener before init so that WebJsApi receives it.
     */
    public CommonWebView(Context context, WebPageControl control) {
        super(context);
        this.setJsApiListener(control);
        init(context);
    }

    /**
     * 初始化
     */
    private void init(Context context) {
        this.mContext = context;
        this.clearHistory();

        WebSettings settings = this.getSettings();
        setBackgroundColor(Color.TRANSPARENT);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        settings.setDomStorageEnabled(true);
        // File access, including from file URLs, is switched off, and password saving and the app
        // cache are disabled.
        settings.setAllowFileAccess(false);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        settings.setSavePassword(false);
        settings.setAppCacheEnabled(false);
        settings.setTextZoom(100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0: 始终允许混合内容
            settings.setMixedContentMode(0);
        }

        // From API 17, media may start without a user gesture.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            settings.setMediaPlaybackRequiresUserGesture(false);
        }

        setHapticFeedbackEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);

        setWebViewClient(new WebViewClient() {

            // Resource loads, page starts and intercepted requests each move the progress bar
            // forward one step; see setProgressBar.
            @Override
            public void onLoadResource(WebView view, String url) {
                setProgressBar();
                super.onLoadResource(view, url);
            }

            // Fills and hides the bar before the listener hears about the finished page.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mProgressbar != null) {
                    mProgressbar.setProgress(100);
                    mProgressbar.setVisibility(View.GONE);
                }

                super.onPageFinished(view, url);


                if (mWebClientListener != null)
                    mWebClientListener.onPageFinished(view, url);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setProgressBar();
                super.onPageStarted(view, url, favicon);
                if (mWebClientListener != null)
                    mWebClientListener.onPageStarted(view, url, favicon);
            }

            // The older error callback hides this view and then notifies the listener, which may
            // make it visible again.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                if (mProgressbar != null) {
                    mProgressbar.setProgress(100);
                    mProgressbar.setVisibility(View.GONE);
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                setVisibility(View.GONE);
                if (mWebClientListener != null)
                    mWebClientListener.onReceivedError(view, errorCode, description, failingUrl);
            }

            // Each certificate error shows a dialog on mContext; the positive button proceeds with
            // the load and the negative one cancels it, and both clicks are reported to analytics.
            // The handler is answered only from those buttons.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler sslHandler, SslError
                    error) {
                //由用户决定是否继续加载证书有误的页面
                final android.app.AlertDialog.Builder builder =
                        new android.app.AlertDialog.Builder(mContext);
                builder.setMessage(R.string.stringRes1834);
                builder.setPositiveButton(R.string.stringResource0805, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        sslHandler.proceed();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setNegativeButton(R.string.stringResource0160, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        //取消当前的WebView的加载
                        sslHandler.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                android.app.AlertDialog dialog = builder.create();
                dialog.show();
            }


            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return super.shouldInterceptRequest(view, request);
            }

            // getWebResourceResponseWhenDnsIntercept returns null here, so the default response is
            // used unless a subclass overrides that hook to supply one.
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                setProgressBar();

                WebResourceResponse webResourceResponseWhenDnsIntercept = getWebResourceResponseWhenDnsIntercept(view, url);
                if (webResourceResponseWhenDnsIntercept == null) {
                    return super.shouldInterceptRequest(view, url);
                } else {
                    return webResourceResponseWhenDnsIntercept;
                }
            }

            // Always returns true, so the web view never follows a link on its own; filterUrl
            // decides whether the URL is handed off, ignored or loaded with headers.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                filterUrl(view, url);
                LogUtils.e("CommonWebView [[shouldOverrideUrlLoading------------->" + url);

                return true;

            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        });

        // The final user agent is the default string, when present, followed directly by
        // DeviceInfo's string with no separator; it is also stored in userAgent.
        WebSettings mWeb = getSettings();
        String userAgentString = mWeb.getUserAgentString();
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(userAgentString)) {
            stringBuilder.append(userAgentString);
        }
        stringBuilder.append(DeviceInfo.getUserAgent());
        userAgent = stringBuilder.toString();
        mWeb.setUserAgentString(userAgent);

        // The cast needs mContext to be an Activity. The bridge is registered under an empty
        // namespace, and its loading flag ends up in isBackPay.
        mLYGJsApi = new WebJsApi((Activity) mContext, jsApiListener);
        mLYGJsApi.setLoadingListener(new WebJsApi.LoadingListener() {
            @Override
            public void setLoading(boolean isEffect) {
                isBackPay = isEffect;
            }
        });
        addJavascriptObject(mLYGJsApi, ""); //注册

    }

    /**
     * 设置底部progressbar
     */
    private void setProgressBar() {
        // Only a visible bar moves. Steps: 0 becomes 10, 50 becomes 60, 94 becomes 96 and then 98,
        // after which the value stays until onPageFinished or an error sets 100.
        if (mProgressbar != null && mProgressbar.getVisibility() == View.VISIBLE) {
            int progress = mProgressbar.getProgress();
            if (progress <= 10) {
                mProgressbar.setProgress(10);
            } else if (progress > 10 && progress < 90)
                mProgressbar.setProgress(progress + 10);
            else if (progress >= 90 && progress < 98)
                mProgressbar.setProgress(progress + 2);
        }
    }


    /**
     * Removes the pop-back handler stored under rawUrl and then destroys the view; a null URL or a
     * null handler map returns without calling destroy().
     */
    public void destroy(String rawUrl) {
        if (null == rawUrl) {
            return;
        }
        Map<String, CompletionHandler> stringCompletionHandlerMap = mLYGJsApi.getPopBackHandlers();
        if (null == stringCompletionHandlerMap) {
            return;
        }
        stringCompletionHandlerMap.remove(rawUrl);
        destroy();
    }

    /**
     * The order matters: a listener returning true ends handling; otherwise a non-http URL that
     * the scheme router dispatches ends it; anything left is classified by
     * SchemeRouter.getSchemeType.
     */
    public void filterUrl(WebView view, String url) {
        if (mWebClientListener != null && mWebClientListener.shouldOverrideUrlLoading(view, url)) {
            return;
        } else {

            if (!TextUtils.isEmpty(url) && !url.startsWith("http") && !url.startsWith("https")
                    && SchemeRouter.dispatch(this.getContext(), url, null)) {
                //满足自定义url需求
                return;
            }
            int type = SchemeRouter.getSchemeType(url);
            switch (type) {
                case 18: {//图片浏览
                    BrowsePhotoEntity browsePhotoEntity = WebUrlParser.parseBrowsePhotos(url);
                    // The image viewer opens only when parsing succeeded (success equals 1) and
                    // the detail entity set through setProgressbar has at least one image; the
                    // parsed index picks the first image shown.
                    if (browsePhotoEntity != null && browsePhotoEntity.getSuccess() == 1 && mV2NewsDetailEntity != null && mV2NewsDetailEntity.getImages() != null && mV2NewsDetailEntity.getImages().size() > 0) {
                        ActionSheet actionSheet = ActionSheet.create((Activity) mContext);
                        actionSheet.setImages(mV2NewsDetailEntity.getImages(), browsePhotoEntity.getCurrentIdx());
                        actionSheet.setMode(1);
                        actionSheet.show();
                    }
                    break;
                }
                // The parsed entity is kept in mShareEntity and then handed to the share screen
                // with the default share type.
                case 2://分享
                    mShareEntity = ShareUrlParser.parse(url);
                    showShare(mShareEntity);
                    break;
                // startLoginJump acts only when no user is logged in.
                case 45: {//登录跳转
                    startLoginJump(getContext());
                    break;
                }
                case 34: {//保存图片
                    SavePhotoEntity savePhotoEntity = WebUrlParser.parseSavePhoto(url);
                    if (savePhotoEntity != null) {
                        // Downloads the image through the app context. On success with an existing
                        // file, the image is saved and the page's success script runs; on failure,
                        // the error script runs. A null or missing file runs neither script.
                        ImageDisplayHelper.getInstance().loadBitmap(AppMaster.getInstance().getAppContext(), savePhotoEntity.getImageUrl(), new ImageLoader2.DownloadCallback() {

                            @Override
                            public void onSuccess(File file) {
                                if (file != null && file.exists()) {
                                    // For android Q
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                        // From Android 10, the file is saved through its URI and
                                        // the success script waits for the save callback; older
                                        // versions copy it to the camera folder and register it
                                        // with the image cache before running the script.
                                        StoragePaths.saveImageFromUri(mContext, Uri.fromFile(file), new Callback2<String>() {
                                            @Override
                                            public void onResult(String savedPath) {
                                                String script = "javascript:" + savePhotoEntity.getJsCallback();
                                                loadUrl(script);
                                                SensorsDataAutoTrackHelper.loadUrl2(CommonWebView.this, script);
                                            }
                                        });
                                    } else {
                                        String localPathFile = StoragePaths.saveToCameraFolder(mContext, file);
                                        ImageCacheInitializer.initCache(localPathFile, getContext());
                                        String script = "javascript:" + savePhotoEntity.getJsCallback();
                                        loadUrl(script);
                                        SensorsDataAutoTrackHelper.loadUrl2(CommonWebView.this, script);
                                    }
                                }
                            }

                            @Override
                            public void onFailure() {
                                String script = "javascript:" + savePhotoEntity.getErrorCallback();
                                loadUrl(script);
                                SensorsDataAutoTrackHelper.loadUrl2(CommonWebView.this, script);
                            }

                        });
                    }
                    break;
                }
                case 4://不做处理
                    break;
                // Any other type, including http pages not consumed earlier, is loaded with the
                // common headers from getHeader.
                default://跳转到其他页面
                {
                    Map<String, String> header = getHeader();
                    this.loadUrl(url, header);
                    SensorsDataAutoTrackHelper.loadUrl2(this, url, header);
                }
                break;
            }
        }
    }


    /**
     * 获取回调
     */
    public CompletionHandler getBackCompletionHandler(String rawUrl) {

        // Looks up the completion handler stored in the bridge under rawUrl; a null URL, a missing
        // map or no entry all give null.
        if (null == rawUrl) {
            return null;
        }

        Map<String, CompletionHandler> stringCompletionHandlerMap = mLYGJsApi.getPopBackHandlers();


        if (null == stringCompletionHandlerMap) {
            return null;
        }

        return stringCompletionHandlerMap.get(rawUrl);
    }

    /**
     * Hook for the interception path; a non-null return makes shouldInterceptRequest serve that
     * response instead of the default one.
     */
    public WebResourceResponse getWebResourceResponseWhenDnsIntercept(WebView view, String url) {
        return null;
    }

    /**
     * A new map is built on every call, so each load carries current values. Auth-Country is empty
     * rather than null when no code is set, X-Branch falls back to "working" when nothing is
     * stored, and Save-Data is added only while the privacy status is on.
     */
    public Map<String, String> getHeader() {
        //设置头部通用参数
        Map<String, String> map = new HashMap<>();
        String countryCode = AppMaster.getInstance().getCountryZipCode();
        map.put("Auth-Country", StringUtils.isEmptyOrNullStr(countryCode) ? "" : countryCode);
        map.put("X-Branch", MmkvHelper.getStringOrDefault("X-Branch", "working"));
        map.put("X-Env", AppMaster.getInstance().getEnvironmentName());
        map.put("Auth-TimeZone", AppMaster.getInstance().getTimeZone());
        map.put("DPR", String.valueOf(DeviceUtils.getScreenDensity(getContext())));
        map.put("Viewport-Width", String.valueOf(DeviceUtils.getScreenWidth(getContext())));//屏幕宽度
        //隐私状态值
        if (PrivacyPrefs.isPrivacyStatus())
            map.put("Save-Data", DeviceUtils.getNetworkTypeImage(getContext()));

        return map;
    }

    //相对地址补全为 H5 服务地址后带通用头部加载
    public void loadUrl(Map<String, String> cookies, String url) {
        // Null or empty URLs are ignored. A URL that fails the legality check is appended to the
        // H5 service address, so "page/x" becomes that address followed by "page/x", and is then
        // loaded with the getHeader values.
        if (url == null || "".equalsIgnoreCase(url)) return;
        if (!StringUtils.isUrlLegal(url)) {
            url = AppMaster.getInstance().getH5ServiceAddr() + url;
        }
        LogUtils.e("web loadUrl:" + url);
        Map<String, String> header = getHeader();
        loadUrl(url, header);
        SensorsDataAutoTrackHelper.loadUrl2(this, url, header);
    }

    @Override
    public void shareClick() {

    }

    @Override
    public void onShareCallback(final String script, ShareEntity shareEntity) {

        if (!StringUtils.isEmpty(script)) {
            // getHandler() is null while the view is not attached to a window, and the script is
            // then dropped; otherwise it is posted and runs as a javascript: URL.
            Handler handler = getHandler();
            if (null == handler) {
                return;
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    String javascript = "javascript:" + script;
                    loadUrl(javascript);
                    SensorsDataAutoTrackHelper.loadUrl2(CommonWebView.this, javascript);
                }
            });
        }

    }

    public void setJsApiListener(WebPageControl jsApiListener) {
        this.jsApiListener = jsApiListener;
    }

    /**
     * Stores the detail entity used for image browsing, the bar that the client steps and the type
     * applied to shares.
     */
    public void setProgressbar(V2NewsDetailEntity entity, ProgressBar progressBar, int type) {
        mType = type;
        mV2NewsDetailEntity = entity;
        mProgressbar = progressBar;
    }

    public void setWebClientListener(WebClientListener webClientListener) {
        mWebClientListener = webClientListener;
    }

    /**
     * 分享
     */
    public void showShare(ShareEntity shareEntity) {
        showShare(shareEntity, null);
    }

    /**
     * Only when no user is logged in does it ask the focus module, if one is registered, to
     * refresh its focus list.
     */
    public void startLoginJump(Context context) {
        if (!UserSession.isLoggedIn()) {
            FocusModule focusModuleService = ModuleHolder.getInstance().getFocusModule();
            if (focusModuleService != null) {
                focusModuleService.refreshFocusList(context);
            }
        }
    }

    /**
     * A null entity is ignored. An empty shareType keeps the entity's own type and sets it to "内容"
     * when that is empty too; a non-empty shareType always replaces it. This view is passed as the
     * share callback.
     */
    public void showShare(ShareEntity shareEntity, String shareType) {
        if (shareEntity != null) {
            if (mType != 0) shareEntity.setClick_type(mType);
            if (StringUtils.isEmptyOrNullStr(shareType)) {
                if (StringUtils.isEmpty(shareEntity.getShareType()))
                    shareEntity.setShareType("内容");
            } else {
                shareEntity.setShareType(shareType);
            }
            ShareHelper.startShareActivity(this.getContext(), shareEntity, CommonWebView.this);
        }
    }

    /**
     * destroy(String) reaches this only after removing its handler; the base teardown runs before
     * the bridge and share cleanup.
     */
    @Override
    public void destroy() {
        super.destroy();
        mLYGJsApi.popActivity();
        ShareHelper.unregisterWxApi();
    }

    /**
     * Implemented by hosts such as PendantsWebView. Each method is called after CommonWebView's
     * own handling of that event, except shouldOverrideUrlLoading, which is asked first; a true
     * result skips all of filterUrl's own routing.
     */
    public interface WebClientListener {
        void onPageFinished(WebView webView, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
}
