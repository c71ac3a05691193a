/*
 * Sets up colored system bars on an Activity window. The short overload keeps content clear of
 * both bars; the long one builds the system UI flags from its booleans and then applies both bar
 * colors.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏、导航栏
 */
public class ImmersiveModeUtils {

    /**
     * 内容留出状态栏和导航栏的位置，只设置两栏颜色
     */
    public static void immersiveAboveAPI23(Activity activity, int statusBarColor, int navigationBarColor, boolean isBlackStatusBarText) {
        immersiveAboveAPI23(activity, true, true, statusBarColor, navigationBarColor, isBlackStatusBarText);
    }

    /**
     * @param isMarginStatusBar     false 时内容延伸到状态栏下面
     * @param isMarginNavigationBar false 时内容延伸到导航栏下面
     * @param isBlackStatusBarText  状态栏文字、图标为深色
     */
    public static void immersiveAboveAPI23(Activity activity, boolean isMarginStatusBar, boolean isMarginNavigationBar,
                                           int statusBarColor, int navigationBarColor, boolean isBlackStatusBarText) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // The translucent flags are cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added because
        // setStatusBarColor and setNavigationBarColor only take effect under those conditions.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!isMarginStatusBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!isMarginNavigationBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (isBlackStatusBarText) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // The new flag set replaces what the decor view had, so flags set earlier elsewhere are
        // dropped.
        window.getDecorView().setSystemUiVisibility(flags);
        window.setStatusBarColor(statusBarColor);
        window.setNavigationBarColor(navigationBarColor);
    }
}
