/*
 * Callbacks reporting a combo outcome (gift and gold), an error, a refresh or closing.
 */
package app.gift.callback

import com.evmebex.android.gift.GiftEntityWrapper

interface GiftComboListener {
    fun onComboResult(giftEntityWrapper: GiftEntityWrapper?, gold: Long)
    fun onComboError(msg: String?, code: Int)
    fun onRefresh2()
    fun onClose()
}
