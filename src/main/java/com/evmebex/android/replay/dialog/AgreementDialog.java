/*
 * A dialog that takes everything from CommonCustomDialog and adds only a constructor and a
 * listener interface carrying a boolean agree flag.
 */
package com.evmebex.android.replay.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.evmebex.dialog.CommonCustomDialog;

public class AgreementDialog extends CommonCustomDialog {
    public AgreementDialog(@NonNull Context context) {
        super(context);
    }

    public interface AgreementListener {
        void onAgreementChanged(boolean isAgree);
    }
}
