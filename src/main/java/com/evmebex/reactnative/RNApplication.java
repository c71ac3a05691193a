package com.evmebex.reactnative;

import com.evmebex.reactnative.event.ComReactPackage;

/**
 * The app's React Native side: the one ComReactPackage that the application's ReactNativeHost
 * lists, through which native code reaches the "LYRNOpenNativeModule" module to send events to JS,
 * and the count of RN screens opened so far (each LYGRNActivity takes the next number as its id).
 */
public class RNApplication {

    public static int reactActivityId;

    private static final RNApplication rnInstance = new RNApplication();

    private final ComReactPackage mComReactPackage = new ComReactPackage();

    public static RNApplication getRnInstance() {
        return rnInstance;
    }

    public ComReactPackage getmComReactPackage() {
        return mComReactPackage;
    }
}
