/*
 * Binds a sectioned list of recommended accounts to follow, using a header layout for section
 * titles and an item layout for each account. Header rows show the section's header text. Account
 * rows show a circular avatar, the name, and a background chosen by the item's selection flag.
 */
package com.evmebex.android.relogins.recommend

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.image.ImageManager
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.oss.R

// Item layout and section header layout of the app module
class RecommendFocusAdapter(mData: MutableList<RecommendFocusSection>) :
    BaseSectionQuickAdapter<RecommendFocusSection, BaseViewHolder>(R.layout.item_recommend_focus, R.layout.item_recommend_focus_header, mData) {


    override fun convertHead(holder: BaseViewHolder?, section: RecommendFocusSection?) {
        section?.apply {
            holder?.setText(R.id.tv_recommend_header, header)
        }
    }

    override fun convert(helper: BaseViewHolder, item: RecommendFocusSection?) {
        if (item != null) {
            // A null avatar is passed as an empty URL, so every row still goes through the
            // circular image load.
            ImageManager.loadUrl(item.t?.avatar ?: "").styleBuilder.apply {
                asCircle()
                setEnterAnim(R.drawable.icon_default_bigavatar1)
            }.build()
                .load3(helper.getView<ImageView>(com.evmebex.reactnative.R.id.ivImage))

            helper.setText(com.evmebex.reactnative.R.id.tvTitle, item.t.name)
            // Both branches set the background, so a recycled row never keeps the selection state
            // of the account it showed before.
            if (item.isSelect) {
                (helper.getView<View>(R.id.viewSelect)).background = ContextCompat.getDrawable(helper.itemView.context, R.drawable.recommend_focus_selected_bg)
            } else {
                (helper.getView<View>(R.id.viewSelect)).background = ContextCompat.getDrawable(helper.itemView.context, R.drawable.recommend_focus_normal_bg)
            }
        }
    }
}
