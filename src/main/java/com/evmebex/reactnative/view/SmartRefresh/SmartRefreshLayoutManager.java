/*
 * Exposes ReactEvmeBexSwipeRefreshLayout to JS under the name "SmartRefreshLayout".
 */
package com.evmebex.reactnative.view.SmartRefresh;

import com.evmebex.reactnative.view.SkeletonView.ReactEvmeBexSwipeRefreshLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * The refresh layout that holds an AnyHeader, as the React view "SmartRefreshLayout".
 */
public class SmartRefreshLayoutManager extends ViewGroupManager<ReactEvmeBexSwipeRefreshLayout> {

    @Override
    public String getName() {
        return "SmartRefreshLayout";
    }

    @Override
    protected ReactEvmeBexSwipeRefreshLayout createViewInstance(ThemedReactContext reactContext) {
        // This is the same layout class as "LYSwipeRefreshLayout"; only the registered name
        // differs, and each instance is created fresh.
        return new ReactEvmeBexSwipeRefreshLayout(reactContext);
    }
}
