/*
 * Callbacks through which the treasure box presenter delivers balance, box configuration and
 * opening results, and signals when an opening request is sent or fails.
 */
package app.chatroom.treasurebox

import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.chatroom.bbox.entity.BoxConfigBean
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean

interface TreasureBoxView : MvpView {

    fun showBalance(entity: BalanceEntity)

    fun showOpenSurprised(bean: BoxOpenSurprisedBean)

    fun showBoxConfig(callback: Boolean, bean: BoxConfigBean)

    fun onBoxOpenRequested()

    fun onBoxRequestFailed()
}
