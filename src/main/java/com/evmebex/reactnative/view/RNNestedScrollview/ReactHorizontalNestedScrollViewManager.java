/*
 * Registers React Native's horizontal scroll view under its own name, with nested scrolling turned
 * on.
 */
package com.evmebex.reactnative.view.RNNestedScrollview;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactHorizontalScrollView;
import com.facebook.react.views.scroll.ReactHorizontalScrollViewManager;

/**
 * React Native's horizontal scroll view as a nested-scrolling child.
 */
public class ReactHorizontalNestedScrollViewManager extends ReactHorizontalScrollViewManager {

    @Override
    public String getName() {
        // JS refers to this variant by this name, apart from the stock horizontal scroll view.
        return "AndroidHorizontalNestedScrollView";
    }

    @Override
    public ReactHorizontalScrollView createViewInstance(ThemedReactContext context) {
        ReactHorizontalScrollView view = super.createViewInstance(context);
        // Lets nested-scrolling parents around the view receive its scroll events.
        view.setNestedScrollingEnabled(true);
        return view;
    }
}
