/*
 * Callbacks fired when the gift at a list position is selected or deselected.
 */
package app.gift.callback

import com.evmebex.android.gift.GiftEntity

interface GiftSelectListener {
    fun onGiftSelected(selectGiftItem: GiftEntity?, position: Int)
    fun onGiftDeselected(deselectGiftItem: GiftEntity?, position: Int)
}
