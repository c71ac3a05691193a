/*
 * Offers a debug screen of fixed deep-link buttons and closes itself in the product build type.
 * Each button passes a hard-coded URL, some with a JSON result parameter, to openUrl. openUrl
 * tries DeepLinkParser first and, if the link is not handled, passes it to the gift module's
 * removeGift when that module exists.
 */
package com.evmebex.android.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.evmebex.android.lib.app.AppMaster;
import com.evmebex.android.lib.mvp.basemvps.MvpPresenter;
import com.evmebex.base.activity.BaseMvpActivity;
import com.evmebex.reactnative.R;

import app.chat.support.DeepLinkParser;
import app.social.control.GiftModule;
import app.social.control.ModuleHolder;

public class DebugH5Activity extends BaseMvpActivity {
    @Override
    public int getResourceId() {
        return R.layout.activity_debug_h5;
    }

    @Override
    public MvpPresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() does not end onCreate early; it only schedules the close.
        if ("product".equals(AppMaster.getInstance().getBuildType())) {
            finish();
        }
    }

    public void onBack(View view) {
        onBackPressed();
    }

    public void onUserClick(View view) {
        openUrl("evmebex://enteruser?result={\"user_id\":\"10592701\", \"select\":\"动态\"}");
    }

    public void goSignup(View view) {
        openUrl("evmebex://goSignup");
    }

    public void onWalletClick(View view) {
        openUrl("laoyuegou://toCharge?result={\"from\":\"钱包\"}");
    }

    public void onChargeClick(View view) {
        openUrl("evmebex://enterRechargeView?result={\"jsCall\":\"充值成功回调js\"}");
    }

    public void onOrderClick(View view) {
        openUrl("laoyuegou://enterGodOrderView?result={\"godId\":\"2000698\",\"gameId\":\"15\"}");
    }

    public void openUrl(String url) {
        boolean isOpened = DeepLinkParser.handleLink(this, url);
        // A null gift module from ModuleHolder is skipped, so an unhandled link then has no
        // further effect.
        if (!isOpened) {
            GiftModule module = ModuleHolder.getInstance().getGiftModule();
            if (module != null) {
                module.removeGift(url);
            }
        }
    }

}
