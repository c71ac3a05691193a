/*
 * Binds each BoxGiftBean to a row of item_box_suprised_event_gift_layout, showing its name, price
 * text, a formatted count and an image. The binding matches SurprisedGiftAdapter except for the
 * layout.
 */
package com.evmebex.chatroom.bbox.surprised

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.image.ImageManager
import com.evmebex.android.lib.utils.ResUtil
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.BoxOpenSurprisedBean

class SurprisedEventGiftAdapter : BaseQuickAdapter<BoxOpenSurprisedBean.BoxGiftBean , BaseViewHolder>(R.layout.item_box_suprised_event_gift_layout) {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: BoxOpenSurprisedBean.BoxGiftBean) {
        // A null name or price shows as empty text; num goes unchanged into the count string
        // resource.
        helper.getView<TextView>(R.id.tv_gift_name).setText(item.giftName ?: "")
        helper.getView<TextView>(R.id.tv_gift_desc).setText(item.priceDesc ?: "")
        helper.getView<TextView>(R.id.tv_gift_count).setText(ResUtil.getString(R.string.chat_room_label_box_gift_x_num, item.num))
        ImageManager.loadUrl(item.giftImage).load(helper.getView<ImageView>(R.id.iv_gift_stroke))
    }
}
