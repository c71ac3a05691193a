/*
 * Finishes a successful collapse. Without a transition it calls onSuccess straight away. With a
 * transition it pins textView's height to the height of the text currently laid out, shows
 * originText, and starts the transition on sceneRoot. Only when the transition ends or is
 * cancelled does it release the height, restore the text that was showing and call onSuccess.
 */
package com.evmebex.chatroom.widgets

import android.view.ViewGroup
import android.widget.TextView

import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager

/**
 * 收起成功后的处理：有 transition 时先以原文本的高度做过渡动画，结束后恢复当前文本再回调 onSuccess。
 */
internal class CollapseResultHandler(
    private val textView: TextView,
    private val transition: Transition?,
    private val onSuccess: ((CharSequence) -> Unit)?,
    private val originText: CharSequence,
    private val sceneRoot: ViewGroup
) : (CharSequence) -> Unit {
    override fun invoke(ltext: CharSequence) {
        val trantion = transition
        if (trantion == null) {
            onSuccess?.invoke(ltext)
            return
        }
        val currentText = textView.text
        val layout = textView.layout
        var width: Int = textView.paddingTop
        val textH = width + layout.height
        width = textView.paddingBottom
        // The height is padding plus layout height: paddingTop 8, a layout of 120 and
        // paddingBottom 8 give 136. textView must already be laid out here.
        val targetH = width + textH

        textView.text = originText
        textView.layoutParams.height = targetH
        // Reassigning the same params object makes the view request a new layout, which editing
        // the height field alone does not do.
        textView.layoutParams = textView.layoutParams
        trantion.addListener(object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                // The listener removes itself so that a reused transition does not run it again.
                transition.removeListener(this)
                // The fixed height is dropped before the current text returns.
                textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = textView.layoutParams
                textView.text = currentText
                onSuccess?.invoke(ltext)
            }

            override fun onTransitionCancel(transition: Transition) {
                // On cancel the fixed height is dropped, the current text returns and onSuccess is
                // called.
                transition.removeListener(this)
                textView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                textView.layoutParams = textView.layoutParams
                textView.text = currentText
                onSuccess?.invoke(ltext)
            }
        })

        val tr: ViewGroup = sceneRoot
        val transition2 = trantion
        TransitionManager.beginDelayedTransition(tr, transition2)
    }
}
