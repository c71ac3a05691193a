package com.evmebex.reactnative.view.DropShadow;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

/**
 * The React view "DropShadow": a plain view group for the content JS puts in it.
 */
public class DropShadowModule extends ViewGroupManager<ReactViewGroup> {

    @Override
    public String getName() {
        return "DropShadow";
    }

    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
