package com.evmebex.reactnative.event;

import android.os.SystemClock;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

/**
 * Tells JS how long the app took to start: the time from the start mark that RNStartupTimePackage
 * took to the call. With enforceSingleInvocation only the first call is answered.
 */
public class RNStartupTimeModule extends ReactContextBaseJavaModule {
    private final long startMark;
    private final boolean enforceSingleInvocation;
    private boolean invoked;

    public RNStartupTimeModule(ReactApplicationContext reactContext, long startMark, boolean enforceSingleInvocation) {
        super(reactContext);
        this.startMark = startMark;
        this.enforceSingleInvocation = enforceSingleInvocation;
    }

    @Override
    public String getName() {
        return "RNStartupTime";
    }

    @ReactMethod
    public void getTimeSinceStartup(Promise promise) {
        if (enforceSingleInvocation && invoked) {
            promise.reject("ALREADY_INVOKED", "The startup time was already given");
            return;
        }
        invoked = true;
        promise.resolve((double) (SystemClock.uptimeMillis() - startMark));
    }
}
