/*
 * Binds each Seat4NewPerson's avatar URL into the cell's IrregularImageView, passing an empty
 * string when the avatar is null.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat

import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.chatroom.R
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.Seat4NewPerson
import com.evmebex.widgets.avatar.IrregularImageView

internal class TopicRoomUnGameSeatsAdapter : BaseQuickAdapter<Seat4NewPerson, BaseViewHolder>(R.layout.item_topic_room_game_unseats_layout) {
    override fun convert(helper: BaseViewHolder, item: Seat4NewPerson) {
        setAvatar(helper, if (item.avatar != null) item.avatar else "")
    }

    private fun setAvatar(holder: BaseViewHolder, avatar: String?) {
        val view = holder.getView<IrregularImageView>(R.id.iv_avatar)
        ImageManager.loadUrl(avatar).load(view)
    }
}
