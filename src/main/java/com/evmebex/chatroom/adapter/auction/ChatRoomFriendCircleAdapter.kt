/*
 * Binds each auction content entry to a list row showing its avatar and an optional role icon. The
 * avatar falls back to a bundled drawable when absent, and the role icon shows only when the
 * relation type maps to a known relation.
 */
package com.evmebex.chatroom.adapter.auction

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.chatroom.AuctionContentInfo
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.auction.AuctionRelationBean
import app.image.ImageManager

class ChatRoomFriendCircleAdapter(
    layoutResId: Int,
    data: List<AuctionContentInfo>
)
    : BaseQuickAdapter<AuctionContentInfo, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: AuctionContentInfo) {
        val iv = helper.getView<ImageView>(R.id.iv_avatar)
        // A null avatar gets the bundled default icon instead of a network load, so a recycled row
        // does not keep the previous entry's picture.
        if (item.avatar == null){
            iv.setImageResource(R.drawable.icon_auction_defult)
        }else {
            // Non-null avatars are loaded from their URL with circular cropping.
            val request = ImageManager.loadUrl(item.avatar)
                .asCircle()
            request.build()
            request.build()
                .load3(iv)
        }

        val tv : ImageView = helper.getView(R.id.tv_role)
        // The lookup returns null for unrecognized relation types, and the icon is then hidden
        // rather than left showing a recycled row's image.
        val bean = AuctionRelationBean.getRelationByRelType(item.relType)
        if (bean == null){
            tv.visibility = View.GONE
        }else {
            tv.visibility = View.VISIBLE
            ImageManager.loadUrl(bean.icon2)
                .load(tv)
        }

    }
}
