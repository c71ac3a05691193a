/*
 * Shows and hides the soft keyboard through the InputMethodManager taken from the view's context.
 * Two further methods return fixed values instead of reading package data.
 */
package app.chat.support;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.velnedor.SystemUtils;

/**
 * 软键盘工具类
 */
@Deprecated
public class KeyboardUtils2 extends SystemUtils {


    /**
     * 隐藏键盘
     */
    @Deprecated
    public static void hideKeyboard(final View view) {
        final InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

        // Hides the keyboard only while the manager reports that it is active; the flags argument
        // is 0.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 弹出键盘
     */
    @Deprecated
    public static void showKeyboard(final View view) {
        // Focus is requested first, so the view is focused when showSoftInput is called with
        // SHOW_FORCED.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    // 固定返回的版本名
    public static String getVersionName() {
        // A constant string, not read from the installed package.
        return "1.0.0";
    }

    // 固定返回的版本号
    public static int getVersionCode() {
        return 518;
    }

}
