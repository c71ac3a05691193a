/*
 * Hosts the login screen as a fragment inside fl_root_container, and acts as the back-button
 * handler that React Native falls back to. On create it reads a saved phone and code from MMKV and
 * shows LoginsFragment with them. It then clears the floating gift view and the welfare task
 * queue, and preloads the React Native context only once the privacy status is set. Back presses
 * and activity results go to whichever fragment currently occupies the container.
 */
package com.evmebex.android.relogins.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.ReactApplication;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.evmebex.android.lib.utils.ImmersiveModeUtils;
import com.evmebex.android.mvpbase.BaseFragmentActivity;
import com.evmebex.android.relogins.fragment.FindThridAccountFragment;
import com.evmebex.android.relogins.fragment.LoginsFragment;
import com.evmebex.android.relogins.fragment.UpdataPassWordFragment;
import com.evmebex.oss.R;

import app.cache.MmkvHelper;
import app.chatroom.WelfareTaskQueue;
import app.floating.GiftFloatManager;
import app.velnedor.SharedPrefs;
import app.privacy2.PrivacyPrefs;

public class RegisterAndLoginActivity extends BaseFragmentActivity implements DefaultHardwareBackBtnHandler {

    /**
     * Prefill values loaded in onCreate. Each is an empty string when nothing has been saved.
     */
    public String loginPhone;
    public String loginCode;

    /**
     * 隐私协议通过后，在后台预加载 RN 上下文
     */
    public final void preloadReactContext() {
        if (PrivacyPrefs.isPrivacyStatus()) {
            Application app = getApplication();
            // Applications that are not a ReactApplication get no preload, and no error is raised.
            if (app instanceof ReactApplication) {
                ((ReactApplication) app).getReactNativeHost().getReactInstanceManager().createReactContextInBackground();
            }
        }
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_register_thridlogin_new;
    }

    @Override
    public boolean isOpenImmersive() {
        return true;
    }

    @Override
    public void immersive() {
        ImmersiveModeUtils.immersiveAboveAPI23(this, false, true, 0, Color.parseColor("#151526"), false);
    }

    @Override
    public int getContainerId() {
        return R.id.fl_root_container;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginPhone = MmkvHelper.getStringOrDefault("login_phone", "");
        loginCode = MmkvHelper.getStringOrDefault("login_code", "");
        // The code is passed before the phone, in the order newInstance expects.
        LoginsFragment loginsFragment = LoginsFragment.newInstance(loginCode, loginPhone);
        replaceFragment(loginsFragment);
        // Entering the login screen tears down the floating gift view and empties the welfare task
        // queue.
        GiftFloatManager.getInstance().destroyView();
        WelfareTaskQueue.getInstance().clearAll();
        // Runs last, after the login fragment has been queued, so the background React context
        // creation does not come before the screen content.
        preloadReactContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so firstLogin is set to true each time this
        // screen becomes visible.
        SharedPrefs.putBoolean("firstLogin", Boolean.valueOf(true));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls return the newest one, not the
        // one that started the activity.
        setIntent(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment currently in the container gets the forwarded result, and only if it
        // is a FindThridAccountFragment.
        Fragment frag = getSupportFragmentManager().findFragmentById(getContainerId());
        if (frag instanceof FindThridAccountFragment) {
            ((FindThridAccountFragment) frag).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        Fragment frag = getSupportFragmentManager().findFragmentById(getContainerId());
        if (frag instanceof UpdataPassWordFragment) {
            UpdataPassWordFragment rePassWordFragment = (UpdataPassWordFragment) frag;
            if (rePassWordFragment != null) {
                rePassWordFragment.reportRetrieveResult();
                getSupportFragmentManager().popBackStack();
            }
        } else if(frag instanceof FindThridAccountFragment){
            getSupportFragmentManager().popBackStack();
        }else {
            finish();
        }
    }
}
