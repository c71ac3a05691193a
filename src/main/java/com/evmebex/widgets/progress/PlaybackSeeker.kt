package com.evmebex.widgets.progress

import android.animation.ValueAnimator
import java.util.concurrent.TimeUnit

/**
 * Moves the animator to the given play position.
 */
class PlaybackSeeker(private val animator: ValueAnimator, private val unit: TimeUnit, private val position: Long) : Runnable {

    override fun run() {
        // position is read in unit; for example, SECONDS with 3 seeks to 3000 ms.
        animator.currentPlayTime = unit.toMillis(position)
    }

}
