/*
 * Gets a push token from the HMS SDK and registers it with the IM server. startHWPush calls
 * setAAID, which runs only on EMUI and requests the AAID asynchronously. On success, setToken()
 * resolves the token through an RxUtils task and passes it to setToken(String). That method drops
 * empty values, caches the token in IMConfigToolkit under HWPushConfigKey.HWToken, turns on push
 * and binds the token through HttpExecutor. getToken and registerHWPush read only that cached
 * value, and delToken clears it, so this key is the state the methods share.
 */
package com.evmebex.push.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hmf.tasks.OnCompleteListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.aaid.entity.AAIDResult;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.push.HmsMessaging;
import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.utils.FileLogUtils;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.android.lib.utils.Rom;
import com.evmebex.android.lib.utils.RxUtils;
import com.evmebex.android.lib.utils.StringUtils;
import com.evmebex.im.sdk.http.HttpExecutor;
import com.evmebex.im.sdk.thirdpush.HWPushBridge;
import com.evmebex.im.sdk.util.IMConfigToolkit;
import com.evmebex.im.sdk.util.log.IMLogger;
import com.evmebex.push.config.HWPushConfigKey;

public class HWPushBridgeImpl implements HWPushBridge {

    public HuaweiApiClient client;

    @Override
    public void startHWPush(Context context) {
        LogUtils.e("HWPush turnOnPush Complete");
        setAAID();
    }

    private void setAAID() {
        // On a device where Rom.isEmui() is false nothing happens, so no token is fetched or
        // cached.
        if (Rom.isEmui()) {
            Task<AAIDResult> idResult = HmsInstanceId.getInstance(AppMaster.getInstance().getAppContext()).getAAID();
            idResult.addOnSuccessListener(new OnSuccessListener<AAIDResult>() {
                @Override
                public void onSuccess(AAIDResult aaidResult) {
                    LogUtils.e("HWPush getAAID success:" + aaidResult.getId());
                    // The AAID is only logged; a successful result just starts the token fetch.
                    setToken();
                }
            });
            idResult.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // On failure the chain ends here, so no token is requested or stored.
                    LogUtils.e("HWPush getAAID failed:" + e);
                }
            });
        }
    }

    private void setToken() {
        RxUtils.io(null, new RxUtils.RxSimpleTask<String>() {
            @Override
            @NonNull
            public String doSth(Object... objects) {
                String token = getHWToken();
                // getHWToken returns null when getToken throws ApiException, and mapping it to ""
                // satisfies the @NonNull result; setToken(String) then treats "" as no token.
                if (token == null) {
                    token = "";
                }

                return token;
            }

            @Override
            public void onNext(String hwToken) {
                // The String argument selects the public setToken(String) overload, not this
                // no-argument method.
                setToken(hwToken);
            }
        });
    }

    private String getHWToken() {
        if (Rom.isEmui()) {
            // The app id comes from the AGConnect config key "client/app_id", and the token scope
            // is "HCM".
            String appId = AGConnectServicesConfig.fromContext(AppMaster.getInstance().getAppContext()).getString("client/app_id");
            String token = null;
            try {
                // getToken returns the token directly rather than as a Task, which is why it runs
                // inside the RxUtils task body.
                token = HmsInstanceId.getInstance(AppMaster.getInstance().getAppContext()).getToken(appId, "HCM");
            } catch (ApiException e) {
                e.printStackTrace();
            }
            return token;
        }

        // Off EMUI the result is "" rather than null.
        return "";
    }

    private void deleteAAID() {
        try {
            HmsInstanceId.getInstance(AppMaster.getInstance().getAppContext()).deleteAAID();
        } catch (Exception e) {
            LogUtils.e("HWPush deleteAAID failed." + e);
        }
    }

    @Override
    public void delToken() {
        // The app id and scope match getHWToken, so the same token is targeted.
        if (Rom.isEmui()) {
            String appId = AGConnectServicesConfig.fromContext(AppMaster.getInstance().getAppContext()).getString("client/app_id");
            try {
                HmsInstanceId.getInstance(AppMaster.getInstance().getAppContext()).deleteToken(appId, "HCM");
            } catch (ApiException e) {
                e.printStackTrace();
            }
            // The cached copy is removed even if deleteToken threw, so it never outlives a delete
            // attempt.
            IMConfigToolkit.remove(HWPushConfigKey.HWToken);
        }
    }

    @Override
    public void registerHWPush(Context context) {
        // Only the cached token is used and nothing is fetched; a null or empty value ends the
        // call without binding.
        String token = IMConfigToolkit.getString(HWPushConfigKey.HWToken);
        if (StringUtils.isEmptyOrNullStr(token)) {
            return;
        }

        // Only a true bind result is logged; false is ignored.
        HttpExecutor.getInstance().thirdPushBindDevice(token, aBoolean -> {
            if (aBoolean) {
                LogUtils.e("HWPush bindDevice success");
            }
        });
    }

    @Override
    public void setToken(String token) {
        // This check also catches the "" produced by the fallbacks in setToken() and getHWToken.
        if (token == null || token.isEmpty()) {
            LogUtils.e("HWPush no token");
            return;
        }

        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");
        IMLogger.i("CONNECT_INFO_PREFIX: ", "HWPushService : " + token);
        IMLogger.i("CONNECT_INFO_PREFIX: ", "=================================");

        FileLogUtils.add("IM_SERVER", "HWPushService : " + token);
        // The token is cached before binding, so getToken and registerHWPush can use it whatever
        // the bind outcome.
        IMConfigToolkit.putString(HWPushConfigKey.HWToken,token);
        Task<Void> task = HmsMessaging.getInstance(AppMaster.getInstance().getAppContext()).turnOnPush();
        task.addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }
        });

        HttpExecutor.getInstance().thirdPushBindDevice(token, aBoolean -> {
            // bind result is not used here
        });
    }

    @Override
    public String getToken() {
        // Returns the value cached by setToken(String) or IMConfigToolkit's result for a missing
        // key after delToken.
        return IMConfigToolkit.getString(HWPushConfigKey.HWToken);
    }

    @Override
    public void getState(){
    }

}
