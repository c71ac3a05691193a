/*
 * Receives WeChat Pay results. onCreate builds an IWXAPI with the app's pay app id and hands it
 * the launching intent, which leads the SDK to call onResp, and it also offers the intent to the
 * gift module when one exists. onResp reports through the static payCallback when it is set,
 * otherwise closes PayDiaLogActivity, and finishes in every case. The static callback stays set
 * across payments until setPayCallback replaces it.
 */
package com.evmebex.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.android.lib.utils.AppManager;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.pay.PayDiaLogActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.cache.MmkvHelper;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;
import app.config.UserSession;
import app.core.pay.callback.PayCallback;

public class WXPayEntryActivity extends BaseMvpActivity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    /**
     * 用于存储支付回调的对象
     */
    public static PayCallback payCallback;

    /**
     * 设置用于获取支付结果回调的对象
     * @param payCallback 回调
     */
    public static void setPayCallback(PayCallback payCallback) {
        // Passing null makes onResp fall back to closing PayDiaLogActivity.
        WXPayEntryActivity.payCallback = payCallback;
    }

    @Override
    public int getResourceId() {
        return 0;
    }

    @Override
    public void initWidgets() {
    }

    @Override
    public void initHeader() {
    }

    @Override
    public boolean isAlived() {
        return false;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is created but not registered here. handleIntent dispatches to onResp, and its
        // exceptions are caught so gift handling below still runs.
        wxApi = WXAPIFactory.createWXAPI(this, AppMaster.getInstance().getWeChatPayAppID(), false);
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        GiftModule giftModule = ModuleHolder.getInstance().getGiftModule();
        if(giftModule != null){
            giftModule.handleGiftIntent(getIntent());
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // wxApi was set in onCreate, so no null check is made here.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Only 0 counts as success. Every other code, failures included, takes the cancel path.
        if (resp.errCode == 0) {
            MmkvHelper.getStringOrDefault("orderid_key" + UserSession.getHxUserId(), "");

            //支付成功后，通知支付等待页被finish掉
            if (payCallback != null) {
                payCallback.onSuccess();
            } else {
                AppManager.getAppManager().finishActivity(PayDiaLogActivity.class);
            }
        } else {
            hideKeybroad();
            if (payCallback != null) {
                payCallback.onCancel();
            } else {
                AppManager.getAppManager().finishActivity(PayDiaLogActivity.class);
            }
        }
        finish();
    }
}
