/*
 * Passes WeChat's answers on to JS. The constructor records the newest module in a static field,
 * and the entry activities call handleIntent with the intent WeChat sent back. The SDK dispatches
 * that intent to onReq or onResp, and onResp emits the result as "WeChat_Resp".
 */
package com.evmebex.reactnative.event;

import android.content.Intent;

import com.evmebex.android.lib.app.AppMaster;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The native module "WeChat": WeChat's answers to requests made from JS come back to the app's
 * WeChat entry activities, which hand their intent to handleIntent; the answer goes on to JS as
 * the event "WeChat_Resp".
 */
public class WeChatModule extends ReactContextBaseJavaModule implements IWXAPIEventHandler {

    /**
     * Lets the static handleIntent reach the module; each new module replaces the previous one.
     */
    private static WeChatModule module;
    private IWXAPI api;

    public WeChatModule(ReactApplicationContext reactContext) {
        super(reactContext);
        module = this;
    }

    @Override
    public String getName() {
        return "WeChat";
    }

    public static void handleIntent(Intent intent) {
        // Until React Native has built the module there is no one to tell, so the intent is
        // dropped.
        if (module == null) {
            return;
        }
        if (module.api == null) {
            // Created on first use with the app id that AppMaster holds, then reused for later
            // intents.
            module.api = WXAPIFactory.createWXAPI(module.getReactApplicationContext(), AppMaster.getInstance().getWeChatAppID(), false);
        }
        module.api.handleIntent(intent, module);
    }

    /**
     * Requests started by WeChat are not passed on.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // JS receives the answer's errCode, errStr and type.
        WritableMap map = Arguments.createMap();
        map.putInt("errCode", baseResp.errCode);
        map.putString("errStr", baseResp.errStr);
        map.putInt("type", baseResp.getType());
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit("WeChat_Resp", map);
    }
}
