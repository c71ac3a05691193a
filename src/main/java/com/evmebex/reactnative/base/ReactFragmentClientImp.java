/*
 * Forwards a host Activity's lifecycle, permission, result and key events to the
 * ReactInstanceManager of the application's ReactNativeHost, for a fragment showing one React
 * Native component. onCreate stores the component name, route and launch options, and onCreateView
 * then starts that component in the given root view. onResume, onPause and onDestroy drive the
 * host state, and most event methods first check hasInstance so that events arriving with no
 * instance are dropped. postRNMessage sends appear and disappear events, tagged with the route
 * name, to JS through a native module.
 */
package com.evmebex.reactnative.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactApplication;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.DoubleTapReloadRecognizer;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.evmebex.android.lib.utils.LogUtils;
import com.evmebex.reactnative.RNApplication;
import com.evmebex.reactnative.event.ComReactPackage;

import app.social.control.ModuleHolder;

/**
 * Description:   ReactFragment代理类
 */
public class ReactFragmentClientImp implements ReactFragmentClient {

    //当前所处的Activity
    public Activity mActivity;
    //当前的实例键值
    public String mComponentName;
    //当前的路由信息，对应RN内部路由
    public String mRouteName;
    public ReactRootView mReactRootView;
    //双击刷新,开发者选项
    @Nullable
    public DoubleTapReloadRecognizer mDoubleTapReloadRecognizer;
    //启动参数
    public Bundle mLaunchOptions;
    //RN的权限回调
    @Nullable
    public PermissionListener mPermissionListener;

    public ReactFragmentClientImp(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        // The Application must implement ReactApplication, otherwise this cast throws
        // ClassCastException; every React call below goes through this host.
        return ((ReactApplication) mActivity.getApplication()).getReactNativeHost();
    }

    @Override
    public void onCreate(String componentName, String routeName, Bundle launchOptions) {
        mComponentName = componentName;
        mRouteName=routeName;
        mLaunchOptions = launchOptions;
        // Created here so that onKeyUp can detect a double tap of R in developer mode; onKeyUp
        // asserts it is non-null, so onCreate must run first.
        mDoubleTapReloadRecognizer = new DoubleTapReloadRecognizer();
    }

    @Override
    public void onCreateView(ReactRootView reactRootView) {
        mReactRootView = reactRootView;
        if (mReactRootView != null) {
            // The host builds its manager lazily, so the first view shown is what triggers
            // creation of the React instance.
            ReactInstanceManager mInstanceManager = getReactNativeHost().getReactInstanceManager();

            LogUtils.i(RNApplication.class.getSimpleName(), "use rn context, manager hashcode : "+mInstanceManager.hashCode());

            mReactRootView.startReactApplication(mInstanceManager, mComponentName, mLaunchOptions);
        }
    }

