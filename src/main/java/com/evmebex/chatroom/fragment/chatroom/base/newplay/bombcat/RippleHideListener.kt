/*
 * Hides the target ImageView when its animation ends; a cancelled AnimatorSet also reaches
 * onAnimationEnd, so a cancelled ripple is hidden too.
 */
package com.evmebex.chatroom.fragment.chatroom.base.newplay.bombcat

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

internal class RippleHideListener(private val view: ImageView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.INVISIBLE
    }
}
