package com.evmebex.reactnative.event;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "BackgroundTimer" that ComReactPackage registers for the JS side.
 */
public class BackgroundTimerModule extends ReactContextBaseJavaModule {

    public BackgroundTimerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "BackgroundTimer";
    }
}
