/*
 * Click listener that only reports the clicked view to the Sensors Data auto-track helper.
 * NewPersonMenuView's confirmation lists share its single instance.
 */
package com.evmebex.chatroom.view.person.manager

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class TrackClickListener : View.OnClickListener{

    companion object{
        val instance: TrackClickListener = TrackClickListener()
    }
    override fun onClick(v: View?) {
        //数据追踪
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
