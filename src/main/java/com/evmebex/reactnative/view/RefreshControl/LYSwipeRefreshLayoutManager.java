/*
 * Exposes ReactEvmeBexSwipeRefreshLayout to JS as "LYSwipeRefreshLayout".
 */
package com.evmebex.reactnative.view.RefreshControl;

import com.evmebex.reactnative.view.SkeletonView.ReactEvmeBexSwipeRefreshLayout;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;

/**
 * The app's pull-to-refresh layout as the React view "LYSwipeRefreshLayout".
 */
public class LYSwipeRefreshLayoutManager extends ViewGroupManager<ReactEvmeBexSwipeRefreshLayout> {

    @Override
    public String getName() {
        return "LYSwipeRefreshLayout";
    }

    @Override
    protected ReactEvmeBexSwipeRefreshLayout createViewInstance(ThemedReactContext reactContext) {
        // The same layout class backs "SmartRefreshLayout", so both JS views get identical native
        // instances, each created fresh on the themed context.
        return new ReactEvmeBexSwipeRefreshLayout(reactContext);
    }
}