    @Override
    public void onDestroy(boolean isChangeConfigurations) {
        if (mReactRootView != null) {
            if (!isChangeConfigurations) {//不是配置项变化，要销毁rn的相关组件实例
                mReactRootView.unmountReactApplication();
            }
            // Cleared in both cases so that this client holds no view after its fragment is
            // destroyed.
            mReactRootView = null;
        }

        if (!isChangeConfigurations && getReactNativeHost().hasInstance()) {
            //页面销毁时候调用,意味着RN的页面生命周期走到了结束，我们需要在此方法中释放资源
            ReactInstanceManager instanceManager = getReactNativeHost().getReactInstanceManager();

            //当前的RN实例不在前台的时候，就要彻底销毁掉RN实例
            if (instanceManager.getLifecycleState() != LifecycleState.RESUMED) {

                // Telling the manager the host is gone and then clearing the host means the next
                // getReactInstanceManager call builds a fresh instance.
                instanceManager.onHostDestroy(mActivity);
                getReactNativeHost().clear();
            }
        }
        // Releases the Activity reference; onPause checks for this null before pausing the host.
        mActivity = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (getReactNativeHost().hasInstance()) {
            getReactNativeHost().getReactInstanceManager().onActivityResult(mActivity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (getReactNativeHost().hasInstance()) {
            // The manager hands the press to JS; if JS does not consume it, the default back
            // handler given in onResume is called.
            getReactNativeHost().getReactInstanceManager().onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Developer shortcuts apply only with developer support on and an instance present;
        // otherwise false is returned and the key falls through to the Activity.
        if (getReactNativeHost().getUseDeveloperSupport() && getReactNativeHost().hasInstance()) {
            if (keyCode == KeyEvent.KEYCODE_MENU) {
                getReactNativeHost().getReactInstanceManager().showDevOptionsDialog();
                handled = true;
            }
            // Both checks run for the same key, so the menu key can open the dev dialog and still
            // be fed to the recognizer; true is returned if either one fired.
            boolean didDoubleTapR = Assertions.assertNotNull(mDoubleTapReloadRecognizer)
                    .didDoubleTapR(keyCode, mActivity.getCurrentFocus());
            if (didDoubleTapR) {
                getReactNativeHost().getReactInstanceManager().getDevSupportManager().handleReloadJS();
                handled = true;
            }
        }
        return handled;
    }


    @Override
    public void onPause() {
        if (getReactNativeHost().hasInstance() && mActivity != null) {
            getReactNativeHost().getReactInstanceManager().onHostPause(mActivity);
        }
    }

    @Override
    public void onResume() {
        if (!getReactNativeHost().hasInstance()) {
            return;
        }
        // Passing the Activity as back handler lets JS fall back to its default back behaviour;
        // with null the manager has no such fallback.
        if (mActivity instanceof DefaultHardwareBackBtnHandler) {
            getReactNativeHost().getReactInstanceManager().onHostResume(mActivity, (DefaultHardwareBackBtnHandler) mActivity);
        } else {
            getReactNativeHost().getReactInstanceManager().onHostResume(mActivity, null);
        }
    }

    @Override
    public void postRNMessage(boolean disappear) {
        // Event names are this prefix plus ViewDidAppear or ViewDidDisappear; for example,
        // disappear=true yields "kLYRNEventViewDidDisappear".
        String eventFormat="kLYRNEvent";

        // Events are posted only while a user module is registered in ModuleHolder; otherwise
        // nothing is sent.
        if (ModuleHolder.getInstance().getUserModule() != null) {
            WritableMap event = Arguments.createMap();

            if (disappear) {
                event.putString("routeName", mRouteName);
                String eventName = eventFormat + "ViewDidDisappear";
                ComReactPackage comReactPackage = RNApplication.getRnInstance().getmComReactPackage();
                // If the package or its native module is missing, the event is dropped without
                // error.
                if (comReactPackage != null && comReactPackage.mLYRNOpenNativeModule != null) {
                    comReactPackage.mLYRNOpenNativeModule.nativeCallRn(eventName, event);
                }
            } else {
                event.putString("routeName", mRouteName);
                String eventName = eventFormat + "ViewDidAppear";
                ComReactPackage comReactPackage = RNApplication.getRnInstance().getmComReactPackage();
                if (comReactPackage != null && comReactPackage.mLYRNOpenNativeModule != null) {
                    comReactPackage.mLYRNOpenNativeModule.nativeCallRn(eventName, event);
                }
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public int checkSelfPermission(String permission) {
        // Prefers the PermissionAwareActivity interface, then FragmentActivity, then the plain
        // Activity method, which needs API 23 as the TargetApi annotation marks.
        if (mActivity instanceof PermissionAwareActivity) {
            PermissionAwareActivity activity = (PermissionAwareActivity) mActivity;
            return activity.checkSelfPermission(permission);
        } else if (mActivity instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) mActivity;
            return activity.checkSelfPermission(permission);
        } else {
            return mActivity.checkSelfPermission(permission);
        }
    }

    @Override
    public int checkPermission(String permission, int pid, int uid) {
        return mActivity.checkPermission(permission, pid, uid);
    }

    @Override
    public void requestPermissions(String[] permissions, int requestCode, PermissionListener listener) {
        // Keeps the listener so that onRequestPermissionsResult can hand it the matching result.
        mPermissionListener = listener;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // The listener is cleared only when it returns true to report the result as handled;
        // otherwise it stays in place for later results.
        if (mPermissionListener != null
                && mPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            mPermissionListener = null;
        }
    }
}
