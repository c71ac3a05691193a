/*
 * Binds game entries into rows of item_person_game_list, drawing each name, an optional cover
 * label and a circular logo. filterKeyword is read on every bind, so after changing it the caller
 * must refresh the rows for the change to show.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.person.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.lib.utils.StringUtils
import com.evmebex.chatroom.factory.data.bean.chatroom.newperson.GameListEntity
import com.valrodex.android.game.R
import app.image.ImageManager

class GameListAdapter : BaseQuickAdapter<GameListEntity.GameListDTO, BaseViewHolder>(R.layout.item_person_game_list) {

    /**
     * Matched with contains, so a keyword such as "a1004b" also counts. The empty default never
     * matches, so no row gets the special label.
     */
    var filterKeyword = ""

    override fun convert(helper: BaseViewHolder, item: GameListEntity.GameListDTO?) {
        val coverView: TextView = helper.getView(R.id.tv_game_cover)
        item?.let {
            // Both checks must pass. For example, game 1004 with a keyword lacking "1004" falls to
            // the else branch and shows its normal name.
            if (it.gameID == 1004 && this@GameListAdapter.filterKeyword.contains("1004")) {
                helper.setText(R.id.tv_game_name, "点击关闭")
                coverView.visibility = View.VISIBLE
            } else {
                coverView.visibility = View.GONE
                helper.setText(R.id.tv_game_name, it.gameName)
            }
            // With no logo URL the image is cleared, because recycled rows could otherwise keep a
            // previous game's logo.
            if (!StringUtils.isEmpty(it.gameN)) {
                val request = ImageManager.loadUrl(it.gameN).asCircle()
                request.prepare()
                request.build().load3(helper.getView<ImageView>(R.id.iv_game_logo))
            } else {
                helper.getView<ImageView>(R.id.iv_game_logo).setImageDrawable(null)
            }
        }
    }
}
