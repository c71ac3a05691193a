/*
 * Adapter subclass whose factory returns a new GiftCombineViewHolder for every entity, ignoring
 * the entity and passing the current selection listener.
 */
package app.gift.factory

import app.gift.callback.GiftSelectListener
import app.gift.holder.GiftCombineViewHolder
import app.main.widget.recycler.controller.ItemViewHolder

/**
 * 礼物列表控制器工厂类
 */
class GiftListControllerFactory : GiftPanelAdapter() {

    private var listener: GiftSelectListener? = null

    fun setListener(gifSelectListener: GiftSelectListener?) {
        this.listener = gifSelectListener
    }

    override fun createViewHolderController(entity: Any?) : ItemViewHolder<*> {
        // Holders capture the listener at creation, so setListener only reaches holders made
        // afterwards.
        val giftCombineViewHolder = GiftCombineViewHolder(this)
        giftCombineViewHolder.setListener(listener);
        return giftCombineViewHolder;
    }
}
