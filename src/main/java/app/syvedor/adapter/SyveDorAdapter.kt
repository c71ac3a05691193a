/*
 * Supplies SyveDorItemHolder controllers that forward gift taps to the stored selection listener.
 */
package app.syvedor.adapter

import app.syvedor.callback.SyveDorSelectListener
import app.syvedor.holder.SyveDorItemHolder
import app.main.widget.recycler.GiftAdapterBase
import app.main.widget.recycler.controller.ItemViewHolder

import com.evmebex.android.chatroom.bean.SyveDorBean

class SyveDorAdapter: GiftAdapterBase<SyveDorBean>() {
    private var listener: SyveDorSelectListener? = null

    fun setListener(listener: SyveDorSelectListener) {
        this.listener = listener
    }

    /**
     * The listener is read when each holder is created, so setListener must run before holders are
     * built, or earlier holders keep the old value.
     */
    override fun createViewHolderController(viewType: Any?): ItemViewHolder<SyveDorBean> {
        return SyveDorItemHolder(listener)
    }

}
