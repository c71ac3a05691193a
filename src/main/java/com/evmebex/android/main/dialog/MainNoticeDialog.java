package com.evmebex.android.main.dialog;

import android.content.Context;
import android.widget.TextView;

import com.evmebex.android.lib.dialog.CustomDialog;
import com.evmebex.reactnative.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.velnedor.CpResources;

/**
 * Notice dialog with a close icon and a match button. Match dismisses and opens the CP screen via
 * CpLauncher with the constructor's context.
 */
public class MainNoticeDialog extends CustomDialog {

    public Context context;
    public MainNoticeDialog(Context context) {
        super(context,  -1, -2, R.layout.dialog_main_notice, R.style.Theme_dialog);
        this.context = context;
        bindListeners();
    }

    public final void bindListeners() {
        final TextView matchView = findViewById(R.id.match);
        findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        matchView.setOnClickListener(v -> {
            dismiss();
            CpResources.fetchConfig(context);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
