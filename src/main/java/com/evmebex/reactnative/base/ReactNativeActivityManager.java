package com.evmebex.reactnative.base;

import android.app.Activity;

import com.evmebex.android.lib.utils.AppManager;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.Stack;

/**
 * The React Native screens among the open activities (those that hand the back button to React
 * Native): finishActivity closes the newest of them.
 */
public class ReactNativeActivityManager {

    private static final ReactNativeActivityManager instance = new ReactNativeActivityManager();

    public static ReactNativeActivityManager getAppManager() {
        return instance;
    }

    public void finishActivity() {
        Stack<Activity> stack = AppManager.getAppManager().activityStack;
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i) instanceof DefaultHardwareBackBtnHandler) {
                AppManager.getAppManager().finishActivity(stack.get(i));
                return;
            }
        }
    }
}
