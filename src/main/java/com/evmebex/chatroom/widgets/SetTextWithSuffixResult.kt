/*
 * Applies the end offset chosen by the search to textView and sends the outcome to onFailed or
 * onSuccess.
 */
package com.evmebex.chatroom.widgets

import android.widget.TextView

/**
 * 根据二分结果决定最终显示什么：
 *   - `end < 0` → `onFailed(originText)`
 *   - 其他 → `textView.text = mainContent.subSequence(0, end) + suffix`（end 超出长度时为完整 mainContent），
 *            再以显示的文本回调 `onSuccess`。
 */
internal class SetTextWithSuffixResult(
    private val textView: TextView,
    private val onFailed: ((CharSequence) -> Unit),
    private val originText: CharSequence,
    private val mainContent: CharSequence,
    private val suffix: CharSequence,
    private val textWrapper: ((String, CharSequence, Int) -> CharSequence?)?,
    private val onSuccess: ((CharSequence) -> Unit)
) : (Int) -> Unit {
    override fun invoke(end: Int) {
        if(end < 0) {
            onFailed.invoke(originText)
        } else {
            var temp: CharSequence = mainContent
            // At or past the end of mainContent, the whole text is shown with no suffix and no
            // wrapper. For example, mainContent "abcdefgh" with end 5 and suffix "...more" gives
            // "abcde...more".
            if(end < mainContent.length) {
                temp = StringBuilder().apply {
                    append(mainContent.subSequence(0, end).toString())
                    append(suffix)
                }.toString()

                if(textWrapper != null) {
                    // end is the position where the suffix begins in the joined string, so the
                    // wrapper can shift suffix-relative spans by it.
                    temp = textWrapper.invoke(temp.toString(), suffix, end) ?: temp
                }
            }
            textView.text = temp
            // onSuccess receives the text as textView holds it after the set, not temp.
            onSuccess.invoke(textView.text)
        }
    }
}
