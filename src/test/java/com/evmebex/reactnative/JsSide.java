package com.evmebex.reactnative;

import android.app.Application;

import com.evmebex.reactnative.event.LYGRNCallNativeImp;
import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The JS side of the app's React Native pages, which has no engine here: the app's own package
 * makes its native module on this context, whose event emitter keeps each event native code sends.
 */
public final class JsSide extends ReactApplicationContext {

    public final List<String> events = new ArrayList<>();

    public JsSide(Application app) {
        super(app);
        // a device gives the app a native-library folder (React Native's SoLoader reads it)
        app.getApplicationInfo().nativeLibraryDir = app.getDir("lib", 0).getPath();
    }

    @Override
    public boolean hasActiveCatalystInstance() {
        return true;
    }

    @Override
    public <T extends JavaScriptModule> T getJSModule(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, (proxy, method, args) -> {
            if ("emit".equals(method.getName())) {
                events.add(args[0] + " " + args[1]);
            }
            return null;
        }));
    }

    /** The app's "LYRNOpenNativeModule", as the package that MyApplication's host lists hands it to JS. */
    public LYGRNCallNativeImp module() {
        for (NativeModule each : RNApplication.getRnInstance().getmComReactPackage().createNativeModules(this)) {
            if ("LYRNOpenNativeModule".equals(each.getName())) {
                return (LYGRNCallNativeImp) each;
            }
        }
        throw new IllegalStateException("no LYRNOpenNativeModule");
    }
}
