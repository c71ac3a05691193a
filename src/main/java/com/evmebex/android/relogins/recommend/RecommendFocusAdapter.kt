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
    BaseSectionQuickAdapter<RecommendFocusSection, BaseViewHolder>(2131493793, 2131493794, mData) {


    /**
     * A null section leaves the header text unchanged.
     */
    override fun convertHead(holder: BaseViewHolder?, section: RecommendFocusSection?) {
        section?.apply {
            holder?.setText(2131300552, header)
        }
    }

    /**
     * Holders are reused, so both selection states set a background and clear the previous item's
     * one.
     */
    override fun convert(helper: BaseViewHolder, item: RecommendFocusSection?) {
        if (item != null) {
            // A null avatar passes an empty string instead of null.
            ImageManager.loadUrl(item.t?.avatar ?: "").styleBuilder.apply {
                asCircle()
                setEnterAnim(R.drawable.icon_default_bigavatar1)
            }.build()
                .load3(helper.getView<ImageView>(com.evmebex.reactnative.R.id.ivImage))

            helper.setText(com.evmebex.reactnative.R.id.tvTitle, item.t.name)
            // 2131301381 is R.id.viewSelect
            if (item.isSelect) {
                (helper.getView<View>(2131301381)).background = ContextCompat.getDrawable(helper.itemView.context, 2131233521)
            } else {
                (helper.getView<View>(2131301381)).background = ContextCompat.getDrawable(helper.itemView.context, 2131233522)
            }
        }
    }
}
