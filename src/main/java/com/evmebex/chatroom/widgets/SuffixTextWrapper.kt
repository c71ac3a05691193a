/*
 * Turns a prefix-plus-suffix string into a SpannableStringBuilder, placing spans from
 * helper.suffixColors over the suffix. Each entry's indices are relative to the suffix and are
 * shifted by the offset where the suffix starts.
 */
package com.evmebex.chatroom.widgets

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import app.chatroom.ui.SuffixColorHelper

/**
 * 给文本中后缀部分加上配置的点击与颜色 span。
 */
internal class SuffixTextWrapper(
    private val helper: SuffixColorHelper
) : (String, CharSequence, Int) -> CharSequence {
    override fun invoke(
        text: String,
        targetSuffix: CharSequence,
        rawSuffixLength: Int
    ): SpannableStringBuilder {
        val spannableBuilder = SpannableStringBuilder(text)
        for (e in helper.suffixColors) {
            val spanColor = e.color

            // For example, fromIndex 0 and toIndex 4 with offset 5 cover characters 5 up to 9,
            // with the end excluded.
            val start: Int = e.fromIndex + rawSuffixLength
            val end: Int = e.toIndex + rawSuffixLength

            val listener = e.listener
            // An entry that has a listener gets only a click span, and its color is skipped.
            if (listener != null) {
                spannableBuilder.setSpan(SuffixClickSpan(listener), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                helper.textView!!
                continue
            }

            val spanColor2 = spanColor
            if (spanColor2 != null) {
                spannableBuilder.setSpan(ForegroundColorSpan(spanColor2), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannableBuilder
    }
}
