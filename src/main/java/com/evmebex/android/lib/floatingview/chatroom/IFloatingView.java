/*
 * Declares the calls for a single floating view that can be shown, hidden, given layout params and
 * moved between containers. Each call that changes state returns the FloatingView so calls can be
 * chained. attach and detach accept either a FrameLayout or an Activity.
 */
package com.evmebex.android.lib.floatingview.chatroom;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    /**
     * 显示浮窗,此方法可多次调用
     */
    FloatingView showFloatview(FloatingMagnetView floatingFragment);

    /**
     * 隐藏浮窗
     */
    FloatingView hiddenFloatview();

    /**
     * 自定义浮窗布局
     */
    FloatingView customView(FloatingMagnetView view);

    /**
     * 设置浮窗布局参数
     */
    FloatingView layoutParams(ViewGroup.LayoutParams params);

    /**
     * 获取浮窗View
     */
    FloatingMagnetView getView();

    /**
     * 判断浮窗是否显示
     */
    boolean isShowFloatView();

    /**
     * 将浮窗依附到容器
     */
    FloatingView attach(FrameLayout frameLayout);

    /**
     * 将浮窗依附到容器
     */
    FloatingView attach(Activity activity);


    /**
     * 将浮窗与容器分离
     */
    FloatingView detach(FrameLayout frameLayout);

    /**
     * 将浮窗与容器分离
     */
    FloatingView detach(Activity activity);
}
