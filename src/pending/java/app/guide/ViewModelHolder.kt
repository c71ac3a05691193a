/*
 * Holds an entrance view and guide model weakly, and builds a heartbeat timer from the model's
 * cashier config at construction.
 */
package app.guide

import entrance.EntranceView
import entrance.GuideModel
import payment.heartbeat.CashierHeartBeatTimer
import java.lang.ref.WeakReference

class ViewModelHolder(view: EntranceView, model: GuideModel) {


    val viewRef = WeakReference(view)
    val modelRef = WeakReference(model)
    val helper: CashierHeartBeatTimer = CashierHeartBeatTimer(
        modelRef.get()?.cashierConfig()
    )
}
