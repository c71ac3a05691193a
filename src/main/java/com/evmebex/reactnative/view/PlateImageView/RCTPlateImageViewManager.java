/*
 * Registers RCTPlateImageView with React Native and maps the source prop, an object holding a uri
 * string, onto the view's setSource.
 */
package com.evmebex.reactnative.view.PlateImageView;

import android.text.TextUtils;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;

public class RCTPlateImageViewManager extends ViewGroupManager<RCTPlateImageView> {

    @Override
    public String getName() {
        return "RCTPlateImageView";
    }

    @Override
    public RCTPlateImageView createViewInstance(ThemedReactContext reactContext) {

        return new RCTPlateImageView(reactContext);
    }

    @ReactProp(name = "source")
    public void setSource(RCTPlateImageView view, ReadableMap uri) {

        // A null map, or a null or empty uri, skips setSource, so the view keeps whatever
        // background it already had.
        String uriString = uri == null ? null : uri.getString("uri");

        if (!TextUtils.isEmpty(uriString)) {
            view.setSource(uriString);
        }
    }
}
