/*
 * Binds each topic theme's name into a TextView and highlights the theme whose name matches the
 * stored selected_tid value, ignoring case. Every other theme gets the normal colour and
 * background.
 */
package com.evmebex.android.relogins.recommend

import android.widget.TextView
import app.cache.MmkvHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.lib.utils.ColorUtils
import com.evmebex.reactnative.R

class RecommendTopicAdapter(mData: MutableList<RecommendtTopicTheme.TopicTheme>) : BaseQuickAdapter<RecommendtTopicTheme.TopicTheme, BaseViewHolder>(R.layout.item_recommend_topic, mData) {

    override fun convert(helper: BaseViewHolder, item: RecommendtTopicTheme.TopicTheme?) {
        val title = helper.getView<TextView>(R.id.tvTitle)
        // Read on every bind rather than cached, so rebinding after the stored value changes moves
        // the highlight.
        val selected = MmkvHelper.getString("selected_tid")
        title?.text = item?.name
        if (item?.name.equals(selected, true)) {
            title?.setTextColor(ColorUtils.parseColor("#ff58ffbd"))
            title?.setBackgroundResource(R.drawable.moments_theme_selected_bg)
        } else {
            title?.setTextColor(ColorUtils.parseColor("#ffffffff"))
            title?.setBackgroundResource(R.drawable.moments_theme_normal_bg)
        }
    }

}
