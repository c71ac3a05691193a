/*
 * Binds one CatPlayer per row of a ranked list: a rank badge from the row position, a circular
 * avatar and name, an action icon that marks the current user or shows follow state, and either a
 * ready or leave icon or the result text. BaseQuickAdapter calls convert for every bound row. Each
 * branch therefore sets both the text and the background, or both visibilities, so a recycled row
 * does not show the previous player's state. Play state is looked up in BombCatManager by numeric
 * uid. Follow state is read from the item, which PersonFollowClickListener changes in place after
 * a successful follow.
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
import com.evmebex.android.game.cat.CatPlayer
import com.evmebex.android.lib.utils.StringUtils
import com.valrodex.android.game.R

class MilitaryPersionAdapter : BaseQuickAdapter<CatPlayer, BaseViewHolder>(R.layout.cat_military_persion_layout) {
    public override fun convert(helper: BaseViewHolder, item: CatPlayer) {
        //排名：前三名显示图标，其余显示数字
        val level = helper.getView<TextView>(R.id.mi_member_level)
        // layoutPosition is zero-based, so adding one gives the shown rank: position 0 becomes
        // rank 1 with the first badge, and position 5 becomes rank 6 with the text "6".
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
            level?.text = pos.toString() + ""
            // Resource 0 removes any badge left by a recycled top-three row, so only the number
            // shows.
            level?.setBackgroundResource(0)
        }

        //用户头像
        val head = helper.getView<ImageView>(R.id.mi_member_avatar)
        val imageRequest: IImageRequest = ImageManager.loadUrl(item.userIcon).styleBuilder
        imageRequest.setNoCache()
        imageRequest.asCircle()
        imageRequest.setBorderColor(R.drawable.default_avatar)
        imageRequest.build().load3(head)
        helper.getView<TextView>(R.id.mi_member_nick)?.text = item.userName

        val showState = helper.getView<ImageView>(R.id.iv_showState)
        val imageView = helper.getView<ImageView>(R.id.mi_member_action)
        //自己显示标识，其他人显示关注状态
        if (item.uid.equals(UserSession.getHxUserId())) {
            imageView?.setBackgroundResource(R.drawable.game_me)
            // Clearing the listener stops a row recycled from another player's row from sending a
            // follow request for that player.
            imageView?.setOnClickListener(null)
        } else {
            if (item.isFollowed == 1){
                imageView?.setBackgroundResource(R.drawable.military_friend)
            }else{
                imageView?.setBackgroundResource(R.drawable.military_addf)
            }

            // The listener holds this very item and view, so a successful follow sets
            // item.isFollowed to 1 and later binds of this row keep the friend icon.
            imageView?.setOnClickListener(PersonFollowClickListener(item,imageView))
        }

        val resultView = helper.getView<TextView>(R.id.mi_member_desc)

        // toLong() throws NumberFormatException if the uid is not numeric. If no player is found,
        // the state icon and result text are hidden.
        val bombCatPlayer = BombCatManager.getInstance().findPlayer(item.uid.toLong())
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
                    resultView?.setTextColor(StringUtils.formatColorWithString(item.color, Color.BLACK))
                    resultView?.text = item.result ?: ""
                }
            }
        } else {
            resultView?.visibility = View.GONE
            showState?.visibility = View.GONE
        }
    }
}
