/*
 * Binds topic manager rows, with an avatar inside an irregular avatar frame and a role badge whose
 * background depends on the numeric role.
 */
package com.evmebex.chatroom.adapter.chatroom.newperson

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.chatroom.R
import com.evmebex.chatroom.entity.TopicManagerBean
import com.evmebex.widgets.avatar.IrregularAvatarView
import app.image.ImageManager

class ChatRoomPersonManagerAdapter(
    layoutResId: Int,
    data: List<TopicManagerBean>
) : BaseQuickAdapter<TopicManagerBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: TopicManagerBean) {
        val iv = helper.getView<IrregularAvatarView>(R.id.iv_avatar)
        // An empty avatar string uses the launcher icon; otherwise the URL is loaded into the
        // frame's inner image view.
        if (item.avatar.isEmpty()){
            iv.getAvatarView().setImageResource(R.drawable.ic_launcher)
        }else{
            ImageManager.loadUrl(item.avatar)
                .load(iv.getAvatarView())
        }

        val tv = helper.getView<TextView>(R.id.tv_role)
        // Only roles 2 and 3 show the badge, each with its own background drawable and blank text,
        // so the drawable alone carries the meaning. Every other value hides it, so a recycled row
        // drops a stale badge.
        if (item.role == 2){
            tv.visibility = View.VISIBLE
            tv.text = ""
            tv.setBackgroundResource(R.drawable.chat_room_manager_host_bg)
        }else if (item.role == 3){
            tv.visibility = View.VISIBLE
            tv.text = ""
            tv.setBackgroundResource(R.drawable.chat_room_manager_man_bg)
        }else{
            tv.visibility = View.GONE
        }
    }
}
