package com.evmebex.reactnative.event;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

/**
 * The native module "RNAlipay" that ComReactPackage registers for the JS side.
 */
public class RNAlipayModule extends ReactContextBaseJavaModule {

    public RNAlipayModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNAlipay";
    }
}
