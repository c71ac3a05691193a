/*
 * Registers a React Native package that adds no view managers and one native module,
 * RNStartupTimeModule. The module is built with a timestamp taken when this class is loaded and
 * the single-invocation flag chosen at construction.
 */
package com.evmebex.reactnative.event;

import android.os.SystemClock;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RNStartupTimePackage implements ReactPackage {
  /**
   * Set once, during static initialization of this class, from SystemClock.uptimeMillis:
   * milliseconds since boot, not counting deep sleep, at the moment the class was first loaded.
   */
  public static final long START_MARK = SystemClock.uptimeMillis();

  public boolean enforceSingleInvocation;

  public RNStartupTimePackage(boolean enforceSingleInvocation) {
    super();
    this.enforceSingleInvocation = enforceSingleInvocation;
  }

  public RNStartupTimePackage() {
    // Default construction turns the flag off.
    this(false);
  }

  @Override
  public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
    return Collections.emptyList();
  }

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    return Arrays.<NativeModule>asList(new RNStartupTimeModule(reactContext, START_MARK, enforceSingleInvocation));
  }
}
