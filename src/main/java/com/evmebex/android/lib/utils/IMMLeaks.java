/*
 * Reads two private InputMethodManager fields by reflection and nulls each one whose View belongs
 * to an Activity that is finishing, so that Activity is no longer held. Nothing is done for a null
 * application or on Android 10 and later.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * InputMethodManager 在 Android 10 以前会一直引用最后获得焦点的 View，导致它所在的 Activity 泄漏
 */
public class IMMLeaks {

    /**
     * 清掉 InputMethodManager 对正在结束的 Activity 中 View 的引用；Android 10 起系统已修复，不做处理
     */
    public static void fixFocusedViewLeak(Application application) {
        if (application == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return;
        InputMethodManager imm = (InputMethodManager) application.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (String name : new String[]{"mServedView", "mNextServedView"}) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                // Each field is handled on its own: a missing field or an access failure is logged
                // and the loop moves on to the next name. A View whose context is not itself an
                // Activity is left alone.
                Object view = field.get(imm);
                if (view instanceof View && ((View) view).getContext() instanceof Activity
                        && ((Activity) ((View) view).getContext()).isFinishing()) {
                    field.set(imm, null);
                }
            } catch (Exception e) {
                LogUtils.showException(e);
            }
        }
    }
}
