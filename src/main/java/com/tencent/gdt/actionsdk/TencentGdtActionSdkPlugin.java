/*
 * Bridges the Flutter method channel "tencent_gdt_action_sdk" to static GDTAction and ActionUtils
 * calls. onAttachedToEngine creates the channel, registers this object as its handler and keeps
 * the application context. onMethodCall then dispatches on the method name, reads values from the
 * incoming argument Map through the lenient getXFromMap helpers, and answers each call exactly
 * once through Result. onDetachedFromEngine removes the handler and drops the context, so the
 * context-dependent branches check mContext for null.
 */
package com.tencent.gdt.actionsdk;

import android.content.Context;
import android.os.Build;

import com.qq.gdt.action.ActionUtils;
import com.qq.gdt.action.GDTAction;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import jo.d_2;

import org.json.JSONObject;

import androidx.annotation.NonNull;

/**
 * TencentGdtActionSdkPlugin
 */
public class TencentGdtActionSdkPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    /**
     * Passed as the first argument to every d_2 call in onMethodCall.
     */
    private static String TAG = "TencentGdtActionSdkPlugin";
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private MethodChannel channel;
    /**
     * Set on attach and cleared on detach, so initSdk and getChannelID test it before use.
     */
    private Context mContext;

    /**
     * A null map, a missing key, a null value or an unsupported type all yield defaultValue.
     * Numbers count as true when their int value is nonzero, so 2 gives true but 0.5 truncates to
     * 0 and gives false. Strings go through Boolean.parseBoolean, so "TRUE" gives true while "yes"
     * or "1" give false rather than the default.
     */
    public static boolean getBooleanFromMap(Map<String, Object> argMap, String key, boolean defaultValue) {
        if (argMap == null || !argMap.containsKey(key)) return defaultValue;
        Object o = argMap.get(key);
        if (o == null) return defaultValue;
        if (o instanceof Boolean) return (boolean) o;
        if (o instanceof Number) return ((Number) o).intValue() != 0;
        if (o instanceof String) {
            return Boolean.parseBoolean((String) o);
        }
        return defaultValue;
    }

    /**
     * Numbers convert through doubleValue. A string such as "3.5" parses to 3.5, and an
     * unparseable one such as "abc" falls back to defaultValue.
     */
    public static double getDoubleFromMap(Map<String, Object> argMap, String key, double defaultValue) {
        if (argMap == null || !argMap.containsKey(key)) return defaultValue;
        Object o = argMap.get(key);
        if (o == null) return defaultValue;
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof String) {
            try {
                return Double.parseDouble((String) o);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * intValue truncates, so 9.99 becomes 9, and a long outside the int range wraps. The string
     * "12" parses to 12, but "12.5" throws NumberFormatException and yields defaultValue.
     */
    public static int getIntFromMap(Map<String, Object> argMap, String key, int defaultValue) {
        if (argMap == null || !argMap.containsKey(key)) return defaultValue;
        Object o = argMap.get(key);
        if (o == null) return defaultValue;
        if (o instanceof Number) return ((Number) o).intValue();
        if (o instanceof String) {
            try {
                return Integer.parseInt((String) o);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    /**
     * Never returns null. A stored Map is returned as is through an unchecked cast, and every
     * other case returns a new empty HashMap, so callers can pass the result straight to
     * JSONObject.
     */
    public static Map<String, Object> getMapFromMap(Map<String, Object> argMap, String key) {
        if (argMap == null || !argMap.containsKey(key)) return new HashMap<>();

        Object o = argMap.get(key);
        if (o == null) return new HashMap<>();
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        return new HashMap<>();
    }

    /**
     * Non-string values are converted with toString, so Integer 42 becomes "42". Only a null map,
     * an absent key or a null value produce defaultValue.
     */
    public static String getStringFromMap(Map<String, Object> argMap, String key, String defaultValue) {
        if (argMap == null || !argMap.containsKey(key)) return defaultValue;
        Object o = argMap.get(key);
        if (o == null) return defaultValue;
        if (o instanceof String) {
            return (String) o;
        }
        return o.toString();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        // The channel name must match the one used on the Dart side, or calls never arrive here.
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "tencent_gdt_action_sdk");
        channel.setMethodCallHandler(this);
        // The application context is kept rather than an activity, so the stored reference is not
        // bound to any one activity's lifetime.
        mContext = flutterPluginBinding.getApplicationContext();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        // initSdk arguments carry the secret key, so they are not logged
        d_2.a(TAG, "onMethodCall: " + call.method + ", arguments: "
                + ("initSdk".equals(call.method) ? "<hidden>" : call.arguments));
        // Method names are matched exactly. Any name not listed falls through to notImplemented.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("initSdk")) {
            // Non-Map arguments, including null, are answered with an INVALID_ARGS error instead
            // of a boolean.
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // Missing keys become empty strings and are passed to GDTAction.init unchanged.
                String actionSetId = getStringFromMap(argMap, "actionSetId", "");
                String secretKey = getStringFromMap(argMap, "secretKey", "");
                String channelId = getStringFromMap(argMap, "channelId", "");
                try {
                    // With no context, init is skipped, but the reply is still true.
                    if (mContext != null) {
                        GDTAction.init(mContext, actionSetId, secretKey, channelId);
                    }
                    result.success(true);
                } catch (Throwable e) {
                    d_2.d(TAG, "initSdk failed", e);
                    result.success(false);
                }
            } else {
                result.error("INVALID_ARGS", "initSdk requires a Map arguments", null);
            }
        } else if (call.method.equals("startSdk")) {
            try {
                // start needs no context and uses the same true or false reply convention as
                // initSdk.
                GDTAction.start();
                result.success(true);
            } catch (Throwable e) {
                d_2.d(TAG, "startSdk failed", e);
                result.success(false);
            }
        } else if (call.method.equals("logAction")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                String method = getStringFromMap(argMap, "method", "");
                // Because getMapFromMap never returns null, an absent "param" still yields an
                // empty JSONObject.
                Map<String, Object> param = getMapFromMap(argMap, "param");
                GDTAction.logAction(method, new JSONObject(param));
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "logAction requires a Map arguments", null);
            }
        } else if (call.method.equals("onRegister")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // The registration type is read from the key "method". success defaults to false
                // when it is absent.
                String type = getStringFromMap(argMap, "method", "");
                boolean success = getBooleanFromMap(argMap, "success", false);
                ActionUtils.onRegister(type, success);
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "onRegister requires a Map arguments", null);
            }
        } else if (call.method.equals("onLogin")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // Uses the same keys and defaults as onRegister.
                String type = getStringFromMap(argMap, "method", "");
                boolean success = getBooleanFromMap(argMap, "success", false);
                ActionUtils.onLogin(type, success);
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "onLogin requires a Map arguments", null);
            }
        } else if (call.method.equals("onPurchase")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // Dart keys map positionally to onPurchase's parameters: type, name, id, number,
                // channel, currency, value and success. number and value default to 0 and are
                // truncated to int, so a value of 19.9 is sent as 19.
                String type = getStringFromMap(argMap, "type", "");
                String contentName = getStringFromMap(argMap, "name", "");
                String contentID = getStringFromMap(argMap, "id", "");
                int cnt = getIntFromMap(argMap, "number", 0);
                String payChannel = getStringFromMap(argMap, "channel", "");
                String currency = getStringFromMap(argMap, "currency", "");
                int totalAmount = getIntFromMap(argMap, "value", 0);
                boolean success = getBooleanFromMap(argMap, "success", false);
                ActionUtils.onPurchase(type, contentName, contentID, cnt, payChannel, currency, totalAmount, success);
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "onPurchase requires a Map arguments", null);
            }
        } else if (call.method.equals("setUserUniqueId")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // An absent id becomes the empty string and is forwarded as is.
                String userUniqueId = getStringFromMap(argMap, "userUniqueId", "");
                d_2.a(TAG, "setUserUniqueId: " + userUniqueId);
                GDTAction.setUserUniqueId(userUniqueId);
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "setUserUniqueId requires a Map arguments", null);
            }
        } else if (call.method.equals("setAnidEnable")) {
            if (call.arguments() instanceof Map) {
                Map<String, Object> argMap = (Map<String, Object>) call.arguments();
                // A missing or unrecognised value disables the setting, so the string "on" gives
                // false.
                boolean enable = getBooleanFromMap(argMap, "enable", false);
                GDTAction.setAnidEnable(enable);
                result.success(null);
            } else {
                result.error("INVALID_ARGS", "setAnidEnable requires a Map arguments", null);
            }
        } else if (call.method.equals("getChannelID")) {
            // Without a context, the reply is the empty string instead of an error.
            if (mContext != null) {
                result.success(GDTAction.getChannelID(mContext));
            } else {
                result.success("");
            }
        } else {
            // On the Dart side, this reply surfaces as a MissingPluginException.
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Requires a prior onAttachedToEngine, since channel is only assigned there. Clearing the
        // handler stops dispatch to this instance, and nulling mContext releases the context.
        channel.setMethodCallHandler(null);
        mContext = null;
    }
}
