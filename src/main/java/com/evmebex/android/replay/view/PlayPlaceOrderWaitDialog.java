/*
 * Shows a place-order wait dialog whose close view dismisses it and reports the click to
 * analytics.
 */
package com.evmebex.android.replay.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.evmebex.play.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PlayPlaceOrderWaitDialog extends AlertDialog {
    public PlayPlaceOrderWaitDialog(Context context) {
        super(context);
    }

    public PlayPlaceOrderWaitDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_play_place_order_wait);

        // The lookup works only after setContentView, so this wiring has to follow it.
        findViewById(R.id.view_play_place_order_wait_close).setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
