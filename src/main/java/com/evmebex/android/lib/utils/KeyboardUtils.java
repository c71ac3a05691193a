/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager. Each method
 * takes the manager from the given view's context, or from the application context held by
 * AppMaster when the view is null.
 */
package com.evmebex.android.lib.utils;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evmebex.android.lib.app.AppMaster;

public class KeyboardUtils{

    /**
     * Hide the soft input window for sure.
     *
     * @param view
     */
    public static void hideKeyboard(final View view){
        // Hiding needs the view's window token, so with a null view the manager is still fetched
        // but nothing is hidden.
        InputMethodManager inputMethodManager = view == null ? (InputMethodManager)AppMaster.getInstance().getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE) : (InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(inputMethodManager != null && view != null){
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Show the soft input window for sure.
     *
     * @param view
     */
    public static void showKeyboard(final View view){
        InputMethodManager inputMethodManager = view == null ? (InputMethodManager)AppMaster.getInstance().getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE) : (InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if(inputMethodManager != null && view != null){
            // Focus is requested first so that the view is the one the keyboard is shown for; flag
            // 0 asks for no special show behavior.
            view.requestFocus();
            inputMethodManager.showSoftInput(view, 0);
        }
    }

    /**
     * toggleSoftInput the soft input window for sure.
     *
     * @param view
     */
    public static void toggleSoftInput(final View view){
        InputMethodManager inputMethodManager = view == null ? (InputMethodManager)AppMaster.getInstance().getAppContext().getSystemService(Activity.INPUT_METHOD_SERVICE) : (InputMethodManager)view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);;

        // Toggling needs no view or window token, so this is the only method here that still acts
        // when the view is null; both flag arguments are 0.
        if(inputMethodManager != null){
            inputMethodManager.toggleSoftInput(0, 0);
        }
    }
}
