/*
 * A FrameLayout that works as a dismiss layer paired with a RedPacketExplainView. show() makes it
 * visible, and a tap hides it and calls hidden() on the paired view when that view is visible.
 * associated() must be called before a tap gets past the double-click check, because the handler
 * reads explainView directly.
 */
package com.evmebex.android.redpacket.view.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evmebex.android.lib.utils.DoubleClickCheck;
import com.evmebex.android.redpacket.view.RedPacketExplainView;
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
        setOnClickListener(new OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Taps within 300 ms of the previous one are dropped, but they are still tracked
                // before returning, so each path ends in exactly one trackViewOnClick call.
                if (DoubleClickCheck.isFastDoubleClick(300)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                setVisibility(GONE);

                if (explainView.getVisibility() == VISIBLE) {
                    explainView.hidden();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void associated(RedPacketExplainView view) {
        explainView = view;
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
