/*
 * Keyboard helpers: dp conversion, a keyboard height remembered in a static field and in default
 * shared preferences, a full-screen check, and methods that show or hide the soft input.
 */
package app.keyboard;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>Description: 键盘工具类</p>
 **/
public class KeyboardUtils2 {

    public static int dipToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to the nearest pixel; for example 300dp at density 2.75 gives 825.
        return (int) (dpValue * scale + 0.5f);
    }

    //键盘的高度
    public static int cachedKeyboardHeight = -1;

    /**
     * Returns the stored height under "DEF_KEYBOARDHEIGHT" when it is positive and differs from
     * the cache, and returns the cached value otherwise. Before any height is known, the cache
     * starts at 300dp. The result is always written back to the cache.
     */
    public static int getKeyboardHeight(Context context){
        if(cachedKeyboardHeight < 0){
            cachedKeyboardHeight = dipToPx(context, 300);
        }
        int keyboardHeight = PreferenceManager.getDefaultSharedPreferences(context).getInt("DEF_KEYBOARDHEIGHT", 0);
        if(keyboardHeight <=0 || cachedKeyboardHeight == keyboardHeight){
            keyboardHeight = cachedKeyboardHeight;
        }
        cachedKeyboardHeight = keyboardHeight;
        return keyboardHeight;
    }

    public static void saveKeyboardHeight(Context context, int keyboardHeight){
        // The preference is written only when the value differs from the cache, so repeating the
        // same height does no disk write. commit writes the value synchronously on the calling
        // thread.
        if(cachedKeyboardHeight != keyboardHeight){
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
            sp.edit().putInt("DEF_KEYBOARDHEIGHT", keyboardHeight).commit();
            cachedKeyboardHeight = keyboardHeight;
        }
    }

    public static boolean isFullScreen(Activity ctx) {
        // Tests only the window's FLAG_FULLSCREEN bit.
        return (ctx.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    public static void showSoftInput2(EditText edit){
        if(edit != null){
            // Makes the field focusable before requesting focus, because requestFocus has no
            // effect on a view that cannot take focus.
            edit.setFocusable(true);
            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            InputMethodManager im = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            im.showSoftInput(edit, 0);
        }
    }

    public static void hideSoftInput(Context mContext) {
        if(mContext ==null) return;
        if(mContext instanceof Activity) {
            if (((Activity) mContext).getCurrentFocus() != null) {
                try {
                    View view =((Activity) mContext).getCurrentFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Focus is cleared before the keyboard is hidden, using the window token of
                    // the view that had focus.
                    view.clearFocus();

                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
                } catch(Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static void hideSoftInputFromView(View view) {
        // Hiding needs a window token, so a view that is not attached to a window is skipped.
        if(view == null || view.getWindowToken() == null) return;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if(inputMethodManager != null) {
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(),0);
            }

        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

}
