/*
 * Fills one row of the reward list per entry, showing the level description, gift name and gift
 * price, and loading the gift image into the row icon; null text fields show as empty text.
 */
package com.evmebex.chatroom.bbox.dialog

import android.annotation.SuppressLint
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.chatroom.R
import com.evmebex.chatroom.bbox.entity.ChatRoomBoxRankInfo
import app.image.ImageManager

class BoxRankSalaryAdapter : BaseQuickAdapter<ChatRoomBoxRankInfo.Rewards, BaseViewHolder>(
    R.layout.item_box_rank_salary_layout
) {

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(helper: BaseViewHolder, item: ChatRoomBoxRankInfo.Rewards) {
        helper.getView<TextView>(R.id.box_rank_salary_name).text =
            item.level_desc ?: ""
        helper.getView<TextView>(R.id.box_rank_salary_desc).text =
            item.gift_name ?: ""
        helper.getView<TextView>(R.id.box_rank_salary_count).text =
            item.gift_price ?: ""
        val iconIV = helper.getView<ImageView>(R.id.box_rank_salary_icon)
        // Unlike the three text fields, the image address is passed to the loader with no fallback
        // value.
        ImageManager.loadUrl(item.gift_img).load(iconIV)
    }
}
