package com.evmebex.reactnative.view.SmartRefresh;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * The React view "AnyHeader": a plain view group for the content JS puts in it.
 */
public class AnyHeaderManager extends ViewGroupManager<ReactViewGroup> {

    @Override
    public String getName() {
        return "AnyHeader";
    }

    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
