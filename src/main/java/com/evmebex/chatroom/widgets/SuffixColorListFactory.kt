/*
 * Returns a new, empty mutable list of suffix color entries on each call to invoke.
 */
package com.evmebex.chatroom.widgets

import app.chatroom.ui.SuffixColorHelper

/**
 * 创建存放后缀颜色区间的空列表。
 */
internal object SuffixColorListFactory : () -> MutableList<SuffixColorHelper.SuffixColor> {
    override fun invoke(): MutableList<SuffixColorHelper.SuffixColor> = mutableListOf()
}
