/*
 * Declares the presenter contract for loading the balance and buying box keys.
 */
package app.chatroom.buykeys

import com.evmebex.android.lib.mvp.basemvps.MvpPresenter

interface BuyKeysPresenter : MvpPresenter<BuyKeysView> {
    fun subscribeBalance()
    fun buyKeys(boxId: Long, count: Int)
}
