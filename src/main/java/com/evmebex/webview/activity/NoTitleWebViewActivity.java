package com.evmebex.webview.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.appbar.AppBarLayout;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.broadcast.BroadcastCenter;
import com.evmebex.android.lib.framework.SourceWrapper;
import com.evmebex.android.lib.intent.BundleData;
import com.evmebex.android.lib.intent.IntentManager;
import com.evmebex.android.lib.utils.DensityUtil;
import com.evmebex.android.lib.utils.DeviceUtils;
import com.evmebex.android.lib.utils.KeyboardUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.ResUtil;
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
import com.evmebex.webview.entity.GoBackEntity;
import com.evmebex.webview.entity.OpenNewWebEntity;
import com.evmebex.webview.entity.RightButtonEntity;
import com.evmebex.webview.entity.WebMenuEntity;
import com.evmebex.webview.entity.WebScriptButtonEntity;
import com.evmebex.webview.widgets.webview.CommonWebView;
import com.evmebex.webview.widgets.webview.VideoEnabledWebView;
import com.luck.picture.lib.PictureSelector;
import com.evmebex.reactnative.utils.GlideEngine;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebBackForwardList;
import com.tencent.smtt.sdk.WebView;

import app.share.ShareCallback;
import app.social.control.FriendsManager;
import app.social.control.ModuleHolder;
import app.social.control.DialogHelper;
import app.social.control.GiftModule;
import app.social.control.ShareHandler;
import app.config.UserSession;
import app.velnedor.SchemeRouter;
import app.image.loader.ImageDisplayHelper;
import app.image.ImageManager;
import app.webview.jsbridge.VideoChromeClient;
import app.core.web.util.WebUrlParser;
import app.base.content.parser.ShareUrlParser;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import wendu.dsbridge.CompletionHandler;

/**
 * Also implements Handler.Callback, but the Handler built in initHandler uses its own anonymous
 * callback. The View.OnClickListener serves the back, close, refresh and reload views wired in
 * initTitleBar and initWidgets.
 */
