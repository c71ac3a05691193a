/*
 * Each time React Native shows or updates its modal dialog, the dialog's window is reset to draw
 * behind a transparent status bar.
 */
package com.evmebex.reactnative.view.Modal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;

import com.facebook.react.views.modal.ReactModalHostView;

/**
 * React Native's modal, drawn under a transparent status bar so that it covers the whole screen.
 */
public class TranslucentModalHostView extends ReactModalHostView {

    public TranslucentModalHostView(Context context) {
        super(context);
    }

    @Override
    protected void showOrUpdate() {
        // The dialog exists only once the superclass has shown it, so the window work must come
        // after.
        super.showOrUpdate();
        Dialog dialog = getDialog();
        // There is nothing to style while no dialog or window exists yet.
        if (dialog == null || dialog.getWindow() == null) {
            return;
        }
        Window window = dialog.getWindow();
        // setStatusBarColor takes effect only with this flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(
                android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
