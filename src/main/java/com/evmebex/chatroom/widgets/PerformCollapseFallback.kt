package com.evmebex.chatroom.widgets

/**
 * 失败时直接走一次 defaultCollapse。
 */
internal class PerformCollapseFallback(
    private val defaultCollapse: PerformCollapseDefaultCollapse
) : (CharSequence) -> Unit {
    /**
     * The failed text is ignored; only the default collapse runs.
     */
    override fun invoke(text: CharSequence) {
        defaultCollapse.invoke()
    }
}
