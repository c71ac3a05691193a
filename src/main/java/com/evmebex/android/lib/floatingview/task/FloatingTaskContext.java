package com.evmebex.android.lib.floatingview.task;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;

/**
 * 浮动任务入口用 application context 创建，不随某个 Activity 销毁
 */
public class FloatingTaskContext {

    public static Context get() {
        return AppMaster.getInstance().getAppContext();
    }
}
