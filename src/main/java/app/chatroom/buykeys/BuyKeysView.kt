/*
 * Lists the callbacks the key-purchase presenter uses to update its screen.
 */
package app.chatroom.buykeys

import com.evmebex.android.chatroom.entity.BalanceEntity
import com.evmebex.android.lib.mvp.basemvps.MvpView

interface BuyKeysView : MvpView {
    fun showKeyCount(count: Int)
    fun showBuyKeysError()
    fun showBalance(balance: BalanceEntity)
}
