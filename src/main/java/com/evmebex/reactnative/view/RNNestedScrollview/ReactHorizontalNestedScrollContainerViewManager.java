package com.evmebex.reactnative.view.RNNestedScrollview;

import com.facebook.react.views.scroll.ReactHorizontalScrollContainerViewManager;

/**
 * The content container of the horizontal nested scroll view.
 */
public class ReactHorizontalNestedScrollContainerViewManager extends ReactHorizontalScrollContainerViewManager {

    @Override
    public String getName() {
        return "AndroidHorizontalNestedScrollContentView";
    }
}
