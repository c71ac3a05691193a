/*
 * Lists the callbacks the give-keys presenter uses to show key counts, errors, available
 * recipients and the balance.
 */
package app.chatroom.givekeys

import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.basemvps.MvpView
import com.evmebex.chatroom.bbox.entity.BoxAvailableUserVo

interface GiveKeysView : MvpView {
    fun showKeyCount(count: Int)
    fun showGiveKeysError()
    fun showAvailableUsers(user: BoxAvailableUserVo)
    fun showBalance(balance: BalanceEntity)
}
