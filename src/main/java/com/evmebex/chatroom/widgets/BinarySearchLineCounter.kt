/*
 * Measures how many lines textView needs for a slice of mainContent with suffix appended, for a
 * search over end offsets. Each (start, end) result is cached in verifyCache, and verifyCount is
 * raised on every cache miss. Both are passed in so the caller can share them across trials and
 * read them afterwards.
 */
package com.evmebex.chatroom.widgets

import android.widget.TextView

import kotlin.jvm.internal.Ref

/**
 * 二分搜索阶段每次 trial 调用的"放上后会被折成几行"闭包。
 */
internal class BinarySearchLineCounter(
    private val textView: TextView,
    private val verifyCache: MutableMap<Int, Int>,
    private val verifyCount: Ref.IntRef,
    private val mainContent: CharSequence,
    private val suffix: CharSequence,
    private val textWrapper: ((String, CharSequence, Int) -> CharSequence?)?
) : (Int, Int) -> Int {
    override fun invoke(start: Int, end: Int): Int {
        // For example, start 0 and end 10 give key 10, while start 3 and end 10 give 3 shl 16 or
        // 10 = 196618.
        val key = (start shl 16) or end // 将偏移量分成两部分作为key
        val value = verifyCache[key] ?: let {
            verifyCount.element = verifyCount.element + 1

            if (start >= 0 && end <= mainContent.length) {
                val currentTxt = mainContent.subSequence(start, end).toString()
                // 在截取的文字末尾拼上 suffix 后再测量行数
                var temp: CharSequence = StringBuilder().apply {
                    append(currentTxt)
                    append(suffix)
                }.toString()
                if(textWrapper != null) {
                    // end - start is the offset where the suffix begins, so suffix-relative spans line up;
                    // a null result keeps the plain text.
                    temp = textWrapper.invoke(temp.toString(), suffix, end - start) ?: temp
                }
                textView.text = temp
                // Measuring replaces textView's text with the trial string, and that text stays on
                // the view after the call returns.
                verifyCache[key] = textView.lineCount
                return@let textView.lineCount
            } else {
                verifyCount.element
            }
        }

        return value
    }
}
