/*
 * Gives JavaScript a toast API under the name LYToastAndroid. getConstants publishes the duration
 * and gravity values, and every show method hands the message and duration to ToastUtil.
 */
package com.evmebex.reactnative.event;

import android.view.Gravity;
import android.widget.Toast;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.module.annotations.ReactModule;
import com.evmebex.android.lib.utils.ToastUtil;

import java.util.Map;

@ReactModule(name = LYToastModule.NAME)
public class LYToastModule extends ReactContextBaseJavaModule {

    public static final String NAME = "LYToastAndroid";
    public static final String DURATION_SHORT_KEY = "SHORT";
    public static final String DURATION_LONG_KEY = "LONG";
    public static final String GRAVITY_TOP_KEY = "TOP";
    public static final String GRAVITY_BOTTOM_KEY = "BOTTOM";
    public static final String GRAVITY_CENTER = "CENTER";

    public LYToastModule (ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = MapBuilder.newHashMap();
        // The constants carry Android's own values: SHORT is Toast.LENGTH_SHORT (0) and LONG is
        // Toast.LENGTH_LONG (1), so the duration JavaScript sends back arrives as one of these
        // ints.
        constants.put(DURATION_SHORT_KEY, Toast.LENGTH_SHORT);
        constants.put(DURATION_LONG_KEY, Toast.LENGTH_LONG);
        // TOP is Gravity.TOP combined by bitwise OR with CENTER_HORIZONTAL, and BOTTOM is built
        // the same way; CENTER is Gravity.CENTER alone.
        constants.put(GRAVITY_TOP_KEY, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        constants.put(GRAVITY_BOTTOM_KEY, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        constants.put(GRAVITY_CENTER, Gravity.CENTER);
        return constants;
    }

    @ReactMethod
    public void show(final String message, final int duration) {
        // The duration is passed on unchanged, so any int other than the two constants is handled
        // however ToastUtil treats it.
        ToastUtil.show(message,duration);
    }

    // gravity is ignored; the toast is shown with ToastUtil's default placement
    @ReactMethod
    public void showWithGravity(final String message, final int duration, final int gravity) {
        ToastUtil.show(message,duration);
    }

    // gravity and offsets are ignored; the toast is shown with ToastUtil's default placement
    @ReactMethod
    public void showWithGravityAndOffset(
            final String message,
            final int duration,
            final int gravity,
            final int xOffset,
            final int yOffset) {
        ToastUtil.show(message,duration);
    }

    @Override
    public String getName() {
        // This must match the @ReactModule name, since both are taken from NAME.
        return NAME;
    }
}
