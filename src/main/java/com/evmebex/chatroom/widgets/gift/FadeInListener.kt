/*
 * Animator listener that runs an optional callback when an animation starts and ignores every
 * other animation event.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class FadeInListener(private val onStart: (() -> Unit)?) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        onStart?.invoke()
    }

}
