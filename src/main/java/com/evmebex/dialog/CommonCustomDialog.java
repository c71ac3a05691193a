package com.evmebex.dialog;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Base of the app's plain dialogs that set their own content view.
 */
public class CommonCustomDialog extends Dialog {

    public CommonCustomDialog(@NonNull Context context) {
        super(context);
    }
}
