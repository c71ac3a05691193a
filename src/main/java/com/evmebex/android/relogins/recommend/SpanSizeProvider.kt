/*
 * Makes header rows span the full grid width and item rows a single column, finding each row by
 * position in the fragment's sections list.
 */
package com.evmebex.android.relogins.recommend

import androidx.recyclerview.widget.GridLayoutManager

class SpanSizeProvider constructor(private val manager: GridLayoutManager, private val fragment: RecommendFocusFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (fragment.sections[position].isHeader) manager.spanCount else 1
    }

}
