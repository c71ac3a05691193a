package app.decoration

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/** Forwards clicks to [callback] and reports each click to the analytics tracker. */
class ClickListener(val callback: (Any) -> Unit) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        callback.invoke(view)
        // Runs after the callback, so a click whose callback throws is never reported.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
