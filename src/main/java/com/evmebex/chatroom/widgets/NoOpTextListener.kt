/*
 * Shared stateless text callback whose invoke ignores the given text.
 */
package com.evmebex.chatroom.widgets

/**
 * 什么都不做的默认文本回调。
 */
internal object NoOpTextListener : (CharSequence) -> Unit {
    override fun invoke(text: CharSequence) {
        // do nothing
    }
}
