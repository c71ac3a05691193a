package com.evmebex.chatroom.widgets

/**
 * 失败时直接走一次 defaultCollapse。
 */
internal class PerformCollapseFallback(
    private val defaultCollapse: PerformCollapseDefaultCollapse
) : (CharSequence) -> Unit {
    /**
     * The failed text p1 is ignored; only the default collapse runs.
     */
    override fun invoke(p1: CharSequence) {
        defaultCollapse.invoke()
    }
}
