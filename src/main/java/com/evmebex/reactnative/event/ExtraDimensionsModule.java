package com.evmebex.reactnative.event;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "ExtraDimensions" that ComReactPackage registers for the JS side.
 */
public class ExtraDimensionsModule extends ReactContextBaseJavaModule {

    public ExtraDimensionsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ExtraDimensions";
    }
}
