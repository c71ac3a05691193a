package com.evmebex.android.lib.floatingview.chatroom;

import android.content.Context;

import com.evmebex.android.lib.app.AppMaster;

/**
 * 浮窗用 application context 创建，不随某个 Activity 销毁
 */
public class FloatingContext {

    public static Context get() {
        return AppMaster.getInstance().getAppContext();
    }
}
