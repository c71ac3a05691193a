/*
 * Failure callback that ignores its argument, puts mainContent back on textView with maxLines set
 * to targetLineCount, then passes mainContent, not the received text, to onFailed if it is set.
 */
package com.evmebex.chatroom.widgets

import android.widget.TextView

/**
 * 失败路径：恢复 mainContent + maxLines = targetLineCount，再回调 onFailed。
 */
internal class CollapseFailureHandler(
    private val textView: TextView,
    private val mainContent: CharSequence,
    private val targetLineCount: Int,
    private val onFailed: ((CharSequence) -> Unit)?
) : (CharSequence) -> Unit {
    override fun invoke(it: CharSequence) {
        this.textView.text = this.mainContent
        this.textView.maxLines = this.targetLineCount
        this.onFailed?.invoke(this.mainContent)
    }
}
