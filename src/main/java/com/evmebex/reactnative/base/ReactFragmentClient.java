/*
 * Contract for the delegate that a fragment hosting a React Native view forwards its lifecycle,
 * permission, activity-result and key events to, plus a hook that tells the JS side when the page
 * appears or disappears.
 */
package com.evmebex.reactnative.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.PermissionListener;

/**
 * Description:   ReactFragment代理类的接口
 */
public interface ReactFragmentClient {

    ReactNativeHost getReactNativeHost();

    /**
     * 分层生命周期方法
     */
    void onCreate(String componentName, String routeName, Bundle launchOptions);

    /**
     * Called once the root view exists, after onCreate has supplied the component name and launch
     * options.
     */
    void onCreateView(ReactRootView reactRootView);

    void onPause();

    void onResume();

    /**
     * The flag is true when the destroy comes from a configuration change, in which case the React
     * instance is kept.
     */
    void onDestroy(boolean isChangeConfigurations);

    /**
     * RN权限
     */
    void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void requestPermissions(String[] permissions, int requestCode, PermissionListener listener);

    int checkSelfPermission(String permission);

    int checkPermission(String permission, int pid, int uid);

    /**
     * 页面结果及按键相关的方法
     */
    void onActivityResult(int requestCode, int resultCode, @Nullable Intent data);

    void onBackPressed();

    boolean onKeyUp(int keyCode, KeyEvent event);

    /**
     * 向RN发送生命周期相关的消息
     */
    void postRNMessage(boolean disappear);

}
