/*
 * Shows each gift bean as one list cell with its name, value, count and image, and highlights the
 * one cell whose adapter position matches the stored selection. Calling setSelectedPosition stores
 * the index and redraws every cell, so only the new match is drawn as selected.
 */
package com.evmebex.android.redpacket.adapter.syvedor

import android.widget.ImageView
import android.widget.TextView
import app.image.ImageManager
import app.image.ImageRequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.bean.SyveDorBean
import com.evmebex.android.redpacket.R
import com.evmebex.chatroomres.R as ChatRoomRes

class SyveDorHostAdapter(layoutResId: Int) : BaseQuickAdapter<SyveDorBean?, BaseViewHolder>(layoutResId) {

    /**
     * Starts at -1, which matches no adapter position, so no cell is drawn as selected until a
     * position is set.
     */
    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // Redraws every cell because the previously selected cell must also lose its selected
        // state.
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: SyveDorBean?) {
        val txtName = helper.getView<TextView>(R.id.gift_normal_name)
        val txtPrice = helper.getView<TextView>(R.id.gift_normal_price)
        val imgIcon = helper.getView<ImageView>(R.id.gift_normal_image)
        val txtRaffleNum = helper.getView<TextView>(R.id.gift_packet_num)
        // The selected state drives any state-dependent background on the cell; a stale adapter
        // position would highlight the wrong cell.
        helper.itemView.isSelected = selectedPosition == helper.adapterPosition
        // A null bean leaves the cell's text and image as they were, apart from the selected
        // state.
        item?.let {
            txtName?.text = it.giftName
            // The value is shown with a fixed unit label appended, and the count with an "x"
            // prefix, for example 3 becomes "x3".
            txtPrice?.text = "${it.giftValue}狗粮"
            txtRaffleNum?.text = "x${it.giftNumber}"
            val builder: ImageRequestBuilder = ImageManager.loadUrl(it.giftImg).styleBuilder
            builder.setBorderColor(ChatRoomRes.drawable.icon_gift_default)
            builder.setScaleType(ImageView.ScaleType.FIT_CENTER)
            builder.build().load3(imgIcon)
        }
    }
}
