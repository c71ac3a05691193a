package com.evmebex.android.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog of a layout with the given window width and height (pixels or a LayoutParams constant)
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int width, int height, int layoutId, int style) {
        super(context, style);
        setContentView(layoutId);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = height;
            window.setAttributes(params);
        }
    }
}
