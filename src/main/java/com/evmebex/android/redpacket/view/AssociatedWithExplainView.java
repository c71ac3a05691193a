/*
 * Acts as a tap-to-dismiss layer for a RedPacketExplainView. associated stores the explain view,
 * and show makes this layer visible. A tap hides this layer and, if the explain view is visible,
 * calls its hidden method. Every constructor calls init, so the click handler is set however the
 * view is created.
 */
package com.evmebex.android.redpacket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class AssociatedWithExplainView extends FrameLayout {
    public RedPacketExplainView explainView;

    public AssociatedWithExplainView(@NonNull Context context) {
        super(context);
        init();
    }

    public AssociatedWithExplainView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AssociatedWithExplainView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        this.setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // A tap within 600 ms of the previous one is only tracked, so a double tap cannot
                // run the hide logic twice.
                if (DoubleClickCheck.isFastDoubleClick(600)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                AssociatedWithExplainView.this.setVisibility(GONE);
                // With no associated explain view, only this layer is hidden.
                if (explainView != null && explainView.getVisibility() == VISIBLE) {
                    explainView.hidden();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

    }

    public void associated(RedPacketExplainView explainView) {
        this.explainView = explainView;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
