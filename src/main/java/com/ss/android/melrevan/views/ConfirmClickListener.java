/*
 * Handles a tap on the payment dialog's confirm control by notifying the dialog's callback with
 * onConfirm first, then dismissing the dialog.
 */
package com.ss.android.melrevan.views;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener {
    public final PayDialog dialog;

    public ConfirmClickListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.callback.onConfirm();
        this.dialog.dismiss();
    }
}
