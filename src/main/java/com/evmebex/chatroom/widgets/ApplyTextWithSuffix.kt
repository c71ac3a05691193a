/*
 * Text callback that shows the given text unchanged and lets the TextView cut it to
 * targetLineCount lines, with an ellipsis at the end where it overflows.
 */
package com.evmebex.chatroom.widgets

import android.text.TextUtils
import android.widget.TextView

/**
 * 显示文本并限制为 targetLineCount 行，超出部分以省略号结尾。
 */
internal class ApplyTextWithSuffix(
    private val textView: TextView,
    private val targetLineCount: Int
) : (CharSequence) -> Unit {
    override fun invoke(ltext: CharSequence) {
        val finalText = ltext
        textView.text = finalText
        textView.maxLines = targetLineCount
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}
