/*
 * Exposes a plain Android WebView to JS as "LYRNWebView".
 */
package com.evmebex.reactnative.view.LYRNWebView;

import android.webkit.WebView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;

/**
 * A web view as the React view "LYRNWebView".
 */
public class LYRNWebViewManager extends SimpleViewManager<WebView> {

    @Override
    public String getName() {
        return "LYRNWebView";
    }

    @Override
    protected WebView createViewInstance(ThemedReactContext reactContext) {
        // Each JS instance gets its own WebView built on the themed context.
        return new WebView(reactContext);
    }
}
