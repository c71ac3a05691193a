package com.evmebex.webview.widgets.webview;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The app's bridged web view whose HTML5 videos can go fullscreen: a VideoChromeClient set on it
 * moves a playing video into the screen's video layout and back.
 */
public class VideoEnabledWebView extends DWebView {

    public VideoEnabledWebView(Context context) {
        super(context);
    }

    public VideoEnabledWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
