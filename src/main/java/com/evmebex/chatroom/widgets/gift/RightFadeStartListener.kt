/*
 * Runs an optional callback when the animation starts; rightFadeIn uses it to show views as their
 * slide-in begins.
 */
package com.evmebex.chatroom.widgets.gift

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class RightFadeStartListener(val startEffect: (() -> Unit)? =null): AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        super.onAnimationStart(animation)
        startEffect?.invoke()
    }


}
