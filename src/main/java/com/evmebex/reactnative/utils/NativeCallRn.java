/*
 * Forwards a native event to JavaScript through the open-native module held by the application's
 * React package, and drops it silently when the package or the module is null.
 */
package com.evmebex.reactnative.utils;

import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.event.LYGRNCallNativeImp;

public class NativeCallRn {

    public static void event(String type, String parmars) {
        if (RNApplication.getRnInstance().getmComReactPackage() != null) {

            LYGRNCallNativeImp callNativeImp = RNApplication.getRnInstance().getmComReactPackage().mLYRNOpenNativeModule;

            if (callNativeImp != null)
                callNativeImp.nativeCallRn(type, parmars);
        }
    }

}
