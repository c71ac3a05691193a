/*
 * Shows a web page in a centred dialog whose size is derived from the screen width. newInstance
 * stores the URL in the arguments. onViewCreated finds the WebView, wires tap-to-dismiss handlers
 * and calls initWebView, which configures the settings and loads the URL. onStart sizes the
 * window, and onDestroyView stops and destroys the WebView.
 */
package com.evmebex.chatroom.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.ResUtil;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class ChatRoomPlayDialog extends BasicDialogFragment {

    /**
     * Create the dialog through this factory: initWebView reads the "url" argument, and without a
     * bundle getArguments() returns null and the read throws a NullPointerException.
     */
    public static ChatRoomPlayDialog newInstance(String url) {
        ChatRoomPlayDialog dialog = new ChatRoomPlayDialog();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Null before onViewCreated and again after onDestroyView.
     */
    public WebView webView;

    public final void initWebView() {

        // Runs from onViewCreated once webView has been looked up, so the settings apply before
        // the first load.
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);

        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);

        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);

        //是否允许访问文件，默认允许
        webSettings.setAllowFileAccess(true);

        //关闭 application Cache功能
        webSettings.setAppCacheEnabled(false);

        // Fixes text scaling at 100 percent so the system font-size setting does not change the
        // page's text size.
        webSettings.setTextZoom(100);

        // 设置音视频播放不需要用户点击播放按钮
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebChromeClient(new WebChromeClient());

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());

        String url=getArguments().getString("url");
        if(!StringUtils.isEmptyOrNullStr(url)){

            if (!url.startsWith("http")) {
                url = "https://" + url;
            }
            webView.loadUrl(url);
            // Reports the loaded URL to Sensors Data alongside the real load.
            SensorsDataAutoTrackHelper.loadUrl2(webView, url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (null != getDialog() && null != getDialog().getWindow()) {
            // A rounded white drawable replaces the window background, and the null checks skip
            // this step when there is no dialog or window.
            getDialog().getWindow().setBackgroundDrawableResource(R.drawable.bg_rectangle_white_radius_10);
        }
        View view = inflater.inflate(R.layout.dialog_chatroom_play, container);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initDialogStyle();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        webView = view.findViewById(R.id.webView);
        // Taps on the root layout or the WebView dismiss with state loss allowed, so dismissing
        // after the host saves its state does not throw.
        view.findViewById(R.id.root_layout).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        if (webView != null) {
            webView.setOnClickListener(v -> {
                dismissAllowingStateLoss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        initWebView();
    }

    @Override
    public void onDestroyView() {
        // stopLoading halts any page load before destroy frees the WebView. Clearing the field
        // keeps later code from touching a destroyed view.
        if (webView != null) {
            webView.stopLoading();
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public String getFragmentTag() {
        return ChatRoomPlayDialog.class.getSimpleName();
    }

    /**
     * 初始化dialog样式
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (null == dialog) {
            return;
        }
        Window window = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // For example, on a 1080px-wide screen where the padding resolves to 60px, width is 1080 −
        // 120 = 960 and height is (int)(960 × 1.24) = 1190.
        int padding = ResUtil.getDimens(R.dimen.lyg_padding_20);
        int width=dm.widthPixels-padding*2;
        window.setLayout(width, (int) (width*1.24));
        window.setGravity(Gravity.CENTER);
    }
}
