/*
 * Handles a tap on the payment dialog's cancel control by notifying the dialog's callback with
 * onCancel first, then dismissing the dialog.
 */
package com.ss.android.melrevan.views;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final PayDialog dialog;

    public CancelClickListener(PayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.callback.onCancel();
        this.dialog.dismiss();
    }
}
