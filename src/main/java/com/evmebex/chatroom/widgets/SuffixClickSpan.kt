package com.evmebex.chatroom.widgets

import android.text.style.ClickableSpan
import android.view.View

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * ClickableSpan that forwards clicks on the suffix to the given listener.
 */
internal class SuffixClickSpan(private val listener: View.OnClickListener) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        // The listener runs first; if it throws, the click is not tracked.
        listener.onClick(widget)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }
}
