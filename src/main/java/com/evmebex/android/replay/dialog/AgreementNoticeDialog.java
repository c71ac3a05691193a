/*
 * A dialog that takes all of its behavior from CommonCustomDialog and adds nothing beyond passing
 * the context to its constructor.
 */
package com.evmebex.android.replay.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.dialog.CommonCustomDialog;

public class AgreementNoticeDialog extends CommonCustomDialog {
    public AgreementNoticeDialog(@NonNull Context context) {
        super(context);
    }
}
