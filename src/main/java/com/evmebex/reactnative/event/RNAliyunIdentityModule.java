/*
 * Bridges JavaScript calls to the IdentityPlatform SDK and returns each outcome through a React
 * Native promise. faceDetect, faceCompare, faceVerify and verify each turn the JavaScript option
 * map into a string map with handleExtParams and start the matching SDK flow. From the SDK
 * callback, each resolves the promise with the map built by handleResponse. initSmartVerify
 * installs the SDK on the top activity and resolves with the SDK meta info; the shown code does
 * not itself check that it ran before the other calls.
 */
package com.evmebex.reactnative.event;

import android.app.Activity;

import com.aliyun.identity.platform.api.IdentityCallback;
import com.aliyun.identity.platform.api.IdentityOcrInfo;
import com.aliyun.identity.platform.api.IdentityPlatform;
import com.aliyun.identity.platform.api.IdentityResponse;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.evmebex.android.lib.utils.AppManager;

import java.util.HashMap;

public class RNAliyunIdentityModule extends ReactContextBaseJavaModule {
    /**
     * Name JavaScript uses to find this module among the native modules; getName returns it.
     */
    public static final String MODULE_NAME="RNAliyunIdentity";
    /**
     * Kept so initSmartVerify can read the SDK meta info from the application context.
     */
    public ReactApplicationContext mReactContext;

    public RNAliyunIdentityModule(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext=reactContext;
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    @ReactMethod
    public void faceDetect(String ticketID, ReadableMap extParams, Promise promise) {
        // The promise is resolved only inside the callback, so the JavaScript side waits until the
        // SDK reports a result; the callback then returns true to the SDK.
        IdentityPlatform.getInstance().faceDetect(ticketID, handleExtParams(extParams), new IdentityCallback() {
            @Override
            public boolean response(IdentityResponse identityResponse) {
                promise.resolve(handleResponse(identityResponse));
                return true;
            }
        });
    }

    @ReactMethod
    public void faceCompare(String ticketID, ReadableMap extParams, Promise promise) {
        IdentityPlatform.getInstance().faceCompare(ticketID, handleExtParams(extParams), new IdentityCallback() {
            @Override
            public boolean response(IdentityResponse identityResponse) {
                promise.resolve(handleResponse(identityResponse));
                return true;
            }
        });
    }

    @ReactMethod
    public void faceVerify(String ticketID, ReadableMap extParams, Promise promise) {
        IdentityPlatform.getInstance().faceVerify(ticketID, handleExtParams(extParams), new IdentityCallback() {
            @Override
            public boolean response(IdentityResponse identityResponse) {
                promise.resolve(handleResponse(identityResponse));
                return true;
            }
        });
    }

    /**
     * 初始化verify相关
     */
    @ReactMethod
    public void initSmartVerify(Promise promise){
        // Takes whichever activity AppManager reports as currently on top and installs the SDK on
        // it, before the promise is resolved with the meta info.
        Activity currentActivity = AppManager.getAppManager().topActivity();
        IdentityPlatform.getInstance().install(currentActivity);
        promise.resolve(IdentityPlatform.getMetaInfo(mReactContext));
    }

    @ReactMethod
    public void verify(String ticketID, ReadableMap extParams,int identiyKind,Promise promise){
        // IT_IDCARD is the fallback: 0 maps to IT_NONE, 1 to IT_IDCARD and 2 to IT_BANK. Any other
        // number, for example 7 or -1, matches no case and leaves IT_IDCARD in place.
        IdentityPlatform.IdentityType type=IdentityPlatform.IdentityType.IT_IDCARD;
        switch (identiyKind){
            case 0:
                type=IdentityPlatform.IdentityType.IT_NONE;
                break;
            case 1:
                type=IdentityPlatform.IdentityType.IT_IDCARD;
                break;
            case 2:
                type=IdentityPlatform.IdentityType.IT_BANK;
                break;

        }
        IdentityPlatform.getInstance().verify(ticketID,handleExtParams(extParams),type,new IdentityCallback() {
            @Override
            public boolean response(IdentityResponse identityResponse) {
                promise.resolve(handleResponse(identityResponse));
                return true;
            }
        });
    }


    /**
     * Always copies message and code, and adds a nested ocrInfo map only when the SDK response
     * carries OCR data, so JavaScript must treat ocrInfo as optional; the OCR field names are
     * reused unchanged as the map keys.
     */
    public WritableMap handleResponse(IdentityResponse response) {
        WritableMap map = Arguments.createMap();
        map.putString("message", response.message);
        map.putInt("code", response.code);
        IdentityOcrInfo ocrInfo = response.ocrInfo;
        if (ocrInfo != null) {
            WritableMap ocrInfoMap = Arguments.createMap();
            ocrInfoMap.putString("CertName", ocrInfo.CertName);
            ocrInfoMap.putString("CertNo", ocrInfo.CertNo);
            ocrInfoMap.putString("Sex", ocrInfo.Sex);
            ocrInfoMap.putString("Nationality", ocrInfo.Nationality);
            ocrInfoMap.putString("BirthDate", ocrInfo.BirthDate);
            ocrInfoMap.putString("Address", ocrInfo.Address);
            ocrInfoMap.putString("Authority", ocrInfo.Authority);
            ocrInfoMap.putString("StartDate", ocrInfo.StartDate);
            ocrInfoMap.putString("EndDate", ocrInfo.EndDate);
            ocrInfoMap.putString("NowDate", ocrInfo.NowDate);
            ocrInfoMap.putString("BankCardNo", ocrInfo.BankCardNo);
            map.putMap("ocrInfo", ocrInfoMap);
        }
        return map;
    }

    /**
     * Flattens the JavaScript map into string pairs. Every value must already be a string, because
     * each is cast to String and a number or nested map would make the cast throw
     * ClassCastException; null values pass the cast and are stored as null.
     */
    public HashMap<String, String> handleExtParams(ReadableMap extParams) {
        HashMap<String, String> extMap=new HashMap<>();
        HashMap<String, Object> extParamsMap = extParams.toHashMap();
        for (String key :
                extParamsMap.keySet()) {
            extMap.put(key, (String) extParamsMap.get(key));
        }
        return extMap;


    }

}
