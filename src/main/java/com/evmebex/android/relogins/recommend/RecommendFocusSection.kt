/*
 * Holds either a header label or a recommended FocusValue for the sectioned grid, plus a mutable
 * selection flag that click handling toggles and commitSelections reads.
 */
package com.evmebex.android.relogins.recommend

import com.chad.library.adapter.base.entity.SectionEntity
import app.recommend.entity.RecommendFocusEntity

class RecommendFocusSection : SectionEntity<RecommendFocusEntity.FocusValue> {
    var isSelect = false

    constructor(isheader: Boolean, headerStr: String) : super(isheader, headerStr)

    constructor(data: RecommendFocusEntity.FocusValue) : super(data)

    constructor(data: RecommendFocusEntity.FocusValue, isSelect: Boolean) : super(data) {
        this.isSelect = isSelect
    }
}
