package com.ss.android.melrevan.views;

import android.app.Dialog;
import android.content.Context;

/**
 * A confirm/cancel dialog of the Douyin pay flow; its buttons tell the callback, then close it.
 */
public class PayDialog extends Dialog {

    /** What the dialog's buttons report. */
    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    public final Callback callback;

    public PayDialog(Context context, Callback callback) {
        super(context);
        this.callback = callback;
    }
}
