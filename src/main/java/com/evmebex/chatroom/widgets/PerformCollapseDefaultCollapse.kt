/*
 * Default collapse action: calling it only checks that helper has a bound textView, and throws if
 * it does not.
 */
package com.evmebex.chatroom.widgets

import androidx.transition.Transition

import app.chatroom.ui.SuffixColorHelper

/**
 * 默认的收起处理，要求 helper 已绑定 textView，否则抛出空指针。
 */
internal class PerformCollapseDefaultCollapse(
    private val helper: SuffixColorHelper,
    private val transition: Transition?
) : () -> Unit {
    override fun invoke() {
        helper.textView!!
    }
}
