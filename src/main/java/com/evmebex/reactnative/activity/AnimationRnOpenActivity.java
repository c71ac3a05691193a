/*
 * Shows a one-off full-screen animation for an effect id from the intent and closes itself when
 * that animation ends. onCreate fixes portrait (except on API 26), makes the status bar
 * transparent with dark icons, then calls init. init finishes at once if the id is missing or
 * anything in parsing or saving the user data throws; otherwise it saves the user's nobility and
 * decoration info, when present, and asks for the resource for the id asynchronously. The resource
 * content is parsed into a JCTX and handed to the NobleJCDHView, whose listener hides the view and
 * finishes on end or cancel; a null resource, null parse result or JSONException finishes too.
 */
package com.evmebex.reactnative.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSONException;
import com.evmebex.android.lib.base.BasicActivity;
import com.evmebex.android.lib.utils.GSON;
import com.evmebex.android.vip.DecorateInfo;
import com.evmebex.android.vip.JCTX;
import com.evmebex.greendao.model.UserInfoBean;
import com.evmebex.reactnative.R;
import com.evmebex.reactnative.bean.OpenAnimAtionBean;
import com.evmebex.reactnative.view.NobleJCDHView;

import app.callbacks.AnimationListener;
import app.velnedor.NobilityUtils;
import app.vip.display.VipResourceHelper;

public class AnimationRnOpenActivity extends BasicActivity {

    /**
     * Effect id read from the intent; -1 means the extra was absent and ends the activity in init.
     */
    public int openEfficacyId;
    public NobleJCDHView mNobleJCDHView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O)// no fixed orientation on Android 8.0
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        // Content is laid out under the status bar with dark status-bar icons; the transparent
        // colour below is only set on API 21 and up.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.transparent));
        }

        setContentView(R.layout.activity_rn_open);

        init();
    }

    private void init() {

        String desc = getIntent().getStringExtra("desc");

        openEfficacyId = getIntent().getIntExtra("openEfficacyId", -1);
        if (openEfficacyId == -1) {
            finish();
            return;
        }

        String mStrJson = getIntent().getStringExtra("mStrJson");
        // A failure here calls finish() and returns, so the view lookup and resource fetch
        // below are skipped.
        try {
            OpenAnimAtionBean mOpenAnimAtionBean = GSON.create()
                    .data(mStrJson)
                    .callbackInUI()
                    .getSync(OpenAnimAtionBean.class);

            // A null bean throws here and lands in the catch, finishing the activity; only a
            // non-null user info is saved.
            UserInfoBean userInfoBean = mOpenAnimAtionBean.getUserinfo();
            if (userInfoBean != null) {
                DecorateInfo constor = userInfoBean.getDecorateInfo();
                NobilityUtils.saveVipInfo(userInfoBean.getNobilityInfo(), constor);
            }

        } catch (Exception e) {
            e.printStackTrace();

            finish();
            return;
        }

        // Looked up only after parsing succeeds; setJCDHAnimListener returns quietly if this is
        // null.
        mNobleJCDHView = findViewById(R.id.gzjcdhView);

        getJctx(desc);
    }

    private void getJctx(String desc) {
        // The callback receives the resource for openEfficacyId; desc is passed through unchanged
        // to enterAnim.
        VipResourceHelper.getData4VipType(openEfficacyId, (vipResource) -> {
            if (null == vipResource) {
                finish();
                return;
            }

            try {
                JCTX jctx = GSON.create()
                        .callbackInUI()
                        .data(vipResource.getContent())
                        .getSync(JCTX.class);

                if (null == jctx) {
                    finish();
                    return;
                }

                setJCDHAnimListener(jctx, desc);

            } catch (JSONException e) {
                e.printStackTrace();
                finish();
                return;
            }


        });
    }

    private void setJCDHAnimListener(JCTX vip, String desc) {
        if (mNobleJCDHView == null) {
            return;
        }

        // Shown before enterAnim starts; the listener keeps it visible on start and hides it on
        // end or cancel, each of which also finishes the activity.
        mNobleJCDHView.setVisibility(View.VISIBLE);
        mNobleJCDHView.enterAnim(vip, desc);
        mNobleJCDHView.addJCDHAnimListener(new AnimationListener() {
            @Override
            public void onAnimationStart() {
                if (null != mNobleJCDHView) {
                    mNobleJCDHView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd() {
                if (null != mNobleJCDHView) {
                    mNobleJCDHView.setVisibility(View.GONE);
                }

                finish();
            }

            public void onAnimationCancel() {
                if (null != mNobleJCDHView) {
                    mNobleJCDHView.setVisibility(View.GONE);
                }

                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (null != mNobleJCDHView) {
            mNobleJCDHView.addJCDHAnimListener(null);
            mNobleJCDHView.destory();
        }
        super.onDestroy();
    }

}
