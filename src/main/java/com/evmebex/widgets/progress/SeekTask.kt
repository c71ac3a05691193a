/*
 * Jumps the given animator to seekTime, which unit converts to milliseconds.
 */
package com.evmebex.widgets.progress

import android.animation.ValueAnimator
import java.util.concurrent.TimeUnit

class SeekTask(private val animator: ValueAnimator, private val unit: TimeUnit, private val seekTime: Long) : Runnable {
    override fun run() {
        animator.currentPlayTime = unit.toMillis(seekTime)
    }

}
