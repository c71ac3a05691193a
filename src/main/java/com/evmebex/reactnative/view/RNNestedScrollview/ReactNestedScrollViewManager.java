package com.evmebex.reactnative.view.RNNestedScrollview;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.views.scroll.ReactScrollView;
import com.facebook.react.views.scroll.ReactScrollViewManager;

/**
 * React Native's vertical scroll view as a nested-scrolling child, so that a coordinator or a
 * refresh layout around it sees its scrolls.
 */
public class ReactNestedScrollViewManager extends ReactScrollViewManager {

    @Override
    public String getName() {
        return "RCTNestedScrollView";
    }

    @Override
    public ReactScrollView createViewInstance(ThemedReactContext context) {
        ReactScrollView view = super.createViewInstance(context);
        view.setNestedScrollingEnabled(true);
        return view;
    }
}
