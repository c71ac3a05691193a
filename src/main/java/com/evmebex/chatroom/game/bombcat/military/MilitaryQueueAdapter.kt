/*
 * Binds one CatQueuePlayer per row: a rank badge from the row position, plus up to two players
 * from its catPlayerList drawn into a first and a second slot with separate view ids. Each slot
 * gets a circular avatar and name. It also gets a ready or leave icon or result text, looked up
 * through BombCatManager by numeric uid, and an action icon that marks the current user or shows
 * follow state. Slot one is filled only when the list has at least one entry, and slot two only
 * when it has more than one; entries past the second are never shown.
 * QueueFollowClickListenerFirst and QueueFollowClickListenerSecond handle follow taps for the two
 * slots and update the player object and action view passed to them.
 */
package com.evmebex.chatroom.game.bombcat.military

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.config.UserSession
import app.chatroom.bombcat.BombCatManager
import app.image.ImageRequestBuilder as IImageRequest
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.game.cat.CatQueuePlayer
import com.valrodex.android.game.R

class MilitaryQueueAdapter : BaseQuickAdapter<CatQueuePlayer, BaseViewHolder>(R.layout.cat_military_queue_layout) {
    public override fun convert(helper: BaseViewHolder, item: CatQueuePlayer) {
        //排名：前三名显示图标，其余显示数字
        val level = helper.getView<TextView>(R.id.mi_member_level)
        // Same ranking as the person list: zero-based layoutPosition plus one, so position 2 gives
        // rank 3 and the third badge, while position 3 gives the text "4" with the badge cleared.
        val pos = helper.layoutPosition + 1
        if (pos == 1) {
            level?.text = ""
            level?.setBackgroundResource(R.drawable.military_level_1)
        } else if (pos == 2) {
            level?.text = ""
            level?.setBackgroundResource(R.drawable.military_level_2)
        } else if (pos == 3) {
            level?.text = ""
            level?.setBackgroundResource(R.drawable.military_level_3)
        } else {
            level?.setBackgroundResource(0)
            level?.text = pos.toString() + ""
        }
        //内部的人数判断   集合的前两个
        val items = item.catPlayerList
        // A null or empty player list skips the first slot, and its views keep whatever they
        // showed before.
        if (items?.let { it.size > 0 } == true) {
            // Index 0 fills the slot whose avatar, nick, action and desc ids have no suffix and
            // whose state icon is iv_showState1.
            val userManyInterval = items[0]

            //用户头像
            val head = helper.getView<ImageView>(R.id.mi_member_avatar)
            val nick = helper.getView<TextView>(R.id.mi_member_nick)
            val imageView = helper.getView<ImageView>(R.id.mi_member_action)
            val showState = helper.getView<ImageView>(R.id.iv_showState1)
            val imageRequest: IImageRequest = ImageManager.loadUrl(userManyInterval.userIcon).styleBuilder
            imageRequest.setNoCache()
            imageRequest.asCircle()
            imageRequest.setBorderColor(R.drawable.default_avatar)
            imageRequest.build().load3(head)
            nick?.setText(userManyInterval.userName)
            val resultView = helper.getView<TextView>(R.id.mi_member_desc)
            // As in the person adapter, toLong() throws NumberFormatException for a non-numeric
            // uid. If findPlayer returns null, this slot's state icon and result text are not
            // touched and keep what they showed last.
            val bombCatPlayer = BombCatManager.getInstance().findPlayer(userManyInterval.uid.toLong())
            if (bombCatPlayer != null){
              //根据玩家状态显示准备、离开或结果（1：准备，3：离开）
              when(bombCatPlayer.showState){
                1 ->  {
                    resultView?.visibility = View.GONE
                    showState?.visibility = View.VISIBLE
                    showState?.setImageResource(R.drawable.img_state_prepare)
                }
                3 ->  {
                    resultView?.visibility = View.GONE
                    showState?.visibility = View.VISIBLE
                    showState?.setImageResource(R.drawable.img_state_leave)
                }
                else -> {
                    resultView?.visibility = View.VISIBLE
                    showState?.visibility = View.GONE
                    // A null color falls back to the literal ARGB string. Color.parseColor throws
                    // IllegalArgumentException if the player's own color string is not a valid
                    // color.
                    resultView?.setTextColor(Color.parseColor(if (userManyInterval.getColor() != null) userManyInterval.getColor() else "#fff5a413"))
                    resultView?.setText(if (userManyInterval.getResult() != null) userManyInterval.getResult() else "")
                }
            }
            }
            //自己显示标识，其他人显示关注状态
            if (userManyInterval.uid.equals(UserSession.getHxUserId())) {
                imageView?.setBackgroundResource(R.drawable.game_me)
                // Removing the listener stops a recycled row from following some earlier player
                // when the current user's own slot is tapped.
                imageView?.setOnClickListener(null)
            } else {
                if (userManyInterval.isFollowed == 1){
                    imageView?.setBackgroundResource(R.drawable.military_friend)
                }else{
                    imageView?.setBackgroundResource(R.drawable.military_addf)
                }
                // The listener receives this same list entry, so after a successful follow its
                // isFollowed is 1 and the next bind shows the friend icon.
                imageView?.setOnClickListener(QueueFollowClickListenerFirst(userManyInterval,imageView))
            }


        }
        // The second slot needs at least two entries. A list of one fills slot one and takes the
        // else branch below; a list of three fills both slots and ignores the third entry.
        if (item.getCatPlayerList() != null && items.size > 1) {
            val userTwoEntities = items.get(1)

            //用户头像
            val head = helper.getView<ImageView>(R.id.mi_member_avatar1)

            val nick = helper.getView<TextView>(R.id.mi_member_nick1)
            val showState = helper.getView<ImageView>(R.id.iv_showState2)
            val imageView = helper.getView<ImageView>(R.id.mi_member_action1)
            val imageRequest: IImageRequest = ImageManager.loadUrl(userTwoEntities.userIcon).styleBuilder
            imageRequest.setNoCache()
            imageRequest.asCircle()
            imageRequest.setBorderColor(R.drawable.default_avatar)
            imageRequest.build().load3(head)
            nick?.setText(userTwoEntities.userName)

            val resultView = helper.getView<TextView>(R.id.mi_member_desc1)
            val bombCatPlayer = BombCatManager.getInstance().findPlayer(userTwoEntities.uid.toLong())
            if (bombCatPlayer != null){
                //根据玩家状态显示准备、离开或结果（1：准备，3：离开）
                when(bombCatPlayer.showState){
                    1 ->  {
                        resultView?.visibility = View.GONE
                        showState?.visibility = View.VISIBLE
                        showState?.setImageResource(R.drawable.img_state_prepare)
                    }
                    3 ->  {
                        resultView?.visibility = View.GONE
                        showState?.visibility = View.VISIBLE
                        showState?.setImageResource(R.drawable.img_state_leave)
                    }
                    else -> {
                        showState?.visibility = View.GONE
                        resultView?.visibility = View.VISIBLE
                        // Same color fallback and the same parseColor failure on a malformed
                        // string as in slot one.
                        resultView?.setTextColor(Color.parseColor(if (userTwoEntities.getColor() != null) userTwoEntities.getColor() else "#fff5a413"))
                        resultView?.setText(if (userTwoEntities.getResult() != null) userTwoEntities.getResult() else "")
                    }
                }
            }

            //自己显示标识，其他人显示关注状态
            if (userTwoEntities.uid.equals(UserSession.getHxUserId())) {
                imageView?.setBackgroundResource(R.drawable.game_me)
                imageView?.setOnClickListener(null)
            } else {
                if (userTwoEntities.isFollowed ==1){
                    imageView?.setBackgroundResource(R.drawable.military_friend)
                }else{
                    imageView?.setBackgroundResource(R.drawable.military_addf)
                }
                imageView?.setOnClickListener(QueueFollowClickListenerSecond(userTwoEntities,imageView))

            }
        } else {
            // Clears every second-slot view and the follow listener, so a recycled row that once
            // held two players shows an empty second slot.
            helper.getView<ImageView>(R.id.mi_member_avatar1)?.setImageDrawable(null)
            helper.getView<TextView>(R.id.mi_member_nick1)?.text = ""
            helper.getView<ImageView>(R.id.iv_showState2)?.visibility = View.GONE
            helper.getView<TextView>(R.id.mi_member_desc1)?.visibility = View.GONE
            val imageView = helper.getView<ImageView>(R.id.mi_member_action1)
            imageView?.setBackgroundResource(0)
            imageView?.setOnClickListener(null)
        }
    }


}
