/*
 * Shows a web page inside a dialog that takes the full screen width and 60% of its height.
 * newInstanceForUrl stores the address under the "url" argument. onCreateView makes the window
 * background transparent before the base class builds the view. onViewCreated binds the WebView
 * and the close icon, then calls initWebView, which configures the view and loads the address.
 * onStart sizes and centres the window each time the dialog starts.
 */
package com.evmebex.chatroom.bbox.dialog;

import android.app.Dialog;
import android.graphics.Color;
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

import com.evmebex.android.lib.base.BasicDialogFragment;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.chatroom.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.net.device.DeviceInfo;

import java.util.Objects;

public class BottomDialogWebBoxInstruction extends BasicDialogFragment {
    public WebView webView;

    public static BottomDialogWebBoxInstruction newInstanceForUrl(String url) {
        BottomDialogWebBoxInstruction dialog = new BottomDialogWebBoxInstruction();
        Bundle args = new Bundle();
        args.putString("url", url);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Must run only after onViewCreated has assigned webView, and needs the "url" argument from
     * newInstanceForUrl; without arguments getArguments() returns null and the read below throws.
     */
    public final void initWebView() {
        final WebSettings webSettings = webView.getSettings();
        // 设置支持JS
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setTextZoom(100);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        // The platform's default agent string is kept as the prefix when it is non-empty, and the
        // app's device string is appended straight after it.
        String userAgentStr = webSettings.getUserAgentString();
        StringBuilder sbUserAgent = new StringBuilder();
        if (!StringUtils.isEmpty(userAgentStr))
            sbUserAgent.append(userAgentStr);
        sbUserAgent.append(DeviceInfo.getUserAgent());
        webSettings.setUserAgentString(sbUserAgent.toString());
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        String originalLoadUrl = getArguments().getString("url");
        if (!StringUtils.isEmptyOrNullStr(originalLoadUrl)) {
            String finalLoadUrl = originalLoadUrl.startsWith("http") ? originalLoadUrl : "https://".concat(originalLoadUrl);
            webView.loadUrl(finalLoadUrl);
            // Reports the same final address to the analytics helper after loading starts.
            SensorsDataAutoTrackHelper.loadUrl2(webView, finalLoadUrl);
        }
    }


    @Override
    public String getFragmentTag() {
        return BottomDialogWebBoxInstruction.class.getSimpleName();
    }

    @Override
    public int getResourceId() {
        return R.layout.fragment_bottom_dialog_web_box_instruction;
    }


    /**
     * Sets the window to full display width and 60% of display height, truncated by the cast: a
     * 1080x2340 display gives 1080x1404. Does nothing while there is no dialog or no attached
     * activity.
     */
    public final void initDialogStyle() {
        Dialog dialog = getDialog();
        if (dialog != null && getActivity() != null) {
            Window window = dialog.getWindow();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            Objects.requireNonNull(getActivity()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            Objects.requireNonNull(window).setLayout(displayMetrics.widthPixels, (int) (displayMetrics.heightPixels * 0.6));
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart, which shows the dialog, so the size is applied to the window
        // that is already showing.
        initDialogStyle();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists before onCreateView, so its window can be made transparent here and
        // the layout's own background shows through.
        Objects.requireNonNull(getDialog().getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.webView);
        // Dismissing with state loss allowed lets the close tap work even after the host's state
        // has been saved.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        initWebView();
    }
}
