/*
 * Text callback that passes each text it receives straight to helper's setTitle.
 */
package com.evmebex.chatroom.widgets

import app.chatroom.ui.SuffixColorHelper

/**
 * 把收起后的文本交回 helper。
 */
internal class PerformCollapseSetTitle(
    private val helper: SuffixColorHelper
) : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        helper.setTitle(text)
    }
}
