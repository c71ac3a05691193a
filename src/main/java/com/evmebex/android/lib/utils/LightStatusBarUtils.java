/*
 * Sets the decor view's layout and light-status-bar flags from the booleans and can make the
 * status bar transparent. Unlike ImmersiveModeUtils, it leaves the window flags untouched.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class LightStatusBarUtils {

    /**
     * @param isMarginStatusBar     false 时内容延伸到状态栏下面
     * @param isMarginNavigationBar false 时内容延伸到导航栏下面
     * @param isTransStatusBar      状态栏透明
     * @param isDarkStatusBarText   状态栏文字、图标为深色
     */
    public static void setLightStatusBarAboveAPI23(Activity activity, boolean isMarginStatusBar, boolean isMarginNavigationBar,
                                                   boolean isTransStatusBar, boolean isDarkStatusBarText) {
        if (activity == null) return;
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!isMarginStatusBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (!isMarginNavigationBar) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (isDarkStatusBarText) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        // Replaces all existing system UI flags. When isTransStatusBar is false, the current
        // status bar color is kept.
        window.getDecorView().setSystemUiVisibility(flags);
        if (isTransStatusBar) window.setStatusBarColor(Color.TRANSPARENT);
    }
}
