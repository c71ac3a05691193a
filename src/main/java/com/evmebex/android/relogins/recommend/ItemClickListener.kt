/*
 * Toggles the selection flag of the tapped row in the fragment's shared sections list, then
 * redraws only that row so its next bind shows the new state.
 */
package com.evmebex.android.relogins.recommend

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class ItemClickListener constructor(private val adapter: RecommendFocusAdapter, private val fragment: RecommendFocusFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        fragment.sections[position].isSelect = !fragment.sections[position].isSelect
        adapter.notifyItemChanged(position)
    }

}
