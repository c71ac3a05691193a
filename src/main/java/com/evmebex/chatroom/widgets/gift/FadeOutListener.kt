/*
 * Animator listener that invokes an optional callback at animation start; end, cancel and repeat
 * events do nothing.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeOutListener(private val onStart: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        onStart?.invoke()
    }

}
