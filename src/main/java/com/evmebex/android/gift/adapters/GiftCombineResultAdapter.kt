/*
 * Binds each combine result bean into a list row by loading the bean's gift image URL into the
 * row's icon view. No other bean field is shown.
 */
package com.evmebex.android.gift.adapters

import android.widget.ImageView
import app.image.ImageManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evmebex.android.gift.R
import com.evmebex.android.gift.bean.combine.GiftCombineResultBean

class GiftCombineResultAdapter : BaseQuickAdapter<GiftCombineResultBean, BaseViewHolder> {

    constructor(layoutResId: Int, data: MutableList<GiftCombineResultBean>) : super(layoutResId, data)

    public override fun convert(helper: BaseViewHolder, bean: GiftCombineResultBean?) {
        val imgIcon: ImageView = helper.getView(R.id.img_icon)
        // With a null bean, the safe call hands loadUrl a null URL.
        ImageManager.loadUrl(bean?.giftImg).load(imgIcon)
    }

}
