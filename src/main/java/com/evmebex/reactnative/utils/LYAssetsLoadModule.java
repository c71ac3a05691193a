package com.evmebex.reactnative.utils;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "LYAssetsLoad" that ComReactPackage registers for the JS side.
 */
public class LYAssetsLoadModule extends ReactContextBaseJavaModule {

    public LYAssetsLoadModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "LYAssetsLoad";
    }
}
