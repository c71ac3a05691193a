/*
 * Binds one ChatRoomMoreBean to a card: background image, an optional corner badge, tag name,
 * title and fever text. Every view is looked up as nullable and updated with ?., so a layout
 * without one of the ids just skips that view, and a null bean leaves the card untouched.
 */
package com.evmebex.chatroom.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.bean.ChatRoomMoreBean
import com.evmebex.chatroom.R

class ChatRoomMoreAdapter : BaseQuickAdapter<ChatRoomMoreBean, BaseViewHolder> {

    protected constructor() : super(0) {}

    override fun convert(helper: BaseViewHolder, bean: ChatRoomMoreBean?) {
        val imgBg: ImageView? = helper.getView(R.id.img_bg)
        val imgHot: ImageView? = helper.getView(R.id.img_hot)
        val tvFlag: TextView? = helper.getView(R.id.tv_flag)
        val tvDescription: TextView? = helper.getView(R.id.tv_description)
        val tvHot: TextView? = helper.getView(R.id.tv_hot)

        bean?.let {
            // Holders are recycled, so the badge is cleared first; otherwise a previous item's
            // badge would remain. Only the first corner URL is loaded, and only when bgUrl is
            // non-empty.
            imgHot?.setImageDrawable(null)
            if (TextUtils.isEmpty(it.bgUrl)) {
                // With no URL, the old image is cleared and the default background resource shows
                // in its place.
                imgBg?.setImageDrawable(null)
                imgBg?.setBackgroundResource(R.drawable.exit_recommand_default)
            } else {
                // Rounded corners and the same default drawable as a placeholder while the URL
                // loads.
                val build = ImageManager.loadUrl(it.bgUrl).styleBuilder
                build.setRoundCorner(18)
                build.setPlaceholder(R.drawable.exit_recommand_default)
                build.build().load3(imgBg)
                if (!it.corner.isNullOrEmpty()) {
                    ImageManager.loadUrl(it.corner?.get(0)).load(imgHot)
                }
            }
            tvFlag?.text = it.tagName
            tvDescription?.text = it.title
            tvHot?.text = it.fever
        }
    }

}