public class NoTitleWebViewActivity extends BasicActivity
        implements View.OnClickListener, ShareCallback, Handler.Callback {
    /**
     * Title from the launch extras; it stays until the page reports its own title, which replaces
     * it unless isMyTitle is "1".
     */
    public String title = null;
    /**
     * URL currently shown. It is replaced when a child page sends back a new URL, reloaded by the
     * reload button, and used by loadUrlWithReferer as the fallback Referer.
     */
    public String url = null;
    /**
     * When "character_info", the title bar shows a fixed string resource, share sheets get an
     * extra label, and finish uses a slide-down exit animation.
     */
    public String type = null;
    /**
     * Must be non-empty for message 10 (open a new H5 page) to do anything; it is passed to the
     * parser together with the scheme.
     */
    public String localPath = null;
    /**
     * Preferred Referer for tenpay URLs; when empty, url is sent instead.
     */
    public String referer = null;

    /**
     * When "1", titles received from the page are ignored and the launch title stays.
     */
    public String isMyTitle = null;
    /**
     * Passed with url to CommonWebView.loadUrl. It is emptied, not replaced, when a child page
     * sends back a new URL.
     */
    public HashMap<String, String> params = null;

    public CommonWebView webView = null;
    public TextView titleView = null;
    public View titleRule = null;

    public ImageView refreshButton = null;

    public ImageView closeButton = null;

    public ImageView leftButton = null;
    public String titleBarTheme = null;

    public Handler handler = null;

    public ImageView loadingAnimView = null;

    public AlphaAnimation fadeAnimation = null;

    public View loadingFailLayout = null;

    /**
     * Non-null only between startRefreshAnimation and cancelRefreshAnimation, which nulls it so
     * the next start builds a fresh animator.
     */
    public ObjectAnimator refreshAnimator = null;

    /**
     * Last share payload parsed from a scheme. The share button's listener reads this field at
     * click time, so a later share scheme changes what an existing button shares.
     */
    public ShareEntity shareEntity = null;

    /**
     * Launch URL captured in getExtras before url can change. It is the key used to find the
     * page's back handler and is passed to destroy.
     */
    public String initialUrl = null;
    /**
     * Script stored from a refresh-role scheme (message 11) and run each time the refresh
     * animation starts.
     */
    public String jsRefreshFunction = null;
    /**
     * JavaScript function name from an upload-image scheme; the uploaded file URL is passed to it
     * as one single-quoted argument.
     */
    public String imageCallback = null;
    /**
     * True until the first page reaches 100% progress or finishes. While true, the WebView is
     * hidden behind the loading animation; afterwards, later loads never show the animation.
     */
    public boolean firstLoad = true;

    public AppBarLayout appBar = null;
    public FrameLayout innerBar = null;

    /**
     * Stored by switchScrollMode even when its views are not ready yet, so onCreate can apply it
     * once they exist.
     */
    public boolean scrollable = true;

    public RelativeLayout titleContainer = null;
    public LinearLayout webContainer = null;
    public View titleBarView = null;
    public LinearLayout rightContent = null;

    public LoadingDialog loadingDialog = null;

    public OssAsyncService ossService = null;

    /**
     * Mirrors the last color passed to setTitleBarColor, which applies it to both the title bar
     * and the status bar.
     */
    public int statusBarColor = 0;

    public VideoChromeClient webChromeClient = null;

    /**
     * Listens through BroadcastCenter for WEB_HEADER_SCROLLABLE. A missing "scrollable" extra
     * counts as true, so a bare broadcast turns scrolling on.
     */
    public BroadcastReceiver scrollReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!StringUtils.isEmptyOrNullStr(action) && "WEB_HEADER_SCROLLABLE".equals(action)) {
                boolean scrollable = true;
                if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("scrollable")) {
                    scrollable = intent.getExtras().getBoolean("scrollable");
                }
                NoTitleWebViewActivity.this.switchScrollMode(scrollable);
            }
        }
    };

    public NoTitleWebViewActivity() {
        Runnable hideLoadingRunnable = () -> UIHandler.get().post(() -> loadingAnimView.setVisibility(View.GONE));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // immersive requests FEATURE_NO_TITLE, which Android accepts only before content is set,
        // so it must run ahead of setContentView.
        immersive();
        setContentView(getResourceId());
        // Fills url, title, type, params and initialUrl, which the rest of onCreate depends on.
        getExtras();
        super.onCreate(savedInstanceState);
        this.firstLoad = true;

        BroadcastCenter.getInstance().registerReceiver(this.scrollReceiver, "WEB_HEADER_SCROLLABLE");

        // With no URL there is nothing to load, so the activity closes at once; the receiver
        // registered above is released in onDestroy.
        if (StringUtils.isEmptyOrNullStr(this.url)) {
            this.finish();
        } else {
            this.initWidgets();
            // Applies the default or broadcast-set scroll mode now that initWidgets has created
            // the views.
            this.switchScrollMode(this.scrollable);
            // Extras may omit params; CommonWebView.loadUrl later receives this map, so an empty
            // one is supplied.
            if (this.params == null) {
                this.params = new HashMap<>();
            }
            if (!TextUtils.isEmpty(type) && type.equals("character_info")) {
                this.titleView.setText(this.getString(R.string.character_detail));
            } else {
                this.titleView.setText(this.title == null ? "" : this.title);
            }
            this.initHandler();
            // Passing true makes a non-tenpay URL load through CommonWebView.loadUrl with params;
            // a tenpay URL is loaded with a Referer instead.
            this.loadUrlWithReferer(this.url, true);

            // firstLoad was just set to true, so this branch shows the loading animation.
            if (loadingAnimView != null) {
                if (firstLoad)
                    showLoading();
                else
                    dismissLoading();
            }
            // Only shows a toast when the X5 core is not initialised; the page has already been
            // asked to load.
            if (!QbSdk.isTbsCoreInited()) {
                ToastUtil.s("x5内核没有安装");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered first, so a late broadcast cannot call switchScrollMode on views being torn
        // down.
        BroadcastCenter.getInstance().unregisterReceiver(this.scrollReceiver);
        this.params = null;
        this.shareEntity = null;
        KeyboardUtils.hideKeyboard(this.webView);

        if (loadingAnimView != null) {
            dismissLoading();
        }

        // Pending share, result and refresh messages are dropped before the handler is nulled, so
        // none of them run against the destroyed WebView.
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }

        cancelRefreshAnimation();
        this.handler = null;

        // The WebView is detached from its container before destroy, and destroy gets initialUrl,
        // the same key used to look up its back handler.
        if (this.webContainer != null && this.webView != null) {
            this.webView.removeAllViews();
            this.webContainer.removeView(this.webView);
            this.webView.destroy(this.initialUrl);
            this.webView = null;
            this.webContainer = null;
        }

        // Stops an avatar upload still in flight, so its callback cannot run JavaScript after
        // destroy.
        if (this.ossService != null) {
            this.ossService.cancle();
            this.ossService = null;
        }

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
            // Timers keep running while the WebView's isBackPay is set; otherwise they are paused
            // here and resumed in onResume.
            if (!this.webView.isBackPay) {
                this.webView.pauseTimers();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.resumeTimers();
            this.webView.onResume();
            VideoEnabledWebView view = this.webView;
            // Calls the page's asyncRefresh function on every resume, including the first one
            // after onCreate. The loadUrl2 call reports the same load to the SensorsData helper.
            view.loadUrl("javascript:asyncRefresh()");
            SensorsDataAutoTrackHelper.loadUrl2(view, "javascript:asyncRefresh()");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // For character_info pages, the base exit animation is turned off and a bottom slide-out
        // is used. It runs right after super.finish, which is when overridePendingTransition takes
        // effect.
        if (!TextUtils.isEmpty(type) && type.equals("character_info")) {
            setNeedAnim(false);
            overridePendingTransition(R.anim.push_no_anim, R.anim.push_bottom_out);
        }
    }

    @Override
    public void onBackPressed() {
        if (this.webView != null) {
            // If the page registered a back handler under initialUrl, back is handed to it with
            // false and nothing else happens. Otherwise handleBack walks the history or closes the
            // page.
            CompletionHandler backHandler = this.webView.getBackCompletionHandler(this.initialUrl);
            if (backHandler != null) {
                backHandler.setProgressData(false);
            } else {
                this.handleBack();
            }
        } else {
            this.handleBack();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are 1 for a child web page, 2 for a share result, 3 for the image picker
        // and 999 for the file chooser; -1 is Activity.RESULT_OK.
        switch (requestCode) {
            case 2:
                if (resultCode == -1 && data != null) {
                    // The returned jsParam is run as a script in this page through
                    // onShareCallback.
                    String jsParam = data.getStringExtra("jsParam");
                    if (jsParam != null) {
                        this.onShareCallback(jsParam, null);
                    }
                }
                break;
            case 1:
                if (resultCode == -1 && data != null) {
                    // A child page that ended through message 5 sends back its URL and title, and
                    // this page switches to them.
                    final String newUrl = data.getStringExtra("webview_url");
                    final String newTitle = data.getStringExtra("webview_title");
                    this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A null or empty URL leaves the page and title unchanged.
                            if (newUrl != null && !"".equalsIgnoreCase(newUrl)) {
                                NoTitleWebViewActivity.this.url = newUrl;
                                // params are emptied, so a later reload from onClick loads the new
                                // url without the old params.
                                if (NoTitleWebViewActivity.this.params != null) {
                                    NoTitleWebViewActivity.this.params.clear();
                                } else {
                                    NoTitleWebViewActivity.this.params = new HashMap<>();
                                }

                                if (NoTitleWebViewActivity.this.webView != null) {
                                    VideoEnabledWebView view = NoTitleWebViewActivity.this.webView;
                                    view.loadUrl(newUrl);
                                    SensorsDataAutoTrackHelper.loadUrl2(view, newUrl);
                                }

                                if (NoTitleWebViewActivity.this.titleView != null) {
                                    NoTitleWebViewActivity.this.titleView.setText(newTitle);
                                }
                            }
                        }
                    });
                }
                break;
            case 999:
                this.handleFileChooserResult(requestCode, resultCode, data);
                break;
            case 3:
                if (resultCode == -1) {
                    // No data means nothing came back; message 1 toasts the picture-not-found
                    // text.
                    if (data == null) {
                        this.handler.obtainMessage(1, this.getResources().getString(R.string.picture_not_found)).sendToTarget();
                    } else {
                        List<LocalMedia> selectMedia = PictureSelector.obtainMultipleResult(data);
                        if (selectMedia != null && selectMedia.size() > 0) {
                            LocalMedia media = selectMedia.get(0);
                            // The compressed file is preferred when the picker produced one. An
                            // empty or missing path gets the same toast instead of an upload.
                            String picPath = media.isCompressed() ? media.getCompressPath() : media.getPath();
                            if (StringUtils.isEmpty(picPath) || !(new File(picPath)).exists()) {
                                this.handler.obtainMessage(1, this.getResources().getString(R.string.picture_not_found)).sendToTarget();
                            } else {
                                this.uploadAvatar(picPath);
                            }
                        }
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Handles only message 1, by toasting its object. Returning false tells a Handler using this
     * callback to run its own handleMessage as well.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 1) {
            ToastUtil.s(String.valueOf(msg.obj));
        }

        return false;
    }

    public void immersive() {
        // no title bar, content drawn behind the system bars
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // These layout flags let content draw under the status bar; applyTitleBarConfig later adds
        // or leaves out the light status bar flag on top of the same flags.
        this.getWindow().getDecorView().setSystemUiVisibility(this.getSystemUiFlags());

        // From Lollipop on, the translucent flags are swapped for drawing the bar backgrounds,
        // which allows a transparent status bar and a black navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
            this.getWindow().setNavigationBarColor(Color.BLACK);
        }
    }

    /**
     * Layout used by onCreate. Another layout returned here must keep every view id that
     * initWidgets and initTitleBar look up.
     */
    public int getResourceId() {
        return R.layout.no_title_activity_webview;
    }

    public final void getExtras() {
        Intent intent = this.getIntent();

        // Plain extras take priority. When there are none, the same keys are read from the
        // BundleData that IntentManager attached to the intent.
        if (intent.getExtras() != null) {
            this.isMyTitle = intent.getStringExtra("webview_is_my_title");
            this.title = intent.getStringExtra("webview_title");
            this.url = intent.getStringExtra("webview_url");
            this.type = intent.getStringExtra("webview_type");
            this.localPath = intent.getStringExtra("local_path_key");
            this.referer = intent.getStringExtra("webview_referer");
            intent.getIntExtra("yuexia_key", -1);
            // Unchecked cast; the value may be null when absent, and onCreate then supplies an
            // empty map.
            this.params = (HashMap<String, String>) intent.getSerializableExtra("webview_params");
        } else if (IntentManager.get().getData(intent) != null) {
            BundleData data = IntentManager.get().getData(intent);
            this.isMyTitle = (String) data.get("webview_is_my_title");
            this.title = (String) data.get("webview_title");
            this.url = (String) data.get("webview_url");
            this.type = (String) data.get("webview_type");
            this.localPath = (String) data.get("local_path_key");
            this.referer = (String) data.get("webview_referer");
            data.get("yuexia_key", Integer.valueOf(-1)).intValue();
            this.params = (HashMap<String, String>) data.get("webview_params");
        }
        // Captured once here, so later changes to url never affect it.
        this.initialUrl = this.url;
    }

    public final void initTitleBar() {
        // Inflated without a parent, so switchScrollMode can move the same view between
        // titleContainer and innerBar.
        this.titleBarView = View.inflate(this, R.layout.common_title_for_webview_inner, (ViewGroup) null);
        if (this.titleContainer != null) {
            this.titleContainer.addView(this.titleBarView);
        }
        this.titleView = this.titleBarView.findViewById(R.id.txt_title);

        this.leftButton = this.titleBarView.findViewById(R.id.iv_title_left);
        this.leftButton.setVisibility(View.VISIBLE);
        this.leftButton.setOnClickListener(this);

        // The close button stays hidden until onPageFinished sees at least one earlier history
        // entry.
        this.closeButton = this.titleBarView.findViewById(R.id.iv_title_left2);
        this.closeButton.setVisibility(View.GONE);
        this.closeButton.setOnClickListener(this);

        this.titleRule = this.titleBarView.findViewById(R.id.common_title_rule);

        this.rightContent = this.titleBarView.findViewById(R.id.web_right_content);
        // No visibility is set on the refresh icon here. Message 11 shows it, and
        // startRefreshAnimation only runs while it is visible.
        this.refreshButton = this.titleBarView.findViewById(R.id.second_progressBar);
        this.refreshButton.setOnClickListener(this);
    }

    public final void initHandler() {
        // With no URL, no Handler is made; onPageStarted, onProgressChanged and scheme type 21
        // call this again while the Handler is still null.
        if (StringUtils.isEmptyOrNullStr(this.url)) {
            return;
        }
        // Created without a Looper argument, so it runs on the thread that calls initHandler (the
        // main thread from onCreate), and the UI work in the cases below happens there.
        this.handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg == null) {
                    return false;
                }
                switch (msg.what) {
                    case 1:
                        // Message 1 with no object, as onPageStarted sends, shows no toast.
                        if (msg.obj != null) {
                            ToastUtil.s(String.valueOf(msg.obj));
                        }
                        break;

                    // Sent together with message 12 at 100% progress, so the loading animation and
                    // the refresh spin stop together.
                    case 2:
                        if (loadingAnimView != null)
                            dismissLoading();
                        cancelRefreshAnimation();
                        break;

                    case 4:
                        if (msg.obj != null) {
                            // Unlike showShareButton, this path opens the share sheet at once
                            // instead of adding a button.
                            String json = msg.obj.toString();
                            shareEntity = ShareUrlParser.parse(json);
                            if (shareEntity != null) {
                                shareEntity.setClick_type(3);
                                shareEntity.setShareType("H5");
                                // ext is serialized before the dynamic proxy entity is attached,
                                // so that JSON does not contain the proxy.
                                shareEntity.setExt(JSON.toJSONString(shareEntity));

                                String shareUrl;
                                if (StringUtils.isEmptyOrNullStr(shareEntity.getShare_url_chat()))
                                    shareUrl = shareEntity.getShare_url();
                                else shareUrl = shareEntity.getShare_url_chat();

                                DynamicProxyExt ext = new DynamicProxyExt(shareUrl);
                                DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(1);
                                builder.withTitle(shareEntity.getTitle());
                                builder.withImage(shareEntity.getImageurl());
                                builder.withExt(ext);

                                DynamicProxyEntity dynamicProxyEntity = builder.build();
                                shareEntity.setDynamicProxyEntity(dynamicProxyEntity);
                            }

                            // On character detail pages, showShare gets an extra fixed label.
                            if (webView != null) {
                                if ("character_info".equals(type)) {
                                    webView.showShare(shareEntity, "角色详情页");
                                } else {
                                    webView.showShare(shareEntity);
                                }
                            }
                        }
                        break;

                    case 5:
                        if (msg.obj != null) {
                            String result = msg.obj.toString();

                            // Ends this page with RESULT_OK plus the parsed title and URL; the
                            // opener's onActivityResult case 1 then loads them.
                            GoBackEntity entity = WebUrlParser.parseGoBack(result);
                            if (entity != null) {
                                Intent intent = new Intent();
                                intent.putExtra("webview_title", entity.getTitle());
                                intent.putExtra("webview_url", entity.getUrl());
                                NoTitleWebViewActivity.this.setResult(RESULT_OK, intent);
                                NoTitleWebViewActivity.this.finish();
                            }
                        }
                        break;

                    case 10:
                        // Needs both a scheme object and localPath. Type "1" opens the play
                        // module's dialog, and any other type opens a new instance of this
                        // activity for request code 1.
                        if (msg.obj != null && !StringUtils.isEmpty(localPath)) {
                            OpenNewWebEntity entity = WebUrlParser.parseEnterH5(msg.obj.toString(), localPath);
                            if (entity != null) {
                                if (!StringUtils.isEmpty(entity.getType())
                                        && "1".equalsIgnoreCase(entity.getType())) {
                                    DialogHelper playModule = ModuleHolder.getInstance().getPlayModule();
                                    if (playModule != null) {
                                        playModule.showDialog(NoTitleWebViewActivity.this, entity.getUrl());
                                    }
                                } else {
                                    // open the page in a new activity
                                    Intent intent = new Intent(NoTitleWebViewActivity.this, NoTitleWebViewActivity.class);
                                    // Only a non-empty ext value is passed on, under the key
                                    // "ext".
                                    HashMap<String, String> params = new HashMap<>();
                                    if (entity.getExt() != null
                                            && !"".equalsIgnoreCase(entity.getExt())) {
                                        params.put("ext", entity.getExt());
                                    }

                                    intent.putExtra("webview_title", entity.getTitle());
                                    intent.putExtra("webview_url", entity.getUrl());
                                    intent.putExtra("webview_params", params);
                                    NoTitleWebViewActivity.this.startActivityForResult(intent, 1);
                                }
                            }
                        }
                        break;

                    case 11:
                        if (msg.obj == null) {
                            return false;
                        } else {
                            String scheme = msg.obj.toString();
                            // A non-empty role shows the refresh button, stops any spin and stores
                            // the role as the script run on each refresh.
                            String role = WebUrlParser.parseRefreshRole(scheme);
                            if (!StringUtils.isEmpty(role)) {
                                refreshButton.setVisibility(View.VISIBLE);
                                cancelRefreshAnimation();
                                jsRefreshFunction = role;
                            }
                        }
                        break;

                    case 12:
                        cancelRefreshAnimation();
                        break;

                    default:
                        break;
                }
                return false;
            }
        });
    }

    public void initWidgets() {
        if (StringUtils.isEmptyOrNullStr(this.url)) {
            return;
        }
        this.titleContainer = (RelativeLayout) this.findViewById(R.id.appbarlayout);

        this.initTitleBar();
        // Gives the freshly inflated title bar and the status bar color 0, fully transparent,
        // until a page sends its own colors.
        this.resetTitleBar();
        this.loadingAnimView = (ImageView) this.findViewById(R.id.ivAnimLoading);

        View backButton = this.findViewById(R.id.back_button);
        if (backButton != null) {
            backButton.setOnClickListener(v -> {
                NoTitleWebViewActivity.this.finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The WebView is created in code and added to webContainer; onDestroy removes it from
        // there before destroying it.
        this.webView = new CommonWebView(this);
        this.webContainer = this.findViewById(R.id.webContainer);
        this.webContainer.addView(this.webView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        this.loadingFailLayout = this.findViewById(R.id.loading_fail_layout);
        this.loadingFailLayout.setVisibility(View.GONE);
        // Both the fail layout and ll_reload retry the load through onClick.
        this.findViewById(R.id.loading_fail_layout).setOnClickListener(this);

        ViewGroup videoLayout = this.findViewById(R.id.videoLayout);
        View loadingView = this.getLayoutInflater().inflate(R.layout.view_loading_video, (ViewGroup) null);
        this.findViewById(R.id.ll_reload).setOnClickListener(this);

        this.innerBar = this.findViewById(R.id.innerBar);
        View nonVideoLayout = this.findViewById(R.id.nonVideoLayout);

        this.webChromeClient = new VideoChromeClient(nonVideoLayout, videoLayout, loadingView, this.webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                LogUtils.d("newProgress:" + newProgress);
                if (NoTitleWebViewActivity.this.loadingAnimView != null) {
                    // At 100%, the handler is created if needed, and messages 2 and 12 stop both
                    // spinners. On the first load, the hidden WebView is shown with a 1.5 s
                    // fade-in, then firstLoad turns false.
                    if (newProgress == 100) {
                        NoTitleWebViewActivity.this.dismissLoading();
                        if (NoTitleWebViewActivity.this.handler == null) {
                            NoTitleWebViewActivity.this.initHandler();
                        }
                        NoTitleWebViewActivity.this.handler.obtainMessage(2).sendToTarget();
                        NoTitleWebViewActivity.this.handler.obtainMessage(12).sendToTarget();
                        if (NoTitleWebViewActivity.this.firstLoad) {
                            NoTitleWebViewActivity.this.webView.setVisibility(View.VISIBLE);
                            NoTitleWebViewActivity.this
                                    .startFadeAnimation(NoTitleWebViewActivity.this.webView, 1500);
                        }
                        NoTitleWebViewActivity.this.firstLoad = false;
                    } else {
                        // Below 100%, only the first load shows the animation; later navigations
                        // keep it hidden.
                        if (NoTitleWebViewActivity.this.firstLoad)
                            NoTitleWebViewActivity.this.showLoading();
                        else
                            NoTitleWebViewActivity.this.dismissLoading();
                    }
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String receivedTitle) {
                // The title is set on the UI thread and only when isMyTitle is not "1";
                // character_info pages keep their fixed resource title.
                if (!StringUtils.isEmpty(receivedTitle) && NoTitleWebViewActivity.this.titleView != null) {
                    NoTitleWebViewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!"1".equals(NoTitleWebViewActivity.this.isMyTitle)) {
                                if ("character_info".equals(NoTitleWebViewActivity.this.type)) {
                                    NoTitleWebViewActivity.this.titleView
                                            .setText(NoTitleWebViewActivity.this
                                                    .getString(R.string.character_detail));
                                } else {
                                    NoTitleWebViewActivity.this.titleView.setText(receivedTitle);
                                }
                            }
                        }
                    });
                }
                super.onReceivedTitle(view, receivedTitle);
            }
        };

        this.webChromeClient.setOnToggledFullscreen(
                new VideoChromeClient.FullscreenToggleListener(this, this.innerBar, this.appBar));
        this.webView.setWebChromeClient(this.webChromeClient);
        this.webView.setBackgroundColor(Color.TRANSPARENT);

        this.webView.setWebClientListener(new CommonWebView.WebClientListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap bitmap) {
                // On the first load, the WebView is hidden behind the loading animation until
                // progress reaches 100 or the page finishes; later loads keep the animation off.
                if (NoTitleWebViewActivity.this.loadingAnimView != null) {
                    if (NoTitleWebViewActivity.this.firstLoad) {
                        NoTitleWebViewActivity.this.webView.setVisibility(View.GONE);
                        NoTitleWebViewActivity.this.showLoading();
                    } else {
                        NoTitleWebViewActivity.this.dismissLoading();
                    }
                }

                if (NoTitleWebViewActivity.this.handler == null) {
                    NoTitleWebViewActivity.this.initHandler();
                }

                // Message 1 has no object here, so no toast appears. The right-hand buttons are
                // cleared so that each new page registers its own.
                NoTitleWebViewActivity.this.handler.sendEmptyMessage(1);
                NoTitleWebViewActivity.this.clearRightViews();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (NoTitleWebViewActivity.this.webView != null) {
                    if (NoTitleWebViewActivity.this.firstLoad) {
                        NoTitleWebViewActivity.this.webView.setVisibility(View.VISIBLE);
                        NoTitleWebViewActivity.this
                                .startFadeAnimation(NoTitleWebViewActivity.this.webView, 1500);
                    }

                    NoTitleWebViewActivity.this.firstLoad = false;
                    // The close button appears only when earlier history exists and the previous
                    // entry is not the OAuth binding page; for example, index 0 on the first page
                    // hides it.
                    int currentIndex = NoTitleWebViewActivity.this.webView.copyBackForwardList()
                            .getCurrentIndex();
                    if (NoTitleWebViewActivity.this.closeButton != null) {
                        if (currentIndex > 0 && !NoTitleWebViewActivity.this.isOAuthPage()) {
                            NoTitleWebViewActivity.this.closeButton.setVisibility(View.VISIBLE);
                        } else {
                            NoTitleWebViewActivity.this.closeButton.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // WeChat pay and business links are handed to another app through ACTION_VIEW, and
                // this page then finishes. If no app takes the intent, the URL falls back to
                // handleUrl.
                if (!url.startsWith("weixin://wap/pay?") && !url.startsWith("weixin://dl/business/")) {
                    // alipays links are opened externally. When that throws, a startApp link is
                    // still reported as handled, and any other link goes to handleUrl.
                    if (url.contains("alipays://")) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                            NoTitleWebViewActivity.this.startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            return url.contains("alipays://platformapi/startApp") ? true
                                    : NoTitleWebViewActivity.this.handleUrl(url);
                        }
                    }
                    // Everything else, including ordinary http pages, is decided by handleUrl; a
                    // false result lets the WebView load the URL itself.
                    return NoTitleWebViewActivity.this.handleUrl(url);
                }
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri contentUrl = Uri.parse(url);
                    intent.setData(contentUrl);
                    NoTitleWebViewActivity.this.startActivity(intent);
                    NoTitleWebViewActivity.this.finish();
                    return true;
                } catch (Exception e) {
                    return NoTitleWebViewActivity.this.handleUrl(url);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error hides the loading animation and shows the fail layout over a
                // visible WebView; retrying happens in onClick.
                NoTitleWebViewActivity.this.dismissLoading();
                if (NoTitleWebViewActivity.this.webView != null) {
                    NoTitleWebViewActivity.this.webView.setVisibility(View.VISIBLE);
                }

                if (NoTitleWebViewActivity.this.loadingFailLayout != null) {
                    NoTitleWebViewActivity.this.loadingFailLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Passes at most one Uri, parsed from the intent's data string, to the chrome client's pending
     * upload callback; no data gives null. With no chrome client or callback, the result goes to
     * the base class.
     */
    public final void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        try {
            if (this.webChromeClient != null) {
                Uri[] result = null;
                ValueCallback uploadCallback = this.webChromeClient.getUploadMessageValueCallback();
                if (uploadCallback != null) {
                    if (data == null) {
                        result = null;
                    } else {
                        String dataString = data.getDataString();
                        if (dataString != null) {
                            result = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                    uploadCallback.onReceiveValue(result);
                } else {
                    super.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                super.onActivityResult(requestCode, resultCode, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The chrome client gets the first chance; a true result from its onBackPressed ends the
     * press. Next comes WebView history, unless the previous entry is the OAuth binding page. Last
     * is the default back, whose exceptions are only logged.
     */
    public void handleBack() {
        if (this.webChromeClient == null || !this.webChromeClient.onBackPressed()) {
            if (this.webView != null && this.webView.canGoBack() && !this.isOAuthPage()) {
                this.goBackWebView();
            } else {
                try {
                    super.onBackPressed();
                } catch (Exception e) {
                    LogUtils.showException(e);
                }
            }
        }
    }

    public final void goBackWebView() {
        if (this.webView != null && this.webView.canGoBack()) {
            this.webView.goBack();
        }
    }

    /**
     * Removes every button added by share, feedback, right-button, script or menu schemes;
     * setMenuItems and onPageStarted rely on this to start from an empty bar.
     */
    public final void clearRightViews() {
        if (this.rightContent != null) {
            this.rightContent.removeAllViews();
        }
    }

    /**
     * Looks up the button tagged "Share". When none exists yet, getOrCreateRightImage adds one,
     * which is then hidden at once.
     */
    public final void hideShareButton() {
        ImageView shareButton = this.getOrCreateRightImage("Share");
        if (shareButton != null) {
            shareButton.setVisibility(View.GONE);
        }
    }

    // true when the previous history entry is the OAuth binding page
    public final boolean isOAuthPage() {
        // Only the entry just before the current one is checked; at index 0 there is none, so the
        // result is false.
        WebBackForwardList webBackForwardList = this.webView.copyBackForwardList();
        int index = webBackForwardList.getCurrentIndex();
        if (index > 0) {
            String url = webBackForwardList.getItemAtIndex(index - 1).getUrl();
            if (url.contains("/x/api-bind/oauth.html")) {
                return true;
            }
        }

        return false;
    }

    public boolean handleUrl(String scheme) {
        if (!StringUtils.isEmptyOrNullStr(scheme) && scheme.startsWith("evmebex://")) {
            int schemeType = SchemeRouter.getSchemeType(scheme);
            switch (schemeType) {
                // Types 2, 6 and 20 go through the Handler and are dropped while it is null; type
                // 21 creates the Handler first.
                case 2:
                    if (this.handler != null) {
                        this.handler.obtainMessage(4, scheme).sendToTarget();
                    }
                    break;
                case 4:
                    this.showShareButton(scheme);
                    break;
                case 96:
                    this.hideShareButton();
                    break;
                case 26:
                    this.showFeedbackButton(scheme);
                    break;
                case 27:
                    this.addScriptButtons(scheme);
                    break;
                // Types 7 and 5 both add a right button and differ only in the tag, so each keeps
                // its own slot in the bar.
                case 7:
                    this.addRightButton(scheme, "MultiRight");
                    break;
                case 5:
                    this.addRightButton(scheme, "Right");
                    break;
                case 6:
                    if (this.handler != null) {
                        this.handler.obtainMessage(5, scheme).sendToTarget();
                    }
                    break;
                case 20:
                    if (this.handler != null) {
                        this.handler.obtainMessage(10, scheme).sendToTarget();
                    }
                    break;
                case 21:
                    if (this.handler == null) {
                        this.initHandler();
                    }
                    this.handler.obtainMessage(11, scheme).sendToTarget();
                    break;
                case 22:
                    this.cancelRefreshAnimation();
                    break;
                case 23:
                    this.startRefreshAnimation();
                    break;
                case 24:
                    // The function name is stored before the picker opens. onActivityResult code 3
                    // then uploads the chosen file, and uploadAvatar calls this function with the
                    // resulting URL.
                    this.imageCallback = WebUrlParser.parseUploadImage(scheme);
                    if (!StringUtils.isEmpty(this.imageCallback)) {
                        this.openImagePicker();
                    }
                    break;
                case 39:
                    this.applyTitleBarConfig(scheme);
                    break;
                case 42:
                    // Logged-out users are sent to login. Logged-in users whose parsed entity has
                    // both an id and a name go to FriendsManager.removeFriend.
                    if (!UserSession.isLoggedIn()) {
                        ModuleHolder.getInstance().getFocusModule().startLogin(this);
                    } else {
                        ChatEntity entity = WebUrlParser.parseChat(scheme);
                        if (entity != null && !StringUtils.isEmpty(entity.getUserId()) && !StringUtils.isEmpty(entity.getUserName())) {
                            FriendsManager friendsManager = ModuleHolder.getInstance().getFriendsManager();
                            if (friendsManager != null) {
                                friendsManager.removeFriend(this, entity.getUserId(), entity.getUserName());
                            }
                        }
                    }
                    break;
                default:
                    // Any other evmebex type is passed to the gift module as a request, with an
                    // empty second argument and no listener.
                    if (!StringUtils.isEmptyOrNullStr(scheme) && scheme.startsWith("evmebex://")) {
                        GiftModule module = ModuleHolder.getInstance().getGiftModule();
                        if (module != null) {
                            module.requestGiftWithListener(this, scheme, "", null);
                        }
                    } else {
                        GiftModule module = ModuleHolder.getInstance().getGiftModule();
                        if (module != null) {
                            module.requestGiftWithListener(this, scheme, "", null);
                        }
                    }
                    break;
            }
            return true;
        }

        // A false result from here lets the WebView load the URL itself.
        return this.loadUrlWithReferer(scheme, false);
    }

    /**
     * scrollable is stored first, but the views change only when webView, innerBar, titleContainer
     * and appBar all exist. Scrolling mode keeps the title bar in titleContainer with a full-size
     * WebView. Fixed mode collapses appBar without animation, moves the title bar into innerBar
     * and gives the WebView weight 1 below it.
     */
    public final void switchScrollMode(boolean enable) {
        this.scrollable = enable;
        if (this.webView != null && this.innerBar != null && this.titleContainer != null && this.appBar != null) {
            this.webView.setNestedScrollingEnabled(enable);

            this.appBar.setTag(Boolean.valueOf(enable));
            if (enable) {
                if (this.innerBar != null) {
                    this.innerBar.removeAllViews();
                    this.innerBar.setVisibility(View.GONE);
                }

                // The title bar is re-added only when the container is empty, so repeated calls do
                // not add it twice.
                if (this.titleContainer.getChildCount() <= 0) {
                    this.titleContainer.addView(this.titleBarView);
                }

                LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                this.webView.setLayoutParams(webParams);
            } else {
                this.appBar.setExpanded(false, false);

                // The title bar must leave titleContainer before innerBar can take it, because a
                // view can have only one parent.
                this.titleContainer.removeAllViews();
                if (this.innerBar != null) {
                    this.innerBar.setVisibility(View.VISIBLE);
                    if (this.innerBar.getChildCount() <= 0) {
                        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        this.innerBar.addView(this.titleBarView, barParams);
                    }
                }

                LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                webParams.weight = 1.0F;
                this.webView.setLayoutParams(webParams);
            }
        }
    }

    /**
     * Returns null when rightContent is missing or already holds four children, so callers must
     * check. The tag is stored under the same key as the view id, which findRightViewByTag relies
     * on when it reads getTag(getId()).
     */
    public final ImageView createRightImage(String id) {
        if (this.rightContent == null) {
            return null;
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setClickable(true);
            imageView.setId(R.id.webview_right_image);
            if (id != null) {
                imageView.setTag(R.id.webview_right_image, id);
            }

            int imageWidth = DensityUtil.dp2px(20.0F);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(imageWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.setMargins(0, 0, DensityUtil.dp2px(10.0F), 0);
            if (this.rightContent.getChildCount() < 4) {
                this.rightContent.addView(imageView, lp);
                return imageView;
            } else {
                return null;
            }
        }
    }

    /**
     * A view with this tag that is not an ImageView stays in place, and a second view with the
     * same tag is created. For example, a text button tagged "a" plus a call with "a" gives two
     * children.
     */
    public final ImageView getOrCreateRightImage(String tag) {
        View v = this.findRightViewByTag(tag);
        return (ImageView) (v != null && v instanceof ImageView ? v : this
                .createRightImage(tag));
    }

    /**
     * Returns the first match in child order. A view whose tag key differs from its own id is
     * never found.
     */
    public final View findRightViewByTag(String tag) {
        if (this.rightContent == null) {
            return null;
        } else {
            for (int i = 0; i < this.rightContent.getChildCount(); ++i) {
                View v = this.rightContent.getChildAt(i);
                Object t = v.getTag(v.getId());
                if (t != null && t.toString().equals(tag)) {
                    return v;
                }
            }

            return null;
        }
    }

    public final TextView findOrCreateRightText(String tag, @ColorInt int color) {
        View v = this.findRightViewByTag(tag);
        return (TextView) (v != null && v instanceof TextView ? v : this
                .createRightText(tag, color));
    }

    /**
     * The lyg_font_color_1 color applies only when a new text view is created; an existing view
     * keeps its current color.
     */
    public final TextView getRightTextButton(String tag) {
        int color = ResUtil.getColor(AppMaster.getInstance().getAppContext(), R.color.lyg_font_color_1);
        return this.findOrCreateRightText(tag, color);
    }

    /**
     * Uses the same four-child cap and tag-key rule as createRightImage. getDimension already
     * returns pixels, so COMPLEX_UNIT_PX keeps the 14sp size from being scaled a second time.
     */
    public final TextView createRightText(String stringId, @ColorInt int color) {
        if (this.rightContent == null) {
            return null;
        } else {
            TextView textView = new TextView(this);
            textView.setTextColor(color);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    this.getResources().getDimension(R.dimen.lyg_font_size_14sp));
            textView.setGravity(Gravity.CENTER);
            textView.setId(R.id.webview_right_text);
            if (stringId != null) {
                textView.setTag(R.id.webview_right_text, stringId);
            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            lp.setMargins(0, 0, DensityUtil.dp2px(10.0F), 0);
            if (this.rightContent.getChildCount() < 4) {
                this.rightContent.addView(textView, lp);
                return textView;
            } else {
                return null;
            }
        }
    }

    /**
     * Does nothing before initTitleBar has inflated the view; otherwise the title bar background
     * and the status bar get the same color.
     */
    public void setTitleBarColor(int color) {
        if (this.titleBarView == null) {
            return;
        } else {
            this.statusBarColor = color;
            this.titleBarView.setBackgroundColor(color);
            this.getWindow().setStatusBarColor(this.statusBarColor);
        }
    }

    public void resetTitleBar() {
        this.setTitleBarColor(0);
    }

    public final void addRightButton(String scheme, String tag) {
        RightButtonEntity entity = WebUrlParser.parseRightButton(scheme);
        if (entity != null) {
            View.OnClickListener listener = v -> {
                // A loadCurrentWindow of "0" opens a new instance of this activity for request
                // code 1. Any other value, including null, loads the URL in this WebView and
                // updates the title when one is given.
                if (entity.getLoadCurrentWindow() != null && "0".equalsIgnoreCase(entity.getLoadCurrentWindow())) {
                    Intent intent = new Intent(this, NoTitleWebViewActivity.class);
                    intent.putExtra("webview_title", entity.getTitle());
                    intent.putExtra("webview_url", entity.getUrl());
                    startActivityForResult(intent, 1);
                } else {
                    VideoEnabledWebView view = this.webView;
                    String buttonUrl = entity.getUrl();
                    view.loadUrl(buttonUrl);
                    SensorsDataAutoTrackHelper.loadUrl2(view, buttonUrl);
                    if (entity.getTitle() != null && !"".equalsIgnoreCase(entity.getTitle())) {
                        ((TextView) findViewById(R.id.txt_title)).setText(entity.getTitle());
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            };
            // An icon needs showIcon "1" and an image URL. Otherwise, a non-empty button title
            // makes a text button, and with neither, nothing is added.
            if (!TextUtils.isEmpty(entity.getShowIcon()) && "1".equalsIgnoreCase(entity.getShowIcon())
                    && !TextUtils.isEmpty(entity.getButtonImageUrl())) {
                ImageView imageButton = this.getOrCreateRightImage(tag);
                if (imageButton != null) {
                    ImageDisplayHelper.getInstance().displayImage(entity.getButtonImageUrl(), imageButton, 0, 0);
                    imageButton.setOnClickListener(listener);
                }
            } else if (!TextUtils.isEmpty(entity.getButtonTitle())) {
                TextView textButton = this.getRightTextButton(tag);
                if (textButton != null) {
                    textButton.setText(entity.getButtonTitle());
                    textButton.setOnClickListener(listener);
                }
            }
        }
    }

    /**
     * Adds or updates one right-hand button per parsed entry, keyed by its id, with icons taking
     * priority over titles. A click runs the entry's action as JavaScript. Existing buttons are
     * not cleared first, and entries past the four-child cap are skipped.
     */
    public final void addScriptButtons(String uri) {
        List<WebScriptButtonEntity> scriptButtons = WebUrlParser.parseRegisterButtons(uri);
        if (scriptButtons != null) {
            int count = scriptButtons.size();

            for (int i = 0; i < count; ++i) {
                WebScriptButtonEntity entity = scriptButtons.get(i);
                if (!TextUtils.isEmpty(entity.getIcon())) {
                    ImageView imageView = this.getOrCreateRightImage(entity.getId());
                    if (imageView != null) {
                        ImageManager.loadUrl(entity.getIcon()).load(imageView);
                        imageView.setOnClickListener(new ButtonActionListener(entity.getAction()));
                    }
                } else if (!TextUtils.isEmpty(entity.getTitle())) {
                    TextView textView = this.getRightTextButton(entity.getId());
                    if (textView != null) {
                        textView.setText(entity.getTitle());
                        textView.setOnClickListener(new ButtonActionListener(entity.getAction()));
                    }
                }
            }
        }
    }

    /**
     * Replaces all right-hand buttons with the given menu, and a click hands the item's id to
     * completionHandler. Entries sharing an id reuse one view, so the later entry's title and
     * listener win. Null entries and entries past the fourth slot are skipped.
     */
    public void setMenuItems(List<WebMenuEntity> menuItems, final CompletionHandler completionHandler) {
        this.clearRightViews();
        if (menuItems != null && menuItems.size() > 0) {
            int count = menuItems.size();

            for (int i = 0; i < count; ++i) {
                final WebMenuEntity entity = menuItems.get(i);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getIcon())) {
                        ImageView imageView = this.getOrCreateRightImage(entity.getId());
                        if (imageView != null) {
                            ImageManager.loadUrl(entity.getIcon()).load(imageView);
                            imageView.setOnClickListener(v -> {
                                if (completionHandler != null) {
                                    completionHandler.setProgressData(entity.getId());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    } else if (!TextUtils.isEmpty(entity.getTitle())) {
                        TextView textView = this.findOrCreateRightText(entity.getId(), entity.textColor());
                        if (textView != null) {
                            textView.setText(entity.getTitle());
                            textView.setOnClickListener(v -> {
                                if (completionHandler != null) {
                                    completionHandler.setProgressData(entity.getId());
                                }
                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * The button appears only when the scheme parses, and a click hands the same scheme to the
     * share handler. Its icon follows titleBarTheme at this moment; a later applyTitleBarConfig
     * does not recolor it.
     */
    public final void showFeedbackButton(String uri) {
        if (WebUrlParser.parseFeedback(uri) != null) {
            ImageView feedbackButton = this.getOrCreateRightImage("Feedback");
            if (feedbackButton != null) {
                feedbackButton.setOnClickListener(v -> {
                    ShareHandler shareHandler = ModuleHolder.getInstance().getShareHandler();
                    if (shareHandler != null) {
                        shareHandler.shareContent(this, uri);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
                if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                    feedbackButton.setImageResource(R.drawable.icon_unactive_webview_white);
                } else {
                    feedbackButton.setImageResource(R.drawable.icon_unactive_webview);
                }
            }
        }
    }

    /**
     * Stores the parsed entity in shareEntity with its title hidden and a dynamic proxy built from
     * share_url_chat or share_url, then shows the "Share" button. A null parse leaves shareEntity
     * null and adds no button.
     */
    public final void showShareButton(String scheme) {
        this.shareEntity = ShareUrlParser.parse(scheme);

        if (this.shareEntity != null) {
            this.shareEntity.setShowTitle(false);
            this.shareEntity.setClick_type(3);
            this.shareEntity.setShareType("H5");
            this.shareEntity.setExt(JSON.toJSONString(this.shareEntity));

            ImageView v = this.getOrCreateRightImage("Share");

            String shareUrl;
            if (StringUtils.isEmptyOrNullStr(this.shareEntity.getShare_url_chat()))
                shareUrl = this.shareEntity.getShare_url();
            else shareUrl = this.shareEntity.getShare_url_chat();

            DynamicProxyExt ext = new DynamicProxyExt(shareUrl);
            DynamicProxyEntity.Builder builder = new DynamicProxyEntity.Builder(1);
            builder.withTitle(this.shareEntity.getTitle());
            builder.withImage(this.shareEntity.getImageurl());
            builder.withExt(ext);

            DynamicProxyEntity dynamic = builder.build();
            this.shareEntity.setDynamicProxyEntity(dynamic);

            if (v != null) {
                v.setVisibility(View.VISIBLE);
                // The listener reads shareEntity at click time, not the entity parsed in this
                // call.
                v.setOnClickListener(clicked -> {
                    if (NoTitleWebViewActivity.this.webView != null) {
                        if ("character_info".equals(NoTitleWebViewActivity.this.type)) {
                            NoTitleWebViewActivity.this.webView.showShare(NoTitleWebViewActivity.this.shareEntity, "角色详情页");
                        } else {
                            NoTitleWebViewActivity.this.webView.showShare(NoTitleWebViewActivity.this.shareEntity);
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
                });
                if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                    v.setImageResource(R.drawable.icon_gameinfo_share_webview_white);
                } else {
                    v.setImageResource(R.drawable.icon_gameinfo_share_webview);
                }
            }
        }
    }

    /**
     * Applies the colors and theme a page sends. titlebarColor must be #RRGGBB: "#1A2B3C" is used
     * as given, "#FFF" falls back to white, and a missing value keeps getTitleBarBackgroundColor,
     * which is 0 unless overridden.
     */
    @SuppressLint("Range")
    public final void applyTitleBarConfig(String scheme) {
        String configJson = WebUrlParser.parseImmersive(scheme);
        if (!StringUtils.isEmpty(configJson)) {
            JSONObject config = JSON.parseObject(configJson);

            String color = config.getString("titlebarColor");
            // The same pattern checks titlecolor below; it accepts exactly six hex digits and no
            // alpha.
            Pattern pattern = Pattern.compile("^#[0-9a-fA-F]{6}$");
            if (this.titleContainer != null) {
                int barColor = this.getTitleBarBackgroundColor();

                if (!StringUtils.isEmpty(color)) {
                    if (!pattern.matcher(color).matches()) {
                        color = "#FFFFFF";
                    }

                    barColor = Color.parseColor(color);
                }

                this.setTitleBarColor(barColor);
            }

            // titlebartheme "1" means a dark title bar with white icons
            this.titleBarTheme = config.getString("titlebartheme");
            if (!StringUtils.isEmpty(this.titleBarTheme)) {
                if (this.leftButton != null) {
                    if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                        this.leftButton.setImageResource(R.drawable.btn_webview_black_white_selector);
                    } else {
                        this.leftButton.setImageResource(R.drawable.btn_webview_black_selector);
                    }
                }

                if (this.closeButton != null) {
                    if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                        this.closeButton.setImageResource(R.drawable.btn_webview_close_white_selector);
                    } else {
                        this.closeButton.setImageResource(R.drawable.btn_webview_close_selector);
                    }
                }

                if (this.refreshButton != null) {
                    if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                        this.refreshButton.setImageResource(R.drawable.btn_webview_refresh_white_selector);
                    } else {
                        this.refreshButton.setImageResource(R.drawable.btn_webview_refresh_selector);
                    }
                }

                if (this.titleRule != null) {
                    if (!StringUtils.isEmpty(this.titleBarTheme) && "1".equals(this.titleBarTheme)) {
                        this.titleRule.setVisibility(View.GONE);
                    } else {
                        this.titleRule.setVisibility(View.VISIBLE);
                    }
                }
            }

            // On API 23 and above, any theme other than "1" adds the light status bar flag for
            // dark status icons, while "1" keeps only the layout flags.
            if (!"1".equals(this.titleBarTheme)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | this.getSystemUiFlags());
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    this.getWindow().getDecorView().setSystemUiVisibility(this.getSystemUiFlags());
                }
            }

            // A missing or malformed titlecolor falls back to the color_33 resource.
            String colorTxt = config.getString("titlecolor");

            if (this.titleView != null) {
                if (StringUtils.isEmpty(colorTxt)) {
                    this.titleView.setTextColor(ResUtil
                            .getColor(AppMaster.getInstance().getAppContext(), R.color.color_33));
                } else if (!pattern.matcher(colorTxt).matches()) {
                    this.titleView.setTextColor(ResUtil
                            .getColor(AppMaster.getInstance().getAppContext(), R.color.color_33));
                } else {
                    this.titleView.setTextColor(Color.parseColor(colorTxt));
                }
            }
        }
    }

    /**
     * Returns true only when url contains "tenpay" and was loaded here. Otherwise it returns
     * false, and when useLoadMethod is set it first loads the url field with params; that field,
     * not the argument, is what gets loaded.
     */
    public final boolean loadUrlWithReferer(String url, boolean useLoadMethod) {
        if (this.webView != null) {
            // tenpay pages are loaded with the referer (or the current url) as Referer
            if (url.contains("tenpay")) {
                if ("4.4.3".equals(Build.VERSION.RELEASE)
                        || "4.4.4".equals(Build.VERSION.RELEASE)) {
                    String baseUrl;
                    if (!TextUtils.isEmpty(this.referer)) {
                        baseUrl = this.referer;
                    } else {
                        baseUrl = this.url;
                    }

                    String data = "<script>window.location.href=\"" + escapeJsString(url)
                            + "\";</script>";

                    VideoEnabledWebView view = this.webView;
                    view.loadDataWithBaseURL(baseUrl, data, "text/html", "utf-8", (String) null);
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(view, baseUrl, data, "text/html", "utf-8", (String) null);
                } else {
                    Map<String, String> addedHeaders = new HashMap<>();
                    if (!TextUtils.isEmpty(this.referer)) {
                        addedHeaders.put("Referer", this.referer);
                    } else {
                        addedHeaders.put("Referer", this.url);
                    }

                    VideoEnabledWebView view = this.webView;
                    view.loadUrl(url, addedHeaders);
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, addedHeaders);
                }

                return true;
            }

            if (useLoadMethod) {
                this.webView.loadUrl(this.params, this.url);
            }
        }

        return false;
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c < 0x20 || c == '"' || c == '\'' || c == '\\' || c == '<' || c == '>' || c == '&'
                    || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * A null view or negative duration is ignored. A running fade is cancelled before the new one
     * starts, and fillAfter keeps the view fully opaque afterwards.
     */
    public void startFadeAnimation(View view, int duration) {
        if (view != null && duration >= 0) {
            if (this.fadeAnimation != null) {
                this.fadeAnimation.cancel();
            }

            this.fadeAnimation = new AlphaAnimation(0.0F, 1.0F);
            this.fadeAnimation.setDuration((long) duration);
            this.fadeAnimation.setFillAfter(true);
            view.startAnimation(this.fadeAnimation);
        }
    }

    /**
     * Posts the script to the Handler and prefixes it with javascript:, so "cb(1)" runs as
     * javascript:cb(1). Nothing happens when the script is empty or the WebView or Handler is
     * gone.
     */
    @Override
    public void onShareCallback(final String script, ShareEntity entity) {
        if (!StringUtils.isEmpty(script) && this.webView != null && this.handler != null) {
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    if (NoTitleWebViewActivity.this.webView != null) {
                        VideoEnabledWebView view = NoTitleWebViewActivity.this.webView;
                        String js = "javascript:" + script;
                        view.loadUrl(js);
                        SensorsDataAutoTrackHelper.loadUrl2(view, js);
                    }
                }
            });
        }
    }

    @Override
    public void shareClick() {
    }

    /**
     * Does nothing when no animator exists; otherwise it cancels a running spin and drops the
     * animator.
     */
    public final void cancelRefreshAnimation() {
        if (this.refreshAnimator != null) {
            if (this.refreshAnimator.isRunning()) {
                this.refreshAnimator.cancel();
            }

            this.refreshAnimator = null;
        }
    }

    /**
     * Runs only while the refresh button is visible and not already spinning. It spins 0 to 360
     * degrees every 1.5 s with no end, then runs jsRefreshFunction. The spin stops at 100%
     * progress, on scheme type 22, or when a new refresh role arrives.
     */
    public final void startRefreshAnimation() {
        if (this.refreshButton != null && this.refreshButton.getVisibility() == View.VISIBLE) {
            if (this.refreshAnimator == null || !this.refreshAnimator.isRunning()) {
                if (this.refreshAnimator == null) {
                    this.refreshAnimator = ObjectAnimator
                            .ofFloat(this.refreshButton, "rotation", new float[]{0.0F, 360.0F});
                    this.refreshAnimator.setDuration(1500L);
                    this.refreshAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    this.refreshAnimator.start();
                } else if (!this.refreshAnimator.isRunning()) {
                    this.refreshAnimator.start();
                }

                this.evaluateJs(this.jsRefreshFunction);
            }
        }
    }

    /**
     * Runs func as a javascript: URL; an empty func or a missing WebView does nothing.
     */
    public final void evaluateJs(String func) {
        if (!StringUtils.isEmpty(func) && this.webView != null) {
            VideoEnabledWebView view = this.webView;
            String js = "javascript:" + func;
            view.loadUrl(js);
            SensorsDataAutoTrackHelper.loadUrl2(view, js);
        }
    }

    /**
     * Reloads the loading.webp asset each time the view turns visible; any exception is swallowed.
     */
    public final void showLoading() {
        try {
            if (this.loadingAnimView != null && this.loadingAnimView.getVisibility() != View.VISIBLE) {
                this.loadingAnimView.setVisibility(View.VISIBLE);
                ImageManager.loadUrl(SourceWrapper.assets("loading.webp")).load(this.loadingAnimView);
            }
        } catch (Exception e) {
        }
    }

    public final void dismissLoading() {
        try {
            if (this.loadingAnimView != null && this.loadingAnimView.getVisibility() != View.GONE) {
                this.loadingAnimView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The back arrow acts like the system back. The fail layout and ll_reload reload url with
     * params after a network check. The refresh icon starts the spin, and iv_title_left2 closes
     * the page. The offline branch returns early after recording the click, so each click is
     * recorded once.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.iv_title_left) {
            this.onBackPressed();
        } else if (v.getId() != R.id.loading_fail_layout && v.getId() != R.id.ll_reload) {
            if (v.getId() == R.id.second_progressBar) {
                this.startRefreshAnimation();
            } else {
                if (v.getId() == R.id.iv_title_left2) {
                    this.finish();
                }
            }
        } else {
            if (!DeviceUtils.isNetWorkConnected(AppMaster.getInstance().getAppContext())) {
                ToastUtil.showToast(this.getResources().getString(R.string.network_unavailable));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            this.webView.setVisibility(View.VISIBLE);
            this.loadingFailLayout.setVisibility(View.GONE);
            this.webView.loadUrl(this.params, this.url);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Bar color used when a config omits titlebarColor; 0 keeps the bar transparent.
     */
    public int getTitleBarBackgroundColor() {
        return 0;
    }

    /**
     * Layout flags only; applyTitleBarConfig ORs the light status bar flag onto these when needed.
     */
    public int getSystemUiFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
    }

    public final void uploadAvatar(String picPath) {
        this.dismissLoadingDialog();
        if (this.ossService != null) {
            this.ossService.cancle();
            this.ossService = null;
        }

        this.ossService = new OssAsyncService(this);
        this.ossService.setUploadManger(OssUploadManager.getOssUploadManager());
        this.ossService.setParams("evmebex-img", "app_avatar", picPath);
        this.ossService.setCompletedCallback(new IOSSCompletedCallback() {
            @Override
            public void onSuccess(final String attachUrl) {
                NoTitleWebViewActivity.this.dismissLoadingDialog();
                if (!StringUtils.isEmpty(attachUrl) && NoTitleWebViewActivity.this.handler != null) {
                    NoTitleWebViewActivity.this.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (NoTitleWebViewActivity.this.webView != null) {
                                VideoEnabledWebView view = NoTitleWebViewActivity.this.webView;
                                String js = "javascript:" + NoTitleWebViewActivity.this.imageCallback + "('" + attachUrl + "')";
                                view.loadUrl(js);
                                SensorsDataAutoTrackHelper.loadUrl2(view, js);
                            }
                        }
                    });
                }
            }

            @Override
            public void onSuccess(ArrayList<String> urls) {
            }

            @Override
            public void onFailure(String first, String second, String third) {
                NoTitleWebViewActivity.this.dismissLoadingDialog();
            }
        });
        this.ossService.start();
    }

    /**
     * Dismisses the dialog and drops the reference; an exception also clears the field and is
     * logged.
     */
    public void dismissLoadingDialog() {
        try {
            if (this.loadingDialog != null) {
                this.loadingDialog.dismiss();
                this.loadingDialog = null;
            }
        } catch (Exception e) {
            this.loadingDialog = null;
            LogUtils.e(e.getMessage());
        }
    }

    /**
     * Opens the gallery for images, with compression on and GIFs allowed; the picked file arrives
     * in onActivityResult under request code 3.
     */
    public final void openImagePicker() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(1)
                .compress(true)
                .isGif(true)
                .minimumCompressSize(100)
                .forResult(3);
    }

    /**
     * Null before initWidgets runs and after onDestroy.
     */
    public CommonWebView getCommonWebView() {
        return this.webView;
    }

    /**
     * Holds one script button's action and runs it as JavaScript in this page when clicked; the
     * field is read at click time.
     */
    public class ButtonActionListener implements View.OnClickListener {
        public String action;

        public ButtonActionListener(String action) {
            this.action = action;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View view) {
            NoTitleWebViewActivity.this.evaluateJs(this.action);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
